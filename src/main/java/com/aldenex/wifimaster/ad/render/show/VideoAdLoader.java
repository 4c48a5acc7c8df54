/*
 * Loads one ad at a time and relays the ad SDK's load and display events to a single
 * AdShowCallback. loadAd picks a path from AdConfig.useRewardedVideo(). The rewarded path sends
 * fallbackRequest to AdManager.loadRewardedVideo, and the other path sends adRequest to
 * AdManager.loadAd. Both paths wrap the loaded ad in a DelegatingAdShower and pass it to the
 * callback's show method. They also map the close, shown and failure events onto onDismiss,
 * onAdShown and onShowFailed. The loading flag and the listener field are shared between loadAd,
 * the SDK callbacks and releaseLoader, which detaches the callback.
 */
package com.aldenex.wifimaster.ad.render.show;

import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.ad.interstitial.AdShowAdapter;
import com.aldenex.wifimaster.ad.interstitial.MainPageAdLoader;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import adsdk.core.util.helper.AdUtils;
import adsdk.core.util.config.AdConfig;
import adsdk.core.ad.AdRequest;
import adsdk.core.ad.AdAdapter;
import adsdk.core.ad.AdError;
import adsdk.core.ad.AdManager;
import adsdk.core.ad.video.RewardedVideoAd;
import adsdk.core.ad.video.RewardedVideoAdListener;
import adsdk.core.ad.display.AdShower;
import adsdk.core.ad.display.AdShowListener;

public class VideoAdLoader implements AdLoader{
    /**
     * Set to true when loadAd starts a request, and set back to false when the SDK reports that
     * the ad loaded or that the load failed. While it is true, further loadAd calls return at
     * once. A show failure does not clear it.
     */
    private boolean loading = false;
    /**
     * Holds the callback for the current load. Each accepted loadAd call replaces it and
     * releaseLoader sets it to null, so every SDK callback checks it for null before forwarding.
     */
    private AdShowCallback listener;
    public static final String TAG = "VideoAdLoader";

    /**
     * Each call returns a separate loader with its own loading flag and callback.
     */
    public static VideoAdLoader newInstance() {
        return new VideoAdLoader();
    }

