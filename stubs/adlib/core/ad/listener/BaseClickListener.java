// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.core.ad.listener;

import android.view.View;

/**
 * The native-ad listener handed to every ad facade's load. It carries each facade's callback forms,
 * all no-ops unless overridden; onAdViewReady hands over the rendered ad view, onClick reports a
 * click on it. A failure with no onAdFailed override goes on to onAdError.
 */
public abstract class BaseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }

    public void onAdViewReady(View adView) {
    }

    public void onAdClicked(View view) {
    }

    public void onAdExposed(View view) {
    }

    public void onAdShow(View view) {
    }

    public void onAdShown(View view) {
    }

    public void onAdImpression(View view) {
    }

    public void onAdClosed(View view) {
    }

    public void onAdClosed() {
    }

    public void onAdClose() {
    }

    public void onAdDismissed() {
    }

    public void onAdClosed(adsdk.core.load.AdResult result) {
    }

    public void onAdLoaded(adsdk.core.ad.nativead.NativeAd ad, adsdk.core.ad.AdData data, boolean fromCache) {
    }

    public void onAdLoaded(adsdk.core.ad.nativead.NativeAd ad, adsdk.core.ad.AdSource source, boolean fromCache) {
    }

    public void onAdLoaded(adsdk.core.ad.instance.AdInstance ad, adsdk.core.ad.AdResponse response, boolean fromCache) {
    }

    public void onAdLoaded(adsdk.core.load.nativead.NativeAd ad, adsdk.core.load.AdInfo info, boolean fromCache) {
    }

    public void onAdLoaded(sdk.core.ad.nativead.NativeAd ad, sdk.core.ad.AdInfo info, boolean fromCache) {
    }

    public void onAdLoaded(sdk.core.ad.result.LoadedAd ad, sdk.core.ad.AdInfo info, boolean fromCache) {
    }

    public void onAdLoaded(sdk.core.ad.AdInfo info) {
    }

    public void onNativeLoaded(sdk.core.ad.nativead.NativeAd ad, sdk.core.ad.AdData data, boolean fromCache) {
    }

    public void onLoaded(adkit.core.ad.result.LoadedAd ad, adkit.core.ad.AdInfo info, boolean fromCache) {
    }

    public void onAdFailed(adsdk.core.ad.AdError error) {
        onAdError(error);
    }

    public void onAdError(adsdk.core.ad.AdError error) {
    }

    public void onAdFailed(sdk.core.ad.AdError error) {
    }

    public void onError(adkit.core.ad.AdError error) {
    }
}
