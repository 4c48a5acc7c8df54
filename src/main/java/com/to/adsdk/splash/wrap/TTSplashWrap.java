/*
 * Wraps a TTSplashAd that was loaded elsewhere. The constructor that takes a callback binds a
 * download listener and an interaction listener; these forward click, show, skip and time-over to
 * the callback, and click and show are also reported through TTAdReporter. The two-argument
 * constructor binds neither. show adds the ad's splash view to the container or sends an error.
 */
package com.to.adsdk.splash.wrap;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adlib.api.core.AdErrorInfo;
import adlib.api.core.IBaseAdInfo;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.to.adsdk.AdContext;
import com.to.adsdk.callback.SplashCallback;
import com.to.adsdk.download.TTDownloadListener;
import com.to.adsdk.report.TTAdReporter;
import com.to.base.common.Logger;

public class TTSplashWrap extends SplashAdWrapper<TTSplashAd> {
    public static final String TAG = "TTSplashAdWrap";
    private TTSplashAd splashAd;
    private SplashCallback callback;

    /**
     * No listeners are bound here, so an ad wrapped this way reports and forwards no events.
     */
    public TTSplashWrap(AdContext adContext, TTSplashAd splashAd) {
        super(adContext);
        this.splashAd = splashAd;
    }

    public TTSplashWrap(AdContext adContext, TTSplashAd splashAd, SplashCallback callback) {
        super(adContext);
        this.splashAd = splashAd;
        this.callback = callback;
        bindInteraction();
    }

    @Override
    public boolean isReady() {
        // Only checks for a held ad; the splash view itself is checked in show.
        return splashAd != null;
    }

    @Override
    public TTSplashAd getAd() {
        return splashAd;
    }


    private void bindInteraction() {
        splashAd.setDownloadListener(new TTDownloadListener(adContext));
        splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.d("ToSdk", TAG, "loadSplashAd onAdClicked", type);
                if (callback != null) {
                    callback.onAdClick(currentInfo());
                }
                // Reported after the callback, so an exception thrown by the callback skips the
                // report.
                reportEvent("9000000042");
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.d("ToSdk", TAG, "loadSplashAd onAdShow", type);
                if (callback != null) {
                    callback.onAdShow(currentInfo());
                }
                reportEvent("9000000041");
            }

            @Override
            public void onAdSkip() {
                Logger.d("ToSdk", TAG, "loadSplashAd onAdSkip");
                if (callback != null) {
                    callback.onAdDismiss(currentInfo());
                }
            }

            @Override
            public void onAdTimeOver() {
                Logger.d("ToSdk", TAG, "loadSplashAd onAdTimeOver");
                if (callback != null) {
                    callback.onAdDismiss(currentInfo());
                }
            }
        });
    }

    private void reportEvent(String id) {
        TTAdReporter.getInstance().report(id, "10", adContext);
    }

    @Override
    public void show(Activity activity, ViewGroup adContainer) {
        View adView = null;
        AdErrorInfo errorInfo = null;
        // Errors are picked in order: no ad gives -9992, then a null splash view or a null
        // container gives -9994; with no ad and no container, -9992 wins.
        if (!isReady()) {
            errorInfo = new AdErrorInfo(1,
                    String.valueOf(-9992),
                    "ad not ready");
        } else {
            adView = splashAd.getSplashView();
            if (adView == null || adContainer == null) {
                errorInfo = new AdErrorInfo(1,
                        String.valueOf(-9994),
                        "ad view is null");
            }
        }


        if (errorInfo != null) {
            if (callback != null) {
                callback.onAdError(errorInfo, currentInfo());
            }
        } else {
            // Any views already in the container are removed so that only the splash view remains.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    private IBaseAdInfo currentInfo() {
        // Info is built from adContext alone, so it is the same for every event.
        return TTAdReporter.buildInfo(adContext);
    }
}
