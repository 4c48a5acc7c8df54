/*
 * Adapts a TANativeAd to NativeAdWrap. Readiness comes from the ad itself, and renderView proceeds
 * only when it is ready: it installs one event listener, then calls show with the context as an
 * Activity. The SDK drives the rest: it asks the listener for a TaNativeAdViewRender, reports the
 * rendered view back, and sends show, click, close and error events, which are reported through
 * TaAdReporter and forwarded to the caller's listener.
 */
package com.to.adsdk.ad.nativewrap;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;
import com.tasdk.api.nativead.TANativeAd;
import com.tasdk.api.nativead.TANativeAdEventListener;
import com.tasdk.api.nativead.TANativeAdRender;
import com.to.adsdk.AdContext;
import com.to.adsdk.report.TaAdReporter;
import com.to.base.common.Logger;
import com.to.tosdk.AdConfig;

import sdkbase.core.model.AdError;

public class TaNativeAdWrap extends NativeAdWrap {
    public static final String TAG = "TANativeAdWrap";

    public TaNativeAdWrap(TANativeAd nativeAd, AdContext adContext) {
        super(adContext);
        this.nativeAd = nativeAd;
    }

    private TANativeAd nativeAd;
    /**
     * Set when the SDK reports the rendered view, so later click callbacks, which carry no view,
     * can pass it on.
     */
    private View adView;

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }


    @Override
    public void resume() {
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public boolean isReady() {
        if (nativeAd != null) {
            return nativeAd.isAdReady();
        }
        return false;
    }

    @Override
    public void pause() {
        if (nativeAd != null) {
            nativeAd.pause();
        }
    }

    @Override
    public void renderView(Context context, NativeAdListener listener) {
        Logger.debug("ToSdk", TAG, "renderView", adContext);
        if (isReady()) {
            nativeAd.setAdEventListener(new TANativeAdEventListener() {
                // ad view rendered
                public void onAdRendered(View view, TAAdInfo taAdInfo) {
                    adView = view;
                    if (listener != null) {
                        listener.onAdShown(view, position);
                    }
                }

                // ad shown
                public void onAdShow(TAAdInfo taAdInfo) {
                    reportEvent("9000000041", taAdInfo);
                }

                // ad closed
                public void onAdClosed(TAAdInfo taAdInfo) {
                    reportEvent("9000000043", taAdInfo);
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                // ad clicked
                public void onAdClicked(TAAdInfo taAdInfo) {
                    reportEvent("9000000042", taAdInfo);
                    if (listener != null) {
                        listener.onAdClicked(adView);
                    }
                }

                // ad error
                public void onAdError(TAAdInfo taAdInfo, TAAdError taAdError) {
                    if (listener != null) {
                        // SDK errors are converted directly, unlike the fixed -9991 error used
                        // when the ad is not ready.
                        listener.onAdError(new AdError(taAdError));
                    }
                }

                // supplies the renderer for the ad
                public TANativeAdRender getRender(TAAdInfo taAdInfo) {
                    // A new render object per request, tied to the TAAdInfo the SDK passes for
                    // that ad.
                    return new TaNativeAdViewRender(adContext, taAdInfo);
                }
            });
            // The context must be an Activity, or the cast throws ClassCastException before show
            // runs.
            nativeAd.show((Activity) context);
        } else {
            Logger.error("ToSdk", TAG, "renderAdView error");
            if (listener != null) {
                listener.onAdError(new AdError(1, String.valueOf(-9991), "ad render error"));
            }

        }
    }

    private void reportEvent(String eventId, TAAdInfo adInfo) {
        String isRender;
        // Same rule as the other wraps: "2" only after setRendered(true), otherwise null.
        if (getRendered()) {
            isRender = "2";
        } else {
            isRender = null;
        }
        AdConfig adConfig = TaAdReporter.getInstance().newEventBuilder(eventId, "11", adContext, adInfo).setRenderType(isRender).build();
        TaAdReporter.getInstance().report(adConfig);
    }
}
