/*
 * Hosts the app's main tabbed screen and routes work from launch intents, event-bus messages and
 * the wallpaper permission flow. On creation it registers with the event bus, reads the launch
 * source from the intent, starts the permission flow through mController, and shows or preloads
 * several ad scenes. The tab pager is built only when the permission controller calls onGranted,
 * with pages chosen from remote config, and onPermissionFlowEnd then initializes the Wi-Fi SDK.
 * Other screens reach this activity through event-bus posts that request ads, function guides,
 * feature screens or closing it. Back presses go to the fragment back stack first, then to an
 * exit-ad dialog when the exit config enables it.
 */
package com.aldenex.wifimaster.ve.ay;

import me.drakeet.support.toast.ToastCompat;

import accelerate.AccelerateDetailActivity;
import accelerate.CoolingScanActivity;
import accelerate.WifiOptimizeActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.service.LiveWallPaper;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.events.EventBusHelper;
import com.lib.common.events.EventMessage;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.MachineUtils;
import com.lib.common.utils.SharedPrefs;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.tosdk.dialog.AdDialogListener;
import com.to.tosdk.dialog.ExitAdDialog;
import com.to.wifimanager.WifiSdk;
import com.aldenex.wifimaster.accelerate.WallpaperAutoPermission;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.interstitial.InterstitialAdManager;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.data.AdSceneHolder;
import com.aldenex.wifimaster.data.EmptyMarkerC;
import com.aldenex.wifimaster.data.StringHolder;
import com.aldenex.wifimaster.function.free.SystemSettingsHelper;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.service.ForegroundNotifications;
import com.aldenex.wifimaster.service.OptNotificationService;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.aldenex.wifimaster.ve.ay.exit.ExitActivity;
import com.aldenex.wifimaster.ve.dialog.FuncGuideDialog;
import com.aldenex.wifimaster.ve.dialog.PermissionDialog;
import com.aldenex.wifimaster.ve.fragment.MineToolsFragment;
import com.aldenex.wifimaster.ve.fragment.main.KsWrapFragment;
import com.aldenex.wifimaster.ve.fragment.main.MainFragmentNavigator;
import com.aldenex.wifimaster.ve.fragment.main.MainVideoFragment;
import com.aldenex.wifimaster.ve.fragment.news.NewsPagerFragment;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiExtraFunctionsFragment;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiMainFragment;
import com.aldenex.wifimaster.ve.widget.SwipeDisabledViewPager;
import com.aldenex.wifimaster.ve.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import adsdk.core.common.config.AdConfig;
import adsdk.core.common.config.AdSwitch;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import adsdk.core.state.AppStateTracker;
import app.analytics.EventBuilder;
import adsdk.core.ad.AdLoader;
import adsdk.core.ad.AdRequest;
import adsdk.core.ad.exit.ExitConfirmDialog;
import adsdk.core.ad.exit.ExitConfirmListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页主界面
 */
public class MainActivity extends CommonBaseActivity implements WallpaperAutoPermission.Listener {

