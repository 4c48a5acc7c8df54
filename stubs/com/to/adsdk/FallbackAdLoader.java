// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.anythink.core.api.AdError;
import com.to.adsdk.callback.SplashCallback;
import com.to.adsdk.loader.core.AdLoadListener;
import adbase.load.result.AdLoadError;
import adlib.api.core.AdErrorInfo;
import adlib.api.core.IBaseAdInfo;

/** The second network behind a slot: none is set up, so every fallback load answers "no ad". */
public class FallbackAdLoader {
    private static final FallbackAdLoader INSTANCE = new FallbackAdLoader();

    public static FallbackAdLoader getInstance() { return INSTANCE; }

    private void noAd(AdLoadListener listener) {
        if (listener != null) {
            listener.onAdLoadFailed(new AdLoadError(new AdError("-9993", "no fallback ad")), null);
        }
    }

    public void initBanner(Context context, AdContext adContext, AdLoadListener listener) { noAd(listener); }

    public void initInterstitial(Context context, AdContext adContext, AdLoadListener listener) { noAd(listener); }

    public void initNative(Context context, AdContext adContext, AdLoadListener listener) { noAd(listener); }

    public void initRewardVideo(Context context, AdContext adContext, AdLoadListener listener) { noAd(listener); }

    public void load(Activity activity, AdContext adContext, ViewGroup container, SplashCallback callback) {
        if (callback != null) {
            callback.onAdError(new AdErrorInfo(1, "-9993", "no fallback ad"), new IBaseAdInfo());
        }
    }
}
