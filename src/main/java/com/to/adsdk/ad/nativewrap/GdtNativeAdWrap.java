/*
 * Adapts a NativeExpressADData2 express ad to NativeAdWrap. renderView stores the caller's
 * listener in a field, installs one AdEventListener and starts render(); the outcome arrives later
 * through that listener. Click, exposure and close callbacks report events through GdtAdReporter
 * keyed by adContext, without reading the rendered flag. The ad has no pause or resume hooks here,
 * so those overrides do nothing.
 */
package com.to.adsdk.ad.nativewrap;

import android.content.Context;

import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.to.adsdk.AdContext;
import com.to.adsdk.report.GdtAdReporter;
import com.to.base.common.Logger;

import sdkbase.core.model.AdError;
import sdkbase.core.model.AdReportData;

public class GdtNativeAdWrap extends NativeAdWrap {
    public static final String TAG = "GDTNativeAdWrap";

    public GdtNativeAdWrap(AdContext adContext, NativeExpressADData2 ad) {
        super(adContext);
        this.gdtAd = ad;
    }

    private NativeExpressADData2 gdtAd;
    /**
     * Replaced on every renderView, so callbacks from an earlier render reach the most recent
     * listener.
     */
    private NativeAdListener listener;


    @Override
    public void destroy() {
        if (gdtAd != null) {
            gdtAd.destroy();
        }
    }

    /**
     * Looks up the report data GdtAdReporter holds for this wrap's adContext.
     */
    public AdReportData AdData() {
        return GdtAdReporter.getInstance().getAdData(adContext);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void renderView(Context context, NativeAdListener nativeAdListener) {
        // With no ad, returns without telling the listener anything.
        if (gdtAd == null) {
            return;
        }
        listener = nativeAdListener;
        // Clicks, exposure and close are only reported; the listener hears only how the render
        // ended: success passes the ad's own view, failure an error.
        gdtAd.setAdEventListener(new AdEventListener() {
            @Override
            public void onClick() {
                Logger.info("ToSdk", TAG, "onClick: " + gdtAd);
                reportEvent("9000000042");
            }

            @Override
            public void onExposed() {
                Logger.info("ToSdk", TAG, "onExposed: " + gdtAd);
                reportEvent("9000000041");
            }

            @Override
            public void onAdClosed() {
                Logger.info("ToSdk", TAG, "onAdClosed: " + gdtAd);
                reportEvent("9000000043");
            }

            @Override
            public void onRenderFail() {
                Logger.info("ToSdk", TAG, "onRenderFail: " + gdtAd);
                if (listener != null) {
                    listener.onAdError(new AdError(1, String.valueOf(-9991), "ad render error"));
                }
            }

            @Override
            public void onRenderSuccess() {
                Logger.info("ToSdk", TAG, "onRenderSuccess: " + gdtAd);
                if (listener != null) {
                    // Passes the ad's own view, fetched at success time, rather than a view
                    // created here.
                    listener.onAdShown(gdtAd.getAdView(), position);
                }
            }
        });
        gdtAd.render();
    }


    private void reportEvent(String event) {
        GdtAdReporter.getInstance().report(event, "11", adContext);
    }
}
