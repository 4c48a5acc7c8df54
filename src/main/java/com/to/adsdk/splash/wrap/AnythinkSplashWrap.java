/*
 * Wraps an ATSplashAd for the shared splash flow. The constructor reads a fetch timeout from the
 * context's extra JSON and builds the ad with a listener; loadAd sends the size hints and starts
 * the request; show places a ready ad in a container. A load result is put into AdCacheManager,
 * reported through AdReporter, and then reaches the SplashCallback as loaded or as an error, or is
 * handed to FallbackAdLoader when the context asks for fallback. Show, click and dismiss events
 * are forwarded to the callback, and show and click are also reported.
 */
package com.to.adsdk.splash.wrap;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import adlib.api.core.AdErrorInfo;
import adlib.api.core.IBaseAdInfo;
import adlib.api.core.cache.AdCacheManager;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.to.adsdk.AdContext;
import com.to.adsdk.FallbackAdLoader;
import com.to.adsdk.callback.SplashCallback;
import com.to.adsdk.download.AdDownloadListener;
import com.to.adsdk.report.AdReporter;
import com.to.base.common.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnythinkSplashWrap extends SplashAdWrapper<ATSplashAd> {
    private static final String TAG = "ATSplashAdWrap";

    private SplashCallback callback;
    private ViewGroup container;
    private ATSplashAd splashAd;

    public AnythinkSplashWrap(Activity activity, final AdContext adContext, final ViewGroup adContainer, SplashCallback callback) {
        super(adContext);
        String extraJson = adContext.getExtraJson();
        // Stays 0 when extraJson is empty, is not valid JSON, or lacks the key, since optInt also
        // returns 0 for a missing key; with {"fetchAdTimeout":3000} it becomes 3000 and is passed
        // as the last constructor argument of ATSplashAd.
        int fetchAdTimeout = 0;
        JSONObject obj = null;
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                obj = new JSONObject(extraJson);
            } catch (JSONException e) {
                // A parse failure is only printed; obj stays null and the default timeout is used.
                e.printStackTrace();
            }
        }
        if (obj != null) {
            fetchAdTimeout = obj.optInt("fetchAdTimeout");
        }
        Logger.d("ToSdk", TAG, "fetchAdTimeout", fetchAdTimeout);
        this.callback = callback;
        // Captured by onAdLoaded, so the load-success report measures from construction, not from
        // loadAd, up to the load.
        final long startTime = System.currentTimeMillis();
        splashAd = new ATSplashAd(activity, getPlacementId(), null, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                Logger.d("ToSdk", TAG, "onAdLoaded");
                // The wrapper is cached under its unit id with info built from the top ad the SDK
                // reports, before any callback runs.
                AdCacheManager.getInstance().put(getUnitId(), convertInfo(splashAd.checkAdStatus().getATTopAdInfo()), AnythinkSplashWrap.this);
                AdReporter.getInstance().reportLoadSuccess("10", adContext, System.currentTimeMillis() - startTime, splashAd.checkAdStatus().getATTopAdInfo());
                // Loaded alone is not enough: if isAdReady still says false, the same path as a
                // failed load is taken, preferring fallback over the -9992 error.
                if (isReady()) {
                    if (AnythinkSplashWrap.this.callback != null) {
                        AnythinkSplashWrap.this.callback.onAdLoaded(AnythinkSplashWrap.this, convertInfo(null));
                    }
                } else if (adContext.shouldFallback()) {
                    FallbackAdLoader.getInstance().load(activity, adContext, adContainer, AnythinkSplashWrap.this.callback);
                } else if (AnythinkSplashWrap.this.callback != null) {
                    AnythinkSplashWrap.this.callback.onAdError(new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"),
                            convertInfo(null));
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                Logger.d("ToSdk", TAG, "onNoAdError", adError);
                AdReporter.getInstance().reportLoadError("10", adContext, adError);
                if (adContext.shouldFallback()) {
                    FallbackAdLoader.getInstance().load(activity, adContext, adContainer, AnythinkSplashWrap.this.callback);
                } else if (AnythinkSplashWrap.this.callback != null && adError != null) {
                    AnythinkSplashWrap.this.callback.onAdError(new AdErrorInfo(adError), convertInfo(null));
                }
            }


            @Override
            public void onAdShow(ATAdInfo adInfo) {
                IBaseAdInfo info = convertInfo(adInfo);
                Logger.d("ToSdk", TAG, "onAdShow");
                if (callback != null) {
                    callback.onAdShow(info);
                }
                AdReporter.getInstance().report("9000000041", "10", adContext, adInfo);
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
                Logger.d("ToSdk", TAG, "onAdClick");
                if (callback != null) {
                    callback.onAdClick(convertInfo(adInfo));
                }
                AdReporter.getInstance().report("9000000042", "10", adContext, adInfo);
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo, IATSplashEyeAd iatSplashEyeAd) {
                Logger.d("ToSdk", TAG, "onAdDismiss");
                if (callback != null) {
                    callback.onAdDismiss(convertInfo(adInfo));
                }
            }
        }, fetchAdTimeout);
        splashAd.setAdDownloadListener(new AdDownloadListener(adContext));
    }

    public void loadAd() {
        Map<String, Object> localParams = new HashMap<>();
        // Width and height go into the local extras only when positive, so a 0 or negative size
        // sends no key.
        if (adContext.getWidth() > 0) {
            localParams.put("key_width", adContext.getWidth());
        }
        if (adContext.getHeight() > 0) {
            localParams.put("key_height", adContext.getHeight());
        }

        splashAd.setLocalExtra(localParams);
        splashAd.loadAd();

        // The request report is sent right after loadAd is called, without waiting for a result.
        AdReporter.getInstance().report("9000000038", "10", adContext, null);
    }

    @Override
    public boolean isReady() {
        return splashAd.isAdReady();
    }

    @Override
    public ATSplashAd getAd() {
        return splashAd;
    }

    private IBaseAdInfo convertInfo(ATAdInfo atInfo) {
        return AdReporter.getInstance().buildInfo(adContext, atInfo);
    }

    @Override
    public void show(Activity activity, ViewGroup adContainer) {
        // A null or finishing activity returns without any callback, unlike the not-ready case
        // below.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (isReady()) {
            this.container = adContainer;
            splashAd.show(activity, adContainer);
        } else {
            if (callback != null) {
                callback.onAdError(new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"),
                        currentInfo());
            }
        }
    }

    private IBaseAdInfo currentInfo() {
        return AdReporter.getInstance().buildInfo(adContext, null);
    }
}