    /**
     * Synchronized so that two threads cannot both see loading as false and both start a request.
     * A call made while a load is in flight is dropped without notifying its own listener, and the
     * earlier listener stays in place.
     */
    @Override
    public synchronized void loadAd(Activity activity, AdRequest adRequest, AdRequest fallbackRequest, AdShowCallback listener) {
        // 防止重复加载
        if (loading) {
            DebugLog.log(TAG, "视频广告正在加载，不重复加载");
            return;
        }
        // The listener is stored before the request starts so that the callbacks for this request
        // can find it.
        this.listener = listener;
        loading = true;
        // 按配置选择激励视频或普通展示加载
        if (AdConfig.useRewardedVideo()) {
            // The same fallbackRequest goes both to the SDK and to the constructor of the
            // MainPageAdLoader base listener.
            requestRewardedVideo(activity, fallbackRequest,new MainPageAdLoader(fallbackRequest){

                @Override
                public void onRewardedVideoAdLoaded(RewardedVideoAd video,
                                  AdAdapter request, boolean isNeedCache) {
                    DebugLog.log("test_video", "onRewardedVideoAdLoaded",video,isNeedCache);
                    // The load succeeded, so new loadAd calls are accepted again from this point,
                    // even before this video has been shown.
                    loading = false;
                    if (VideoAdLoader.this.listener!=null){
                        // The rewarded video is wrapped in a DelegatingAdShower, so the callback's
                        // show method receives the same wrapper type whichever path loaded the ad.
                        VideoAdLoader.this.listener.show(new DelegatingAdShower(video),request);
                    }
                }

                // Reports the adapter-level load to the callback. The loading flag is left
                // unchanged here and is cleared in onRewardedVideoAdLoaded.
                @Override
                public void onAdLoaded(AdAdapter adapter) {
                    if (VideoAdLoader.this.listener!=null){
                        VideoAdLoader.this.listener.onLoaded(adapter);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("hahaha");
                            ReportHelper.report(null);
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                            DebugLog.log("joajfger", "amvajroear");
                            AdUtils.refresh();
                            AppUtils.check();
                        }
                    }
                }

                @Override
                public void onAdClosed(AdAdapter adapter) {
                    // The base listener's close handling runs first, and only then is the callback
                    // told that the ad was dismissed.
                    super.onAdClosed(adapter);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("hahaha");
                        AppUtils.check();
                        System.out.println("kpopkcmlrj");
                        ReportHelper.report(null);
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    if (VideoAdLoader.this.listener!=null){
                        VideoAdLoader.this.listener.onDismiss(adapter);
                        if (Build.VERSION.SDK_INT < 21) {
                            ReportHelper.report(null);
                        }
                    }
                }

                @Override
                public void onAdFailed(AdError error,
                                  AdAdapter request) {
                    // A failed load clears the flag so that the next loadAd call can retry.
                    loading = false;
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        DisplayHelper.dpToPx(32.0F);
                        AppUtils.check();
                        AdUtils.refresh();
                        ReportHelper.report(null);
                    }
                    if (VideoAdLoader.this.listener!=null){
                        // Load failures and show failures both reach the callback as onShowFailed
                        // with the failing adapter, so the callback cannot tell them apart by
                        // which method is called.
                        VideoAdLoader.this.listener.onShowFailed(request);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("kpopkcmlrj");
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("hahaha");
                            ReportHelper.report(null);
                            AppUtils.check();
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                            DebugLog.log("joajfger", "amvajroear");
                            AdUtils.refresh();
                        }
                    }
                }

                // Forwards the shown event. The loading flag is not touched here, because it is
                // cleared by the load result.
                @Override
                public void onAdShown(AdAdapter adapter) {
                    DebugLog.log("test_video", "onAdShown");
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    }
                    if (VideoAdLoader.this.listener!=null){
                        VideoAdLoader.this.listener.onAdShown(adapter);
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            AppUtils.check();
                            ReportHelper.report(null);
                            System.out.println("hahaha");
                            AdUtils.refresh();
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            System.out.println("kpopkcmlrj");
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                            DebugLog.log("joajfger", "amvajroear");
                            DisplayHelper.dpToPx(32.0F);
                        }
                    }
                }

                // A show failure is reported to the callback but leaves loading as it is; only a
                // load result clears the flag.
                @Override
                public void onShowFailed(AdAdapter adapter, AdError error) {
                    if (VideoAdLoader.this.listener!=null){
                        VideoAdLoader.this.listener.onShowFailed(adapter);
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.log("joajfger", "amvajroear");
                            ReportHelper.report(null);
                        }
                    }
                }

            });

        } else {
            // On the display path, adRequest is loaded with an AdShowAdapter built on the same
            // request, and events are mapped onto the callback in the same way as on the rewarded
            // path.
            requestAd(activity, adRequest, new AdShowAdapter(adRequest){
                @Override
                public void onAdShown(AdAdapter adapter) {
                    if (VideoAdLoader.this.listener!=null){
                        VideoAdLoader.this.listener.onAdShown(adapter);
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dpToPx(32.0F);
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                            System.out.println("hahaha");
                            AdUtils.refresh();
                            ReportHelper.report(null);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            System.out.println("kpopkcmlrj");
                            AppUtils.check();
                            DebugLog.log("joajfger", "amvajroear");
                        }
                    }
                }

                @Override
                public void onDisplayAdLoaded(AdShower adShower, AdAdapter request, boolean isNeedCache) {
                    // Clearing the flag after a successful display load lets the next loadAd call
                    // through.
                    loading = false;
                    if (VideoAdLoader.this.listener!=null){
                        // The AdShower is wrapped the same way as the rewarded video, so the
                        // callback handles both kinds alike.
                        VideoAdLoader.this.listener.show(new DelegatingAdShower(adShower),request);
                    }
                }

                // This is only an adapter-level load notice; the ad itself reaches the callback
                // through onDisplayAdLoaded.
                @Override
                public void onAdLoaded(AdAdapter adapter) {
                    if (VideoAdLoader.this.listener!=null){
                        VideoAdLoader.this.listener.onLoaded(adapter);
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dpToPx(32.0F);
                            DebugLog.log("joajfger", "amvajroear");
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            System.out.println("hahaha");
                            System.out.println("kpopkcmlrj");
                            AdUtils.refresh();
                            ReportHelper.report(null);
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                            AppUtils.check();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                        }
                    }
                }

                @Override
                public void onAdClosed(AdAdapter adapter) {
                    // The base AdShowAdapter's close handling runs before the callback's
                    // onDismiss.
                    super.onAdClosed(adapter);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    }
                    if (VideoAdLoader.this.listener!=null){
                        VideoAdLoader.this.listener.onDismiss(adapter);
                        if (Build.VERSION.SDK_INT < 21) {
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                            AdUtils.refresh();
                            System.out.println("kpopkcmlrj");
                        }
                    }
                }

                @Override
                public void onAdFailed(AdError error, AdAdapter request) {
                    // A failed load releases the guard so that a later loadAd call may try again.
                    loading = false;
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        ReportHelper.report(null);
                    }
                    if (VideoAdLoader.this.listener!=null){
                        // Reported as onShowFailed, exactly as a failure during display would be.
                        VideoAdLoader.this.listener.onShowFailed(request);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("kpopkcmlrj");
                            AdUtils.refresh();
                        }
                    }
                }

                @Override
                public void onShowFailed(AdAdapter adapter, AdError error) {
                    if (VideoAdLoader.this.listener!=null){
                        // A display failure leaves the loading flag unchanged.
                        VideoAdLoader.this.listener.onShowFailed(adapter);
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            AdUtils.refresh();
                            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        }
                    }
                }

            });
        }
    }

    /**
     * Passes the display request and its listener to the shared AdManager instance. Load and show
     * events both come back through that listener.
     */
    private void requestAd(Activity activity, AdRequest adRequest, AdShowListener adShowAdapter){
        AdManager.getInstance().loadAd(activity, adRequest, adShowAdapter);
    }


    /**
     * Passes the rewarded video request to the shared AdManager instance. The given listener
     * receives both the load events and the show events.
     */
    private void requestRewardedVideo(Activity activity, AdRequest adRequest, RewardedVideoAdListener mainPageAdLoader){
        AdManager.getInstance().loadRewardedVideo(activity, adRequest, mainPageAdLoader);
    }

    /**
     * Detaches the callback so that later SDK events are not forwarded. The loading flag is not
     * reset, so a request still in flight keeps blocking loadAd until the SDK reports that it
     * loaded or failed.
     */
    @Override
    public void releaseLoader() {
        listener = null;
        if (android.os.Build.VERSION.SDK_INT
                < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            ReportHelper.report(null);
            DebugLog.log
                    ("joajfger", "amvajroear");
            ToastCompat.makeText(null,
                    "i0kr98vare", Toast.LENGTH_LONG);
            AppUtils.check();
            AdUtils.refresh();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

}
