/*
 * Decides whether interstitial ads may be preloaded or shown on the main tabs, and records each
 * show. A shared-preferences store keeps four values: a first-launch flag, the day the counter
 * belongs to, the daily show count and the last show time in milliseconds. The constructor reads
 * and clears the first-launch flag, then preloads. loadAd and showAd run the same ordered gates
 * (first entry, config switch, daily cap), and showAd also requires the configured minute interval
 * since the last show. The SDK's shown callback drives recordShow and the analytics event, and the
 * closed callback asks for the next preload.
 */
package com.aldenex.wifimaster.ad.interstitial;

import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.lib.common.utils.DateUtils;
import com.lib.common.utils.SharedPrefs;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.ve.widget.TabLayout;
import adsdk.base.ad.AdError;
import adsdk.base.ad.AdInfo;
import adsdk.base.ad.AdLoader;
import adsdk.base.ad.AdRequest;
import adsdk.base.ad.listener.AdListener;
import adsdk.base.ad.listener.AdViewBinder;
import app.analytics.EventBuilder;
import adsdk.base.common.config.AdConfig;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

/**
 * 管理插屏广告限制以及上报
 */
public class InterstitialAdManager {

    private static final String TAG = "InterstitialAdManager";

    /**
     * Fixed for the life of this instance. Only the instance created while the stored flag was
     * still true sees true, and that instance never loads or shows an ad, even after the flag is
     * cleared.
     */
    private final boolean isFirstEnter;
    /**
     * Holds the first-launch flag, the day string, the daily count and the last show time. It is
     * read and written by several methods, so the key strings must stay in step across them.
     */
    private final SharedPrefs prefs;
    private final Activity activity;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
        prefs = SharedPrefs.getInstance("cleaner_cache");
        // Defaults to true, so an install that has never written the key counts as a first entry.
        isFirstEnter = prefs.getBooleanOrDefault("sp_key_first_enter_main", true);
        if (isFirstEnter) {
            // Cleared at once so the next instance sees false. The current instance keeps its
            // captured true value.
            prefs.putBoolean("sp_key_first_enter_main", false);
        }
        // Starts a preload labelled with the wifi tab page. On first entry the first gate in
        // loadAd stops it.
        loadAd(AppSaPage.WIFI_TAB);
    }

    /**
     * 今日已展示次数，日期变化时清零
     */
    private int getTodayShowTimes() {
        // The current date string is compared with the stored one to decide whether the stored
        // count still belongs to today.
        String today = DateUtils.getCurrentDate();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.check();
        }

        String storedDay = prefs.getString("sp_key_interstitial_ad_today_str");
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.check();
            ReportHelper.report(null);
        }

        // storedDay is null before the first reset; equalsIgnoreCase(null) returns false, so that
        // case takes the reset path below.
        if (today.equalsIgnoreCase(storedDay)) {
            // Same day: the count that recordShow has accumulated is returned unchanged.
            return prefs.getInt("sp_key_interstitial_ad_show_times");
        }
        // A different or missing day resets the count to 0 and stores today. For example, stored
        // yesterday with 3 shows gives 0 now. The method therefore writes to prefs, so each gate
        // check can perform the daily reset.
        prefs.putInt("sp_key_interstitial_ad_show_times", 0);
        prefs.putString("sp_key_interstitial_ad_today_str", today);
        return 0;
    }

    /**
     * The tab index fields are compared in order and the first match wins. Any other index returns
     * null, which both request builders turn into an empty page title.
     */
    private AppSaPage getPageForTab(int tabID) {
        if (TabLayout.wifiTabIndex == tabID) {
            return AppSaPage.WIFI_TAB;
        } else if (TabLayout.feedsTabIndex == tabID) {
            return AppSaPage.FEEDS_TAB;
        } else if (TabLayout.videoTabIndex == tabID) {
            return AppSaPage.VIDEO_TAB;
        } else if (TabLayout.mineTabIndex == tabID) {
            return AppSaPage.MINE_TAB;
        }
        return null;
    }

    /**
     * Preloads an interstitial for the given page. There is no interval check here, so a preload
     * can happen while showAd would still refuse on interval.
     */
    public void loadAd(AppSaPage appSaPage) {
        // The gates run in the same order as in showAd. Because the first-entry check comes first,
        // the daily reset in getTodayShowTimes is skipped for that instance.
        if (isFirstEnter) { //首次进入不加载
            DebugLog.d(TAG, "首次进入主页，不加载插屏广告");
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
                AppUtils.check();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                DebugLog.d("joajfger", "amvajroear");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }

        } else if (!AdConfig.isInterstitialEnabled()) {
            DebugLog.d(TAG, "配置为关，不加载插屏广告");
        } else if (getTodayShowTimes() >= AdConfig.getInterstitialMaxTimes()) {
            // Cap reached or exceeded. For example, a max of 3 with 3 shows today means no
            // preload.
            DebugLog.d(TAG, "插屏广告今天弹出已达到次数，不加载插屏广告");
        } else {
            DebugLog.d(TAG, "开始加载插屏广告");
            // Uses the same fixed scene and open type as showAd, so the preload and the later show
            // request describe the same scene.
            AdRequest adRequest = new AdRequest.AdRequestBuilder()
                    .setSceneId(AdScene.INTERACTION_PICTURE_INTERNAL.getAdSceneId())
                    .setSceneDesc(AdScene.INTERACTION_PICTURE_INTERNAL.getAdSceneDesc())
                    .setOpenType("主动打开")
                    .setPageTitle(appSaPage != null ? appSaPage.getPageTitle() : "")
                    .build();
            AdLoader.getInstance().loadAd(activity, adRequest);
        }
    }

    private long getLastShowTime() {
        // Written only by recordShow, as epoch milliseconds.
        return prefs.getLong("sp_key_interstitial_ad_show_time");
    }

    /**
     * Sends the raw tab index, not the page title, as the "from" parameter.
     */
    private void reportShow(int tabIndex) {
        EventBuilder.create("insert_photo_ad_show")
                .addParam("from", String.valueOf(tabIndex))
                .send();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            AppUtils.check();
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            System.out.println("hahaha");
        }

    }

    /**
     * 展示广告
     */
    public boolean showAd(int tabIndex) {
        // Logs the switch, cap and interval values that the gates below read.
        DebugLog.d(TAG, "开关：" + AdConfig.isInterstitialEnabled(), "次数：" + AdConfig.getInterstitialMaxTimes(),
                "间隔：" + AdConfig.getInterstitialInterval());
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            AppUtils.check();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }

        if (isFirstEnter) { //首次进入不展示
            DebugLog.d(TAG, "首次进入主页，不展示插屏广告");
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ReportHelper.report(null);
                AppUtils.check();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                DebugLog.d("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.track();
            }

            // False in each branch means no request was made and no listener was attached.
            return false;
        } else if (!AdConfig.isInterstitialEnabled()) {
            DebugLog.d(TAG, "配置为关，不弹出插屏广告");
            return false;
        } else if (getTodayShowTimes() >= AdConfig.getInterstitialMaxTimes()) {
            DebugLog.d(TAG, "插屏广告今天弹出已达到次数");
            return false;
        } else if (System.currentTimeMillis() - getLastShowTime() > AdConfig.getInterstitialInterval() * 60 * 1000) {
            DebugLog.d(TAG, "插屏广告通过所有条件判断");
            // A tab index with no matching page yields a null page and an empty title.
            AppSaPage appSaPage = getPageForTab(tabIndex);
            AdRequest adRequest = new AdRequest.AdRequestBuilder()
                    .setSceneId(AdScene.INTERACTION_PICTURE_INTERNAL.getAdSceneId())
                    .setSceneDesc(AdScene.INTERACTION_PICTURE_INTERNAL.getAdSceneDesc())
                    .setOpenType("主动打开")
                    .setPageTitle(appSaPage != null ? appSaPage.getPageTitle() : "")
                    .build();

            // The show is asynchronous. The callbacks below run later, and all of them use this
            // manager's activity and the captured tabIndex.
            AdLoader.getInstance().showAd(activity, adRequest, new AdListener() {
                @Override
                public void onAdShown(AdInfo result) {
                    super.onAdShown(result);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        DebugLog.d("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.check();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        FirstRunTracker.track();
                    }

                    // Counting happens only when the SDK reports the ad shown. A request that
                    // loads or shows unsuccessfully therefore uses up neither the daily quota nor
                    // the interval.
                    recordShow();
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        ReportHelper.report(null);
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.track();
                        System.out.println("kpopkcmlrj");
                        AppUtils.check();
                        Toast.makeText(null, "jocrejdajre", 1);
                    }

                    // The event is sent after the counter and time are stored. It carries the tab
                    // index captured when showAd was called.
                    reportShow(tabIndex);
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }

                }

                @Override
                public void onAdLoaded(AdViewBinder viewBinder, AdInfo result, boolean clicked) {
                    super.onAdLoaded(viewBinder, result, clicked);
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        AppUtils.check();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("kpopkcmlrj");
                    }

                    // A loaded ad is displayed at once in the held activity. Nothing here checks
                    // whether that activity is still in the foreground.
                    viewBinder.show(activity);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        ReportHelper.report(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.d("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        AppUtils.check();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                        FirstRunTracker.track();
                    }

                    DebugLog.d(TAG, "加载插屏广告成功");
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.d("joajfger", "amvajroear");
                        System.out.println("hahaha");
                    }

                }

                @Override
                public void onAdClosed(AdInfo result) {
                    super.onAdClosed(result);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLog.d("joajfger", "amvajroear");
                        DisplayHelper.dpToPx(32.0F);
                        AppUtils.check();
                        ReportHelper.report(null);
                    }

                    // Requests the next preload for the same tab's page. loadAd re-runs its gates,
                    // so if this show reached the daily cap no new load is made.
                    loadAd(getPageForTab(tabIndex));
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        DebugLog.d("joajfger", "amvajroear");
                        AppUtils.check();
                        FirstRunTracker.track();
                        Toast.makeText(null, "jocrejdajre", 1);
                        ReportHelper.report(null);
                    }

                }

                @Override
                public void onAdClicked(AdInfo result) {
                    super.onAdClicked(result);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        AppUtils.check();
                        DebugLog.d("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                        FirstRunTracker.track();
                        System.out.println("hahaha");
                    }

                }

                @Override
                public void onAdRequested(AdInfo result) {
                    super.onAdRequested(result);
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        AppUtils.check();
                        FirstRunTracker.track();
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.d("joajfger", "amvajroear");
                        DisplayHelper.dpToPx(32.0F);
                    }

                }

                @Override
                public void onAdRendered(AdInfo result) {
                    super.onAdRendered(result);
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DisplayHelper.dpToPx(32.0F);
                        DebugLog.d("joajfger", "amvajroear");
                        ReportHelper.report(null);
                    }

                }

                @Override
                public void onAdLoadFailed(AdError adError, AdInfo result) {
                    super.onAdLoadFailed(adError, result);
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("hahaha");
                    }

                }

                @Override
                public void onAdStarted(AdInfo result) {
                    super.onAdStarted(result);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        ReportHelper.report(null);
                        FirstRunTracker.track();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("kpopkcmlrj");
                        System.out.println("hahaha");
                        DebugLog.d("joajfger", "amvajroear");
                        AppUtils.check();
                        Toast.makeText(null, "jocrejdajre", 1);
                    }

                }

                @Override
                public void onAdShowFailed(AdInfo result, AdError adError) {
                    super.onAdShowFailed(result, adError);
                    if (Build.VERSION.SDK_INT < 21) {
                        AppUtils.check();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.d("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }

                }
            });
            // True means a show request was issued, not that an ad appeared; only onAdShown
            // confirms that.
            return true;
        } else {
            // Reached when the switch is on and the cap is not reached, but the time since the
            // last show is not more than the interval.
            DebugLog.d(TAG, "插屏广告时间间隔未满足");
            return false;
        }
    }

    /**
     * 记录本次展示时间并累加今日展示次数
     */
    public void recordShow() {
        // The time is stored before the count. The next showAd measures the interval from this
        // moment.
        prefs.putLong("sp_key_interstitial_ad_show_time", System.currentTimeMillis());
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // A read-modify-write with no date check. It relies on getTodayShowTimes having reset the
        // day earlier in showAd; for example, a stored 2 becomes 3.
        int times = prefs.getInt("sp_key_interstitial_ad_show_times");
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // This method is public, so any call from outside showAd also consumes daily quota and
        // restarts the interval.
        prefs.putInt("sp_key_interstitial_ad_show_times", times + 1);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }

    }


}
