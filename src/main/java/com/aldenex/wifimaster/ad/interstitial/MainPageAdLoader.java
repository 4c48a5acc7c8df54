/*
 * An ad callback that, when an ad closes, rebuilds a request from the stored core request's scene
 * id, scene description, open type and page title, then preloads it with the application instance
 * as context.
 */
package com.aldenex.wifimaster.ad.interstitial;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import adsdk.base.ad.AdLoader;
import adsdk.base.ad.AdRequest;
import adsdk.base.ad.callback.AdCallback;
import adsdk.core.ad.AdAdapter;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

/**
 * 广告回调：回调时按原请求的参数重新预加载广告
 */
public class MainPageAdLoader extends AdCallback {

    /**
     * This is the core-package request type, which differs from the base AdRequest built in
     * loadAd. It is kept only so its four fields can be copied.
     */
    private final adsdk.core.ad.AdRequest adRequest;

    public MainPageAdLoader(adsdk.core.ad.AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    private void loadAd() {
        // Only these four fields are carried over. Anything else set on the original request is
        // not part of the new one.
        AdRequest request = new AdRequest.AdRequestBuilder()
                .setSceneId(adRequest.getSceneId())
                .setSceneDesc(adRequest.getSceneDesc())
                .setOpenType(adRequest.getOpenType())
                .setPageTitle(adRequest.getPageTitle())
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            FirstRunTracker.track();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // Preloads with the application context rather than an activity, so this call does not
        // hold any screen.
        AdLoader.getInstance().preloadAd(BaseApplication.getInstance(), request);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            AppUtils.check();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

    }

    @Override
    public void onAdClosed(AdAdapter result) {
        // Each close triggers a fresh preload with the same parameters. There are no frequency or
        // date gates here, unlike the interstitial manager.
        loadAd();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }

    }
}
