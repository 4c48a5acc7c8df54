/*
 * Runs a two-step permission flow for the host and then tells it once that the flow is over.
 * startWallpaperPermission is the entry point. When the live wallpaper step applies, it hands the
 * host a KeepLiveListener whose onFinish then calls startAutoAcc; otherwise it calls startAutoAcc
 * directly. startAutoAcc either ends the flow at once or launches AutoStartActivity and sets
 * accPending. The EventBus handler onAccFinished then ends the flow when an EventMessage with code
 * 266 arrives. The constructor registers with the event bus and onDestroy unregisters, so
 * onDestroy must be called when the host is done.
 */
package com.aldenex.wifimaster.accelerate;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.events.EventMessage;
import com.lib.common.events.EventBusHelper;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.SharedPrefs;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.network2.EventRequest;
import com.aldenex.wifimaster.function.free.SystemSettingsHelper;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.function.statistic.ServerEventReporter;
import com.aldenex.wifimaster.ve.ay.AutoStartActivity;

import sdk.core.base.config.WallpaperConfig;
import app.analytics.EventBuilder;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * 自启动+壁纸权限申请辅助类
 *
 */
public class WallpaperAutoPermission {

    /**
     * The flow is an optional live wallpaper step, then the auto-start step, then a single
     * onPermissionFlowEnd call that signals the guide.
     */
    private Listener callback;
    /**
     * Set only when AutoStartActivity has been launched. onAccFinished clears it, so a code-266
     * event that arrives with no launch pending, or a second such event, is ignored.
     */
    private boolean accPending;
    /**
     * Makes the wallpaper step run at most once per instance. A later startWallpaperPermission
     * call goes straight to startAutoAcc.
     */
    private boolean wallpaperRequested = false;
    /**
     * Keeps onPermissionFlowEnd to at most one call per instance, whether it comes straight from startAutoAcc
     * or after the AccEvent.
     */
    private boolean guideShown = false;
    /**
     * When true, shouldShowWallpaperGuide is always false, so the flow starts with the auto-start
     * step.
     */
    private boolean skipPrompt;

    /**
     * Registers at construction so that a completion event is not missed after startAutoAcc
     * launches the activity. The registration lasts until onDestroy.
     */
    public WallpaperAutoPermission(Listener callback, boolean skipPrompt) {
        this.callback = callback;
        this.skipPrompt = skipPrompt;
        EventBusHelper.register(this);
    }

