// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.ad.display;

import adsdk.core.ad.AdAdapter;
import adsdk.core.ad.AdError;

public interface AdShowListener {
    void onDisplayAdLoaded(AdShower adShower, AdAdapter adapter, boolean isNeedCache);

    void onAdLoaded(AdAdapter adapter);

    void onAdShown(AdAdapter adapter);

    void onAdClosed(AdAdapter adapter);

    void onAdFailed(AdError error, AdAdapter adapter);

    void onShowFailed(AdAdapter adapter, AdError error);
}
