/*
 * Adapts an ATNative ad to the NativeAdWrap contract. The NativeAd is fetched from atNative on
 * first use and cached, so pause, resume and destroy do nothing until renderView or getNativeAd
 * has fetched it. renderView hooks the SDK event listener and an AtNativeAdRender, renders into a
 * reused ATNativeAdView, then prepares the click views and reports the view as shown. Impressions,
 * clicks and closes are reported through AdReporter, with a render type taken from the shared
 * rendered flag.
 */
package com.to.adsdk.ad.nativewrap;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.NativeAd;
import com.to.adsdk.AdContext;
import com.to.adsdk.download.AdDownloadListener;
import com.to.adsdk.report.AdReporter;
import com.to.base.common.Logger;
import com.to.tosdk.AdConfig;

import sdkbase.core.model.AdError;

public class AtNativeAdWrap extends NativeAdWrap {
    public static final String TAG = "ATNativeAdWrap";

    public AtNativeAdWrap(ATNative atNative, AdContext adContext) {
        super(adContext);
        this.atNative = atNative;
    }

    private ATNative atNative;
    private NativeAd nativeAd;
    /**
     * Created on the first renderView and reused by later calls, keeping the Context that first
     * call passed.
     */
    private ATNativeAdView adView;
    /**
     * Set by the impression callback so the close report, which gets no ATAdInfo of its own, can
     * reuse it; it is still null if close fires before any impression.
     */
    private ATAdInfo adInfo;

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destory();
        }
    }

    @Override
    public void resume() {
        if (nativeAd != null) {
            nativeAd.onResume();
        }
    }

    public NativeAd getNativeAd() {
        // Fetches only once: after a non-null NativeAd is cached, atNative and isReady() are no
        // longer checked; while the ad is not ready this returns null.
        if (nativeAd == null
                && atNative != null
                && isReady()) {
            nativeAd = atNative.getNativeAd();
        }
        return nativeAd;
    }

    @Override
    public void pause() {
        if (nativeAd != null) {
            nativeAd.onPause();
        }
    }

    @Override
    public void renderView(Context context, NativeAdListener listener) {
        Logger.debug("ToSdk", TAG, "renderView", adContext, atNative == null);
        // Going through getNativeAd lets a first call fetch the ad; inside this branch the
        // nativeAd field is non-null.
        if (getNativeAd() != null) {
            Logger.debug("ToSdk", TAG, "mNativeAd not null");
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    adInfo = entity;
                    reportEvent("9000000041", entity);
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    reportEvent("9000000042", entity);
                    if (listener != null) {
                        listener.onAdClicked(view);
                    }
                }
            });

            // Download progress goes to an AdDownloadListener built from adContext, separate from
            // the caller's listener.
            nativeAd.setAdDownloadListener(new AdDownloadListener(adContext));
            if (adView == null) {
                adView = new ATNativeAdView(context);
            }
            AtNativeAdRender adRender = new AtNativeAdRender(context, nativeAd, adContext);
            adRender.setListener(new AtNativeAdRender.RenderListener() {
                @Override
                public void onAdRendered() {
                    // Flips the shared flag so every report after this carries render type "2".
                    setRendered(true);
                }

                @Override
                public void onAdClose() {
                    reportEvent("9000000043", adInfo);
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

            });
            // A render failure is logged and reported through onAdError; prepare and onAdShown are skipped.
            try {
                nativeAd.renderAdView(adView, adRender);
            } catch (Exception e) {
                Logger.error("ToSdk", TAG, "renderAdView", e);
                e.printStackTrace();
                if (listener != null) {
                    listener.onAdError(new AdError(1, String.valueOf(-9991), "ad render error"));
                }
                return;
            }
            // Runs only after renderAdView succeeded, registering adRender's click views on
            // adView.
            nativeAd.prepare(adView, adRender.getClickViews(), null);
            // onAdShown is called directly here, not from an SDK callback, once renderAdView
            // succeeded.
            if (listener != null) {
                listener.onAdShown(adView, position);
            }

        } else {
            Logger.error("ToSdk", TAG, "renderAdView error");
            if (listener != null) {
                listener.onAdError(new AdError(1, String.valueOf(-9991), "ad render error"));
            }
        }

    }

    private void reportEvent(String eventId, ATAdInfo entity) {
        String isRender;
        // For example, an impression reported before onAdRendered gets a null render type, and one
        // after it gets "2".
        if (getRendered()) {
            isRender = "2";
        } else {
            isRender = null;
        }
        // Each wrap's report helper passes the same "11" argument.
        AdConfig adConfig = AdReporter.getInstance().newEventBuilder(eventId, "11", adContext, entity).setRenderType(isRender).build();
        AdReporter.getInstance().report(adConfig);
    }
}
