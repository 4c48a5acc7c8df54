/*
 * Adapts a TTNativeExpressAd to NativeAdWrap. The first renderView binds an interaction listener
 * and starts render(). On success the SDK's view is cached, given a white background and passed to
 * the caller. Later renderView calls hand that cached view straight to onAdShown without rendering
 * again. Clicks and shows are reported through TTAdReporter, and pause and resume are no-ops.
 */
package com.to.adsdk.ad.nativewrap;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.to.adsdk.AdContext;
import com.to.adsdk.download.TTDownloadListener;
import com.to.adsdk.report.TTAdReporter;
import com.to.base.common.Logger;

import app.sdk.impl.SdkCore;
import sdkbase.core.model.AdError;

public class TtNativeAdWrap extends NativeAdWrap {
    public static final String TAG = "TTNativeAdWrap";

    public TtNativeAdWrap(AdContext adContext, TTNativeExpressAd expressAd) {
        super(adContext);
        this.expressAd = expressAd;
    }

    private TTNativeExpressAd expressAd;
    private View adView;
    /**
     * Overwritten on every renderView, so callbacks from the single bound listener always reach
     * the latest caller.
     */
    private NativeAdListener listener;

    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    public int getImageMode() {
        if (expressAd == null) {
            // Callers get -1 instead of an exception when the wrap holds no ad.
            return -1;
        } else {
            return expressAd.getImageMode();
        }
    }

    @Override
    public void renderView(Context context, NativeAdListener nativeAdListener) {
        listener = nativeAdListener;
        // Binding and rendering happen only while no view is cached; a failed render leaves adView
        // null, so the next call tries again.
        if (adView == null) {
            bindInteraction(expressAd);
            expressAd.render();
        } else if (nativeAdListener != null) {
            nativeAdListener.onAdShown(adView, position);
        }

    }

    private void bindInteraction(TTNativeExpressAd nativeExpressAd) {
        nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                Logger.debug("ToSdk", TAG, "onAdClicked");
                if (listener != null) {
                    // Unlike the other callbacks, the listener is told before the event is
                    // reported.
                    listener.onAdClicked(view);
                }
                reportEvent("9000000042");
            }

            @Override
            public void onAdShow(View view, int i) {
                Logger.debug("ToSdk", TAG, "onAdShow");
                reportEvent("9000000041");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Logger.debug("ToSdk", TAG, "onRenderFail", s, i);
                if (listener != null) {
                    listener.onAdError(new AdError(1, String.valueOf(-9991), "ad render error"));
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Logger.debug("ToSdk", TAG, "onRenderSuccess", v, v1);
                adView = view;
                // The color comes from the application resources via SdkCore, so it does not
                // depend on the render's Context.
                adView.setBackgroundColor(SdkCore.getApplication().getResources().getColor(android.R.color.white));
                if (listener != null) {
                    listener.onAdShown(view, position);
                }
            }
        });
        // Only download-type ads get a TTDownloadListener; others return once the interaction
        // listener is set.
        if (nativeExpressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        nativeExpressAd.setDownloadListener(new TTDownloadListener(adContext));
    }

    private void reportEvent(String event) {
        TTAdReporter.getInstance().report(event, "11", adContext);
    }
}
