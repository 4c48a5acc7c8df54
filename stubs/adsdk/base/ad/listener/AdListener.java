// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.base.ad.listener;

import adsdk.base.ad.AdError;
import adsdk.base.ad.AdInfo;

/** Interstitial events, each a no-op unless overridden. */
public abstract class AdListener {
    public void onAdRequested(AdInfo info) {
    }

    public void onAdLoaded(AdViewBinder viewBinder, AdInfo info, boolean clicked) {
    }

    public void onAdLoadFailed(AdError error, AdInfo info) {
    }

    public void onAdRendered(AdInfo info) {
    }

    public void onAdStarted(AdInfo info) {
    }

    public void onAdShown(AdInfo info) {
    }

    public void onAdShowFailed(AdInfo info, AdError error) {
    }

    public void onAdClicked(AdInfo info) {
    }

    public void onAdClosed(AdInfo info) {
    }
}
