/*
 * Wraps a KsAdSDK splash screen ad for the shared splash flow. One constructor adopts an already
 * loaded ad. The other keeps the activity, scene id and callback, so that loadAd can request an ad
 * and either store it in splashAd and notify the callback, or hand off to FallbackAdLoader when
 * the context asks for fallback. show then asks the held ad for a Fragment bound to an interaction
 * listener and puts it into the container through the activity's support FragmentManager. Events
 * are reported through KsAdReporter and forwarded to the callback.
 */
package com.to.adsdk.splash.wrap;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import adlib.api.core.AdErrorInfo;
import adlib.api.core.IBaseAdInfo;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.to.adsdk.AdContext;
import com.to.adsdk.FallbackAdLoader;
import com.to.adsdk.callback.SplashCallback;
import com.to.adsdk.report.KsAdReporter;
import com.to.base.common.DebugLogger;
import com.to.base.common.Logger;

public class KsSplashWrap extends SplashAdWrapper<KsSplashScreenAd> {
    private static final String TAG = "KSSplashAdWrap";
    private long sceneId;
    private SplashCallback callback;
    private Activity activity;
    /**
     * Set on the first onAdShowStart and never cleared, so a second show on the same wrapper
     * forwards and reports no further show event.
     */
    private boolean adShown;
    private KsSplashScreenAd splashAd;

    /**
     * Leaves activity, sceneId and callback unset: loadAd would request scene 0 with a null
     * activity, and show reports events but forwards none.
     */
    public KsSplashWrap(AdContext adContext, KsSplashScreenAd ksSplashAd) {
        super(adContext);
        this.splashAd = ksSplashAd;
    }

    public KsSplashWrap(Activity activity, AdContext adContext, long sceneId, SplashCallback callback) {
        super(adContext);
        this.activity = activity;
        this.callback = callback;
        this.sceneId = sceneId;
    }

    @Override
    public KsSplashScreenAd getAd() {
        return splashAd;
    }

    @Override
    public boolean isReady() {
        // Ready needs both a held ad and isAdEnable true, so an ad that is no longer enabled is
        // treated like a missing one.
        return splashAd != null && splashAd.isAdEnable();
    }

    public void loadAd(final ViewGroup adContainer) {
        KsScene scene = new KsScene.Builder(sceneId).build();
        // With no load manager, nothing is requested and the fallback or an error is sent, yet
        // onAdRequest below still fires.
        if (KsAdSDK.getLoadManager() != null) {
            // Taken at request time so the load-success report carries the load time in
            // milliseconds.
            final long startTime = System.currentTimeMillis();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int i, String s) {
                    Logger.e("ToSdk", TAG, "loadSplashAd onError", i, s, getPlacementId());
                    KsAdReporter.getInstance().reportLoadError("10", adContext, i);
                    if (adContext.shouldFallback()) {
                        FallbackAdLoader.getInstance().load(activity, adContext, adContainer, callback);
                    } else if (callback != null) {
                        // SDK errors use type 3 with the SDK's code as the string code, unlike the
                        // local -9992 errors that use type 1.
                        callback.onAdError(new AdErrorInfo(3, String.valueOf(i), s), currentInfo());
                    }
                }

                @Override
                public void onRequestResult(int i) {

                }

                @Override
                public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                    Logger.d("ToSdk", TAG, "loadSplashAd onSplashScreenAdLoad");
                    // Load success is reported before the null check, so a null ad still counts as
                    // a success in the report.
                    KsAdReporter.getInstance().reportLoadSuccess("10", adContext, System.currentTimeMillis() - startTime);
                    // The parameter may be null; then the fallback or an error is sent instead of
                    // onAdLoaded.
                    if (ad == null) {
                        if (adContext.shouldFallback()) {
                            FallbackAdLoader.getInstance().load(activity, adContext, adContainer, callback);
                        } else if (callback != null) {
                            callback.onAdError(new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"), currentInfo());
                        }
                        return;
                    }
                    // Kept for isReady and show; only a non-null ad replaces the field.
                    splashAd = ad;
                    if (callback != null) {
                        callback.onAdLoaded(KsSplashWrap.this, currentInfo());
                    }
                }
            });

            // Reported once the request is issued, and only when a load manager exists.
            KsAdReporter.getInstance().report("9000000038", "10", adContext);
        } else {
            Logger.e("ToSdk", TAG, "KsAdSDK.getLoadManager() is null");
            if (adContext.shouldFallback()) {
                FallbackAdLoader.getInstance().load(activity, adContext, adContainer, callback);
            } else if (callback != null) {
                callback.onAdError(new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"), currentInfo());
            }
        }
        if (callback != null) {
            callback.onAdRequest(currentInfo());
        }
        Logger.d("ToSdk", TAG, "开始加载 开屏广告", sceneId);
    }

    @Override
    public void show(final Activity activity, ViewGroup adContainer) {
        // Not ready covers both having no ad yet and holding an ad the SDK no longer enables; the
        // error is sent and no fragment is created.
        if (!isReady()) {
            if (callback != null) {
                callback.onAdError(new AdErrorInfo(1, String.valueOf(-9992), "ad not ready"), currentInfo());
            }
            return;
        }

        Fragment splashFragment = splashAd.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                DebugLogger.log("广告点击");
                Logger.d("ToSdk", TAG, "loadSplashAd onAdClicked");
                KsAdReporter.getInstance().report("9000000042", "10", adContext);
                if (callback != null) {
                    callback.onAdClick(currentInfo());
                }
            }

            @Override
            public void onAdShowEnd() {
                Logger.d("ToSdk", TAG, "loadSplashAd onAdShowEnd");
                if (callback != null) {
                    callback.onAdDismiss(currentInfo());
                }
            }

            @Override
            public void onAdShowError(int i, String s) {
                Logger.d("ToSdk", TAG, "loadSplashAd onAdShowError", i, s);
                if (callback != null) {
                    callback.onAdError(new AdErrorInfo(3, String.valueOf(i), s), currentInfo());
                }
            }

            @Override
            public void onAdShowStart() {
                // the show is handled only once, even if the SDK calls this again
                if (adShown) {
                    return;
                }
                adShown = true;
                Logger.d("ToSdk", TAG, "loadSplashAd onAdShowStart");
                KsAdReporter.getInstance().report("9000000041", "10", adContext);

                if (callback != null) {
                    callback.onAdShow(currentInfo());
                }
            }

            @Override
            public void onSkippedAd() {
                Logger.d("ToSdk", TAG, "loadSplashAd onSkippedAd");
                if (callback != null) {
                    callback.onAdDismiss(currentInfo());
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        });
        // Only a FragmentActivity can host the fragment; otherwise an error is logged and the
        // callback hears nothing.
        if (activity instanceof FragmentActivity) {
            // replace targets the container by its view id, and commitAllowingStateLoss lets the
            // commit run even after the activity has saved its state.
            Logger.d("ToSdk", TAG, "loadSplashAd replace fragment");
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .beginTransaction()
                    .replace(adContainer.getId(), splashFragment)
                    .commitAllowingStateLoss();
        } else {
            Logger.e("ToSdk", TAG, "loadSplashAd activity is not extend FragmentActivity");
        }
    }

    private IBaseAdInfo currentInfo() {
        return KsAdReporter.getInstance().buildInfo(adContext);
    }
}
