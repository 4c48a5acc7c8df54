/*
 * Looks up a per-scene ad id from AdConfigHelper and waits for it by polling when it is not yet
 * available. It also tests package names against a fixed list of ad SDK package fragments. Results
 * reach the caller through AdIdCallback.
 */
package com.to.tosdk;

import android.os.CountDownTimer;
import android.text.TextUtils;

import app.sdk.core.AdConfigHelper;
import com.to.base.common.Logger;

public class AdHelper {

    private static final String TAG = "ToAdHelper";

    /**
     * Logs and forwards only when a callback exists; with a null callback the success is dropped
     * silently.
     */
    private static void notifyAdIdSuccess(AdIdCallback callback, final String scene, String adId) {
        if (callback != null) {
            Logger.logEvent("ToSdk", TAG, "onGetAdIdSuccess", scene, adId);
            callback.onSuccess(adId);
        }
    }

    public static boolean isAdSdkPackage(String filterPackage) {
        if (TextUtils.isEmpty(filterPackage)) return false;
        // True when the name contains any of the six fragments as a substring anywhere, not just
        // as a prefix.
        return !(!filterPackage.contains("com.sigmob.sdk") && !filterPackage.contains("com.mintegral.msdk") && !filterPackage.contains("com.qq.e.ads") && !filterPackage.contains("com.kwad.sdk") && !filterPackage.contains("com.bytedance.sdk.openadsdk") && !filterPackage.contains("com.baidu"));
    }

    /**
     * CountDownTimer posts its ticks through a Handler created on the calling thread, so call this
     * from a thread with a Looper, such as the main thread.
     */
    public static void requestAdId(final String scene, final AdIdCallback callback) {
        String adConfigType1 = AdConfigHelper.getInstance().getAdConfigType1(scene);
        if (!TextUtils.isEmpty(adConfigType1)) {
            notifyAdIdSuccess(callback, scene, adConfigType1);
            return;
        }

        // Poll every 200 ms for up to 10 s until the ad id becomes available
        new CountDownTimer(10 * 1000, 200) {

            @Override
            public void onTick(long millisUntilFinished) {
                String adConfigType1 = AdConfigHelper.getInstance().getAdConfigType1(scene);
                if (!TextUtils.isEmpty(adConfigType1)) {
                    notifyAdIdSuccess(callback, scene, adConfigType1);
                    // Cancelling stops further ticks and onFinish, so the callback fires at most
                    // once.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                String adConfigType1 = AdConfigHelper.getInstance().getAdConfigType1(scene);
                if (!TextUtils.isEmpty(adConfigType1)) {
                    notifyAdIdSuccess(callback, scene, adConfigType1);
                } else if (callback != null) {
                    Logger.logEvent("ToSdk", TAG, "onGetAdIdFailure", scene);
                    callback.onFailure("TimeOut");
                }
            }
        }.start();
    }

    public interface AdIdCallback {
        void onSuccess(String adId);

        void onFailure(String msg);
    }
}