    /**
     * Six hours in milliseconds: 6 * 60 * 60 * 1000 = 21,600,000, which fits in an int.
     * onFunctionResult uses it as the minimum gap between two showings of the permission dialog.
     */
    private static final int AD_INTERVAL_MS = 6 * 60 * 60 * 1000;
    /**
     * Boolean intent extra read in initView and passed as the second constructor argument of
     * WallpaperAutoPermission; it defaults to false when absent.
     */
    public static final String INTENT_KEY_DISABLE_PAPER = "intent_key_disable_paper";
    /**
     * Injected from the activity_main layout by ButterKnife; it stays null until that binding has
     * run, which is why selectFirstTab checks it before use.
     */
    @BindView(R.id.view_pager)
    SwipeDisabledViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_tab_bg)
    ImageView mIvTabBg;
    /**
     * Navigator singleton, stored only in onGranted, so it stays null until the permission flow
     * grants.
     */
    private MainFragmentNavigator mAdManager;
    /**
     * Created in initView. The pager listener asks it to show an ad for a page position each time
     * the pager settles on a full page.
     */
    private InterstitialAdManager mPageTracker;
    /**
     * When set, it gets first refusal of key presses in onKeyDown.
     */
    private MainVideoFragment mVideoFragment;
    /**
     * Created in initView with this activity as its listener. It drives the wallpaper permission
     * flow and calls back into onGranted, onPermissionFlowEnd and the keep-alive start;
     * parseIntent dereferences it without a null check.
     */
    private WallpaperAutoPermission mController;

    /**
     * Runs once from onCreate, in a fixed order. It preloads the exit scene when enabled, shows an
     * interaction ad, then shows a reward ad, and finally preloads four native scenes. Each native
     * preload goes through onNativeAdPreloadEvent, the same path an event-bus post of
     * AdSceneHolder takes.
     */
    private void preloadNativeAds() {
        // Must match the condition onBackPressed uses, so the exit-scene ad is ready whenever the
        // exit dialog can appear.
        checkExitAd();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Shows an interaction ad rather than preloading one; it does nothing when ads are
        // switched off.
        showInteractionVideo();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.prepare();
        }
        // Also shows an ad immediately, a reward ad, and it likewise returns early when ads are
        // disabled.
        showRewardVideo();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.prepare();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
        // Calls the subscriber method directly instead of posting to the event bus, so the request
        // is built synchronously on the calling thread.
        onNativeAdPreloadEvent(new AdSceneHolder(AdScene.NATIVE_RESULT_BACK));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            AppUtils.prepare();
            FirstRunTracker.track();
        }
        onNativeAdPreloadEvent(new AdSceneHolder(AdScene.NATIVE_OUTSIDE));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
        onNativeAdPreloadEvent(new AdSceneHolder(AdScene.NATIVE_INTERNAL_FEEDS));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        onNativeAdPreloadEvent(new AdSceneHolder(AdScene.NATIVE_EXTERNAL_FEEDS));
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Preloads the NATIVE_EXIT_APP scene only when an exit config exists and its dialog flag is
     * set. When the config is null the call is skipped rather than failing.
     */
    private void checkExitAd() {
        if (AdConfig.getExitConfig() != null && AdConfig.getExitConfig().exitDialogEnabled) {
            onNativeAdPreloadEvent(new AdSceneHolder(AdScene.NATIVE_EXIT_APP));
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                AppUtils.prepare();
            }
        }
    }

    /**
     * Builds a request for the internal reward-video scene, tagged with the same from label and
     * Wi-Fi tab page title as the other requests here, and asks the shared AdLoader to show it
     * with this activity as host.
     */
    private void showRewardVideo() {
        // The global ad switch wins over every caller, including the 269 event handler.
        if (AdSwitch.isAdDisabled()) {
            return;
        }

        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .setSceneId(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())
                .setSceneDesc(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc())
                .setFrom("主动打开")
                .setPageTitle(AppSaPage.WIFI_TAB.getPageTitle())
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.prepare();
        }
        // AdLoader is a singleton, so this request shares loader state with the native preloads
        // and interaction ads issued from this activity.
        AdLoader.getInstance().showRewardAd(this, adRequest);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.prepare();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Runs only from the exit dialog's confirm callback, which onBackPressed opens only after
     * checking that getExitConfig() is non-null; that check is why this method can dereference the
     * config without its own check. It either opens the exit page or shows a confirm dialog, and
     * the caller finishes this activity right after in both cases.
     */
    private void handleExit() {
        if (AdConfig.getExitConfig().isExitPageEnabled()) {
            ExitActivity.startSelf(this);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.prepare();
            }
        } else {
            // The confirm listener is empty; closing the activity is left to the finish() call in
            // showExitDialog's onConfirm.
            ExitConfirmDialog.show(this, new ExitConfirmListener() {
                @Override
                public void onConfirm() {
                    //nothing
                }
            });
        }
    }

    /**
     * Same structure as showRewardVideo, but for the internal interaction-video scene and
     * AdLoader.showInteractionAd. It runs at startup and again for every event with code 268.
     */
    private void showInteractionVideo() {
        if (AdSwitch.isAdDisabled()) {
            return;
        }

        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .setSceneId(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneId())
                .setSceneDesc(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneDesc())
                .setFrom("主动打开")
                .setPageTitle(AppSaPage.WIFI_TAB.getPageTitle())
                .build();

        AdLoader.getInstance().showInteractionAd(this, adRequest);
    }

    /**
     * Shows the exit-ad dialog through the support fragment manager for the NATIVE_INTERNAL scene,
     * and reports the exit dialog's page exposure right after the show call.
     */
    private void showExitDialog() {
        ExitAdDialog.show(getSupportFragmentManager(), AdScene.NATIVE_INTERNAL.getAdSceneId(), new AdDialogListener() {
            @Override
            public void onConfirm() {
                // On confirm the steps run in order: exit handling, then the quit event, then
                // finish(), then the click report. The reports still run after finish() because
                // finish only schedules the activity's teardown.
                handleExit();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    AppUtils.prepare();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.d("joajfger", "amvajroear");
                }
                EventBuilder.create("quit_app_action").send();
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.d("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.prepare();
                }
                // Closes the main screen whichever branch handleExit took, so the exit page or
                // confirm dialog is started before this activity goes away.
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    AppUtils.prepare();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    DebugLog.d("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dp2px(32.0F);
                }
                StatisticReporter.reportElementClick(AppSaPage.EXIT_DIALOG, "点击退出弹窗确认退出");
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.prepare();
                    DebugLog.d("joajfger", "amvajroear");
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                }
            }

            @Override
            public void onCancel() {
                // Cancel only records the click. The activity stays as it was.
                StatisticReporter.reportElementClick(AppSaPage.EXIT_DIALOG, "点击退出弹窗继续浏览");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.d("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                }
            }
        });
        // Exposure is reported as soon as the dialog is requested, not when the user acts on it.
        StatisticReporter.reportPageExposure(AppSaPage.EXIT_DIALOG);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Reads the launch-source code from the intent and forwards it to the Wi-Fi feature navigator.
     * It logs a resident-notification click for codes 1 to 5 and 10, then restarts the wallpaper
     * permission flow. For example, from = 3 navigates with 3 and sends the event, while from = 6
     * navigates with 6 and sends nothing. Both callers ignore the returned code.
     */
    private int parseIntent(Intent intent) {
        int from = SplashSourceHelper.getSplashFrom(intent);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Runs for every code, including ones outside the notification set. What each code opens
        // is decided inside navigateToFunction.
        WifiExtraFunctionsFragment.navigateToFunction(this, from);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        if (from == 1
                || from == 2
                || from == 3
                || from == 4
                || from == 5
                || from == 10) {
            EventBuilder.create("resident_notification_click").send();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.prepare();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                System.out.println("hahaha");
                FirstRunTracker.track();
                DisplayHelper.dp2px(32.0F);
            }
        }
        // Runs for every intent, including each one delivered through onNewIntent, so the
        // permission flow starts again on each relaunch. mController must already have been
        // created by initView.
        mController.startWallpaperPermission();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLog.d("joajfger", "amvajroear");
        }
        return from;
    }

    /**
     * 选中第一个tab
     */
    public void selectFirstTab() {
        // Position 0 is always the Wi-Fi main page, because MainPagerAdapter adds WifiMainFragment
        // first whatever the config says.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(0);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                AppUtils.prepare();
                FirstRunTracker.track();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Fragment back-stack entries take priority, so the exit dialog only appears when no
        // fragment is left to pop.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                DisplayHelper.dp2px(32.0F);
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                DebugLog.d("joajfger", "amvajroear");
                AppUtils.prepare();
            }
        } else if (AdConfig.getExitConfig() != null && AdConfig.getExitConfig().exitDialogEnabled) {
            // The exit dialog replaces the default back action. The activity is then finished only
            // through the dialog's confirm path.
            showExitDialog();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                ReportHelper.report(null);
            }
        } else {
            // With no exit config, or with the dialog disabled, back falls through to the default
            // behaviour, which finishes the activity.
            super.onBackPressed();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.prepare();
                System.out.println("hahaha");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class runs first; parseIntent below relies on mController, which initView
        // creates.
        super.onCreate(savedInstanceState);
        // Registers before anything else so the subscribers can receive posts made during the rest
        // of startup. onDestroy removes this registration.
        EventBusHelper.register(this);
        // Uses the launch intent. Later intents arrive through onNewIntent instead.
        parseIntent(getIntent());
        preloadNativeAds();
        // The notification-listener service is started only when its listener is enabled for this
        // app.
        if (OptNotificationService.isListenerEnabled((Context) this)) {
            startService(new Intent(this, OptNotificationService.class));
        }
        SharedPrefs cleanerCachePrefs = SharedPrefs.getInstance("cleaner_cache");
        // The setting defaults to true, so the foreground notification is shown unless the user
        // has switched it off under the cleaner_cache prefs.
        if (cleanerCachePrefs.getBooleanOrDefault("sp_key_settings_notification_switch", true)) {
            ForegroundNotifications.showForegroundNotification();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here means no event-bus callback can reach the activity once it is
        // destroyed.
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
        }
        EventBusHelper.unregister(this);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            AppUtils.prepare();
        }
        // Looks the singleton up again rather than using mAdManager, which is still null when
        // onGranted never ran. This releases the activity that bindActivity attached in onGranted.
        MainFragmentNavigator.getInstance().unbindActivity();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
        // Null check for the case where initView never created the controller.
        if (mController != null) {
            mController.onDestroy();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout that supplies the pager, tab layout and tab background bound above.
        return R.layout.activity_main;
    }

    /**
     * Any EmptyMarkerC posted on the bus closes this screen. The event carries no data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishSelfEvent(EmptyMarkerC emptyMarkerC) {
        finish();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DebugLog.d("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Every EventMessage reaches all three EventMessage subscribers here, and each filters on its
     * own code: 267 opens a feature screen, 268 shows an interaction ad and 269 shows a reward ad.
     * The 266 posted by onPermissionFlowEnd matches none of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunctionGuide(EventMessage event) {
        if (event.getCode() == 267) {
            // The payload must be a non-null String. Any other type fails the cast, and null makes
            // the string switch in handleEntryKey throw.
            handleEntryKey((String) event.getData());
        }
    }

    /**
     * Chooses between the permission dialog and the function guide for the feature named in
     * stringHolder.value. On devices that SystemSettingsHelper marks unsupported, the permission
     * dialog wins only when at least six hours have passed since it was last shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunctionResult(StringHolder stringHolder) {
        // Dialogs need a live window, so late events arriving while the activity is finishing or
        // destroyed are dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (SystemSettingsHelper.isUnsupported(this)) {
            SharedPrefs cleanerCachePrefs = SharedPrefs.getInstance("cleaner_cache");
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.d("joajfger", "amvajroear");
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                DisplayHelper.dp2px(32.0F);
                AppUtils.prepare();
            }
            long lastTime = cleanerCachePrefs.getLong("sp_key_permission_guide_last_time");
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dp2px(32.0F);
                AppUtils.prepare();
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // Example: shown 2 hours ago gives 7,200,000, which is not greater than 21,600,000, so
            // the guide opens instead. Shown 7 hours ago gives 25,200,000, so the permission
            // dialog opens and the timestamp is refreshed.
            if (System.currentTimeMillis() - lastTime > AD_INTERVAL_MS) {
                PermissionDialog.show(this);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.d("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    AppUtils.prepare();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // The time is stored after the dialog is shown, so the next six-hour window starts
                // from this showing.
                cleanerCachePrefs.putLong("sp_key_permission_guide_last_time", System.currentTimeMillis());
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.d("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dp2px(32.0F);
                }
            } else {
                // Within the six-hour window the user gets the function guide instead of being
                // asked for the permission again.
                FuncGuideDialog.show(this, stringHolder.value);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    DebugLog.d("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                }
            }
        } else {
            // Supported devices always get the function guide directly.
            FuncGuideDialog.show(this, stringHolder.value);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                AppUtils.prepare();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInteractionAdPreloadEvent(EventMessage event) {
        // Despite the method name, code 268 shows an interaction ad at once through
        // showInteractionVideo.
        if (event.getCode() == 268) {
            showInteractionVideo();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                AppUtils.prepare();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity's default handling, including back, does
        // not run.
        if (mVideoFragment != null) {
            if (mVideoFragment.onKeyBackDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNativeAdPreloadEvent(AdSceneHolder adSceneHolder) {
        // A null holder or a null scene is ignored, so a post without a scene does nothing.
        if (adSceneHolder == null || adSceneHolder.scene == null) {
            return;
        }

        // The scene comes from the event, while the from label and page title are fixed to the
        // Wi-Fi tab for every native preload.
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .setSceneId(adSceneHolder.scene.getAdSceneId())
                .setSceneDesc(adSceneHolder.scene.getAdSceneDesc())
                .setFrom("主动打开")
                .setPageTitle(AppSaPage.WIFI_TAB.getPageTitle())
                .build();

        // Only preloads. Showing the ad is left to whichever screen later uses the scene.
        AdLoader.getInstance().preloadAd(this, adRequest);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The activity does not call setIntent, so getIntent() keeps returning the original launch
        // intent. The splash-source check in onGranted therefore still sees the first intent, not
        // this one.
        super.onNewIntent(intent);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.prepare();
            FirstRunTracker.track();
        }
        // Reprocesses navigation, notification logging and the permission flow for the new intent.
        parseIntent(intent);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardAdPreloadEvent(EventMessage event) {
        // Code 269 shows a reward ad immediately, subject to the global ad switch.
        if (event.getCode() == 269) {
            showRewardVideo();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
            }
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The tracker is initialized and then reset on every creation of this activity.
        AppStateTracker.getInstance().init();
        AppStateTracker.getInstance().reset();
        // Read from the launch intent only; a later intent delivered through onNewIntent does not
        // change how the controller was built.
        boolean back = getIntent().getBooleanExtra(INTENT_KEY_DISABLE_PAPER, false);
        // Creating the controller here is what makes it available to parseIntent and onDestroy
        // later.
        mController = new WallpaperAutoPermission(this, back);
        mPageTracker = new InterstitialAdManager(this);
    }

    /**
     * Called by the permission controller once the flow grants. It logs the show_main event, binds
     * the navigator to this activity and builds the whole tab UI.
     */
    @Override
    public void onGranted() {
        EventBuilder.create("show_main").send();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }
        mAdManager = MainFragmentNavigator.getInstance();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.prepare();
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Read before binding, so it tells whether another activity was still bound to the
        // navigator when this one took over.
        boolean wasBound = mAdManager.isActivityAlive();
        mAdManager.bindActivity(this);
        // A shortcut that started this screen asked for the cleaner page before the navigator was bound.
        if (!wasBound && SplashSourceHelper.getSplashFrom(getIntent()) == 1) {
            WifiExtraFunctionsFragment.navigateToFunction(this, 1);
        }
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // At most four pages exist (Wi-Fi plus three optional tabs), so a limit of four on each
        // side keeps every page attached once created.
        mViewPager.setOffscreenPageLimit(4);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.prepare();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The adapter reads the tab config flags at construction, so the page set is fixed for
        // this activity until the adapter is replaced.
        mViewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.prepare();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
        // Links the tab layout to the pager. This must follow setAdapter so the tabs can reflect
        // the pages.
        mTabLayout.setupViewPager(mViewPager);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of zero means the pager is resting exactly on a page rather than
                // between two. Only then is the tracker asked for an ad for that position.
                if (positionOffset == 0) {
                    //滑动到完整页面时触发广告展示
                    if (mPageTracker != null) {
                        mPageTracker.showAd(position);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("hahaha");
                            DebugLog.d("joajfger", "amvajroear");
                            DisplayHelper.dp2px(32.0F);
                            ReportHelper.report(null);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            System.out.println("kpopkcmlrj");
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                //do nothing
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //do nothing
            }
        });
        // Pager and tab layout are both moved to the Wi-Fi index so they show the same selection.
        mViewPager.setCurrentItem(TabLayout.wifiTabIndex);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
        mTabLayout.selectTab(TabLayout.wifiTabIndex);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
        }
        // These are the same three flags the adapter checked, so the tab bar's visibility matches
        // the number of pages it holds.
        boolean isNewsTabEnabled = AdConfig.isNewsEnabled();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.prepare();
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
        boolean isKsTabEnabled = AdConfig.isKsEnabled();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.prepare();
        }
        boolean isMineTabEnabled = AdConfig.isMineToolsEnabled();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.prepare();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        // True only when all three optional tabs are off, meaning the pager holds the Wi-Fi page
        // alone. Example: news off, ks off, mine on gives false and the bar stays visible.
        boolean isHideTab = !isNewsTabEnabled && !isKsTabEnabled && !isMineTabEnabled;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.prepare();
        }
        mTabLayout.setVisibility(isHideTab ? View.GONE : View.VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            AppUtils.prepare();
            FirstRunTracker.track();
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The tab background follows the tab bar so that no empty strip is left behind.
        mIvTabBg.setVisibility(isHideTab ? View.GONE : View.VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            AppUtils.prepare();
        }
    }

    @Override
    public void startKeepAlive(com.fanjun.keeplive.KeepLiveListener fJDaemonListener) {
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
        //启动保活机制
        final int resId;
        // Running wallpaper selects img_wallpaper_top; otherwise img_wallpaper is passed.
        if (LiveWallPaper.isRunning()) {
            resId = R.drawable.img_wallpaper_top;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ReportHelper.report(null);
                DisplayHelper.dp2px(32.0F);
            }
        } else {
            resId = R.drawable.img_wallpaper;
        }
        KeepLive.startWork(BaseApplication.getInstance(), resId, fJDaemonListener);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.prepare();
            DebugLog.d("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
        }
    }

    @Override
    public void onPermissionFlowEnd() {
        //初始化wifi sdk
        WifiSdk.init(this);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        //非支持的设备，给提示
        if (!MachineUtils.isSupportedDevice(this)) {
            // Posts code 266 for other subscribers and returns, so the optimize screen is never
            // opened on unsupported devices.
            EventBusHelper.post(new EventMessage(266));
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                FirstRunTracker.track();
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.prepare();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            return;
        }
        // On supported devices the flow ends by opening the Wi-Fi optimize screen with arguments 0
        // and true.
        WifiOptimizeActivity.start(this, 0, true);
    }

    /**
     * Maps entry keys from the 267 event to feature screens. The two chat-clean keys share one
     * method and differ only by the argument: 2 for the qq key, 1 for the we_chat key. Unknown
     * keys fall to default and do nothing, and a null key throws from the string switch.
     */
    private void handleEntryKey(String key) {
        switch (key) {
            case "key_main_entry_cooling":
                CoolingScanActivity.start(this, 0);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.d("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("kpopkcmlrj");
                }
                break;
            case "key_main_entry_speedup":
                AccelerateDetailActivity.start(this, 0);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.d("joajfger", "amvajroear");
                }
                break;
            case "key_main_entry_deep_clean":
                DeepCleanActivity.startSelf(this);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.d("joajfger", "amvajroear");
                    AppUtils.prepare();
                    DisplayHelper.dp2px(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                }
                break;
            case "key_main_entry_qq":
                MineToolsFragment.startChatClean(this, 2);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.d("joajfger", "amvajroear");
                    AppUtils.prepare();
                }
                break;
            case "key_main_entry_we_chat":
                MineToolsFragment.startChatClean(this, 1);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                }
                break;
            case "key_main_entry_short_video":
                MineToolsFragment.startShortVideoClean(this);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    AppUtils.prepare();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                break;
            case "key_entry_speed_test":
                WifiSpeedTestActivity.start(this, 0);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.d("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.track();
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("hahaha");
                }
                break;
            case "key_entry_wifi_anti_rub":
                WifiAntiRubNetActivity.start(this, 0);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds its page list once, in the constructor, from config flags. Wi-Fi is always at
     * position 0, and the optional pages follow in the order news, ks, mine, each only if enabled.
     * Example: news off, ks on, mine on gives Wi-Fi at 0, Ks at 1 and Mine at 2.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments are created eagerly and held by the adapter. getItem hands back these same
         * instances instead of building new ones.
         */
        private List<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(Activity activity, @NonNull FragmentManager fm) {
            // With this behaviour only the current page's fragment reaches RESUMED; the other
            // pages stay at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            //根据配置表决定哪些tab可见
            boolean isNewsTabEnabled = AdConfig.isNewsEnabled();
            boolean isKsTabEnabled = AdConfig.isKsEnabled();
            boolean isMineTabEnabled = AdConfig.isMineToolsEnabled();
            fragments.add(new WifiMainFragment());
            if (isNewsTabEnabled) {
                fragments.add(NewsPagerFragment.newInstance(true));
            }
            if (isKsTabEnabled) {
                fragments.add(new KsWrapFragment());
            }
            if (isMineTabEnabled) {
                fragments.add(new MineToolsFragment());
            }
        }

        @Override
        public int getCount() {
            // Ranges from 1 (Wi-Fi only) to 4, matching the offscreen limit set in onGranted.
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The position must be below getCount(); the list throws for anything else.
            return fragments.get(position);
        }
    }
}
