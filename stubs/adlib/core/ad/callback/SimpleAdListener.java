// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.core.ad.callback;

import adlib.core.ad.AdInfo;
import adsdk.core.ad.AdAdapter;
import adsdk.core.ad.AdError;
import adsdk.core.ad.display.AdShowListener;
import adsdk.core.ad.display.AdShower;

/** A display-ad listener whose events all default to no-ops. */
public abstract class SimpleAdListener implements AdShowListener {
    public void onShow(AdInfo info) {
    }

    @Override
    public void onDisplayAdLoaded(AdShower adShower, AdAdapter adapter, boolean isNeedCache) {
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