    /**
     * True unless the cleaner_cache flag sp_key_has_auto_start_acc is set. A missing flag defaults
     * to false, so auto-start is needed on first use. This class never writes that flag.
     */
    private boolean needsAutoStart() {
        boolean has_acc = SharedPrefs.getInstance("cleaner_cache").getBooleanOrDefault("sp_key_has_auto_start_acc", false);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLogger.print("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        return !has_acc;
    }

    /**
     * All four conditions must hold. The remote config is checked first, and the system wallpaper
     * lookup runs only when the config is enabled.
     */
    private boolean shouldShowWallpaperGuide() {
        return WallpaperConfig.isEnabled()
                && !SystemSettingsHelper.isLiveWallpaperActive(BaseApplication.getInstance())
                && !skipPrompt
                && !wallpaperRequested;
    }

    /**
     * Only unregisters. It does not touch guideShown or accPending, so if it is called while a
     * launch is pending, onPermissionFlowEnd is never sent.
     */
    public void onDestroy() {
        EventBusHelper.unregister(this);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.print("cjaormcoj,vjhogjari");
            DisplayHelper.applyDensity(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.clearTemp();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
    }

    /**
     * Calls onGranted (the host builds its screen); if auto-start is still needed, it then starts
     * the auto speed-up (AutoStartActivity) and waits for AccEvent code 266 before the guide,
     * otherwise it signals the guide at once.
     */
    public void startAutoAcc() {
        if (needsAutoStart()) {
            // Set before the launch so the flag is already true by the time the completion event
            // can be delivered.
            accPending = true;
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                AppUtils.clearTemp();
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                DisplayHelper.applyDensity(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.track();
                ReportHelper.report(null);
                DebugLogger.print("cjaormcoj,vjhogjari");
            }
            callback.onGranted();
            // Launched with the application context, so it does not depend on the host's
            // lifecycle.
            AutoStartActivity.launch(BaseApplication.getInstance(), 0);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.print("cjaormcoj,vjhogjari");
                AppUtils.clearTemp();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                DisplayHelper.applyDensity(32.0F);
                System.out.println("kpopkcmlrj");
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
            }
        } else {
            // Here no auto-start activity is involved, so the flow ends in the same call.
            callback.onGranted();
            notifyShowGuide();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.applyDensity(32.0F);
                ReportHelper.report(null);
                System.out.println("hahaha");
                DebugLogger.print("cjaormcoj,vjhogjari");
                AppUtils.clearTemp();
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
    }

    /**
     * Public, so the host can also end the flow itself. guideShown is never reset, so after the
     * first call every later call on this instance does nothing, including the one from
     * onAccFinished.
     */
    public void notifyShowGuide() {
        if (!guideShown) {
            guideShown = true;
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                AppUtils.clearTemp();
                System.out.println("kpopkcmlrj");
                DebugLogger.print("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
            }
            callback.onPermissionFlowEnd();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.d("joajfger", "amvajroear");
                AppUtils.clearTemp();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                DebugLogger.print("cjaormcoj,vjhogjari");
            }
        }
    }


    public void startWallpaperPermission() {
        if (shouldShowWallpaperGuide()) {
            // Set before the listener is handed over, so a second call made before onFinish takes
            // the else branch and runs startAutoAcc.
            wallpaperRequested = true;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                AppUtils.clearTemp();
                FirstRunTracker.track();
            }
            // The host decides when to show the wallpaper prompt. Nothing continues until it
            // invokes this listener's onFinish.
            callback.startKeepAlive(new com.fanjun.keeplive.KeepLiveListener() {
                @Override
                public void onShow() {
                    // Sends the prompt-exposure analytics event and the page-exposure report for
                    // the live wallpaper page.
                    EventBuilder.create("show_auto_permission_wall_paper").send();
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        DisplayHelper.applyDensity(32.0F);
                    }
                    StatisticReporter.reportPageExposure(AppSaPage.LIVE_WALLPAPER);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLogger.print("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }

                @Override
                public void onFinish() {
                    // onFinish does not report an outcome, so success is judged by reading the
                    // live wallpaper state again. The success events are sent only when it is now
                    // active.
                    if (SystemSettingsHelper.isLiveWallpaperActive(BaseApplication.getInstance())) {
                        EventBuilder.create("set_auto_permission_wall_paper_succeed").send();
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", 1);
                            ReportHelper.report(null);
                            FirstRunTracker.track();
                            DebugLog.d("joajfger", "amvajroear");
                            System.out.println("kpopkcmlrj");
                            DebugLogger.print("cjaormcoj,vjhogjari");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                        }
                        StatisticReporter.reportElementClick(AppSaPage.LIVE_WALLPAPER, "点击应用");
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", 1);
                            ReportHelper.report(null);
                            System.out.println("kpopkcmlrj");
                            DebugLogger.print("cjaormcoj,vjhogjari");
                        }
                        // A server-side event with a fixed event id is built and sent through
                        // ServerEventReporter, alongside the analytics events.
                        EventRequest request = new EventRequest.Builder()
                                .setEventId("9000000094")
                                .build();
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLogger.print("cjaormcoj,vjhogjari");
                            DebugLog.d("joajfger", "amvajroear");
                            AppUtils.clearTemp();
                        }
                        ServerEventReporter.reportRequest(request);
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.d("joajfger", "amvajroear");
                            System.out.println("kpopkcmlrj");
                            DebugLogger.print("cjaormcoj,vjhogjari");
                            DisplayHelper.applyDensity(32.0F);
                            System.out.println("hahaha");
                            ReportHelper.report(null);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            FirstRunTracker.track();
                        }
                    }
                    // Runs whether or not the wallpaper was applied, so a declined wallpaper still
                    // leads to the auto-start step and the end of the flow.
                    WallpaperAutoPermission.this.startAutoAcc();
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        DisplayHelper.applyDensity(32.0F);
                        System.out.println("hahaha");
                        AppUtils.clearTemp();
                        System.out.println("kpopkcmlrj");
                        DebugLog.d("joajfger", "amvajroear");
                        DebugLogger.print("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }
            });
        } else {
            // Covers config off, wallpaper already active, skipPrompt, or the step already used.
            startAutoAcc();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
            }
        }
    }

    @Subscribe
    public void onAccFinished(EventMessage event) {
        // Every EventMessage posted on the bus arrives here. Only code 266 while a launch is
        // pending ends the flow, and clearing accPending first makes a repeated 266 event a no-op.
        if (event.getCode() == 266 && accPending) {
            accPending = false;
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.applyDensity(32.0F);
                FirstRunTracker.track();
                AppUtils.clearTemp();
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
            }
            notifyShowGuide();
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                FirstRunTracker.track();
                DisplayHelper.applyDensity(32.0F);
                DebugLog.d("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.clearTemp();
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
            }
        }
    }

    /**
     * startKeepAlive receives the wallpaper step's callbacks, onGranted starts auto-start, and
     * onPermissionFlowEnd is the single guide signal from notifyShowGuide.
     */
    public interface Listener {
        /**
         * The listener passed in must eventually get onFinish called. Otherwise the wallpaper
         * branch never reaches startAutoAcc and onPermissionFlowEnd is never sent.
         */
        void startKeepAlive(com.fanjun.keeplive.KeepLiveListener listener);

        void onGranted();

        void onPermissionFlowEnd();
    }

}
