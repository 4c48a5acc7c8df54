// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad.reward;

import sdk.core.ad.AdData;
import sdk.core.ad.AdError;

public interface RewardAdListener {
    void onAdLoaded(RewardAd rewardAd, AdData data, boolean isPreload);

    void onAdShown(AdData data);

    void onAdClicked(AdData data);

    void onAdRewarded(AdData data);

    void onAdCompleted(AdData data);

    void onAdClosed(AdData data);

    void onAdFailed(AdData data);

    void onAdError(AdError error, AdData data);

    void onAdError(AdData data, AdError error);
}
