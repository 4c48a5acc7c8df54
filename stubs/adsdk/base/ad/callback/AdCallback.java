// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.base.ad.callback;

import adsdk.core.ad.AdAdapter;
import adsdk.core.ad.AdError;
import adsdk.core.ad.video.RewardedVideoAd;
import adsdk.core.ad.video.RewardedVideoAdListener;

/** A rewarded-video listener whose events all default to no-ops. */
public abstract class AdCallback implements RewardedVideoAdListener {
    @Override
    public void onRewardedVideoAdLoaded(RewardedVideoAd video, AdAdapter adapter, boolean isNeedCache) {
    }

    @Override
    public void onAdLoaded(AdAdapter adapter) {
    }

    @Override
    public void onAdShown(AdAdapter adapter) {
    }

    @Override
    public void onAdClosed(AdAdapter adapter) {
    }

    @Override
    public void onAdFailed(AdError error, AdAdapter adapter) {
    }

    @Override
    public void onShowFailed(AdAdapter adapter, AdError error) {
    }
}
