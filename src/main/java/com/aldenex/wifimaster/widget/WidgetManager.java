/*
 * Keeps a persisted widget-added flag in the cleaner_cache SharedPrefs store and drives requests
 * to pin the widget to the home screen. The provider's onEnabled and onUpdate set the flag and
 * onDisabled clears it. Each change also posts an EventBus message, 260 for added and 261 for
 * removed, and enable and disable send an analytics event. requestPinWidget reads the flag and
 * stops once a widget is known. Otherwise, on Android O and later, it asks the launcher to pin
 * CleanerAppWidgetProvider, reporting a guide exposure when canRequestPinWidget allows it. Callers
 * reach it through the single INSTANCE.
 */
package com.aldenex.wifimaster.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.lib.common.utils.SharedPrefs;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.common.Logger;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import sdk.core.base.config.RemoteConfigStore;
import app.analytics.EventBuilder;

public class WidgetManager {
    /**
     * Name of the SharedPrefs store that holds both the added flag and the auto-widget timestamp.
     */
    private static final String CLEANER_SP = "cleaner_cache";

    private static final String IS_WIDGET_ADDED = "sp_key_widget_added";

    /**
     * Created eagerly; the private constructor keeps this the only instance, and getInstance just
     * returns it.
     */
    public static final WidgetManager INSTANCE = new WidgetManager();

    private WidgetManager() {
    }

    public static WidgetManager getInstance() {
        return INSTANCE;
    }

    /**
     * refresh is called only when getConfig returns non-null; getConfig is called twice, once for
     * the check and once for the call.
     */
    public void refreshWidget() {
        if (RemoteConfigStore.get().getConfig() != null) {
            RemoteConfigStore.get().getConfig().refresh();
        }
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0f);
            FirstRunTracker.recordLaunch();
            ReportHelper.report(null);
            AppUtils.init();
        }
        isWidgetAdded();
    }

    /**
     * Stops early, logging that no duplicate is requested, when the stored flag already says a
     * widget exists. Otherwise it needs API 26 or later, no DeviceUtils pin restriction, and a
     * manager that reports pin support.
     */
    public void requestPinWidget(Context context, boolean recordTime) {
        if (isWidgetAdded()) {
            Logger.d("ToWithdrawManager", "提现widget已经添加，不重复添加");
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.recordLaunch();
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dp2px(32.0f);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !com.lib.common.utils.DeviceUtils.isPinWidgetRestricted()) {
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
            if (mAppWidgetManager != null && mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                try {
                    // With null extras and a null success callback, the launcher sends no
                    // follow-up when the user accepts. The added state is recorded later, when the
                    // provider's onEnabled and onUpdate run.
                    mAppWidgetManager.requestPinAppWidget(new ComponentName(context, CleanerAppWidgetProvider.class),
                            null, null);
                    // The pin request is sent first; this check only gates the analytics and the
                    // timestamp. Example: on API 29 with only isPinGuideDeviceOnQ true and pinning
                    // supported, the exposure is reported, while the same device on API 30 reports
                    // nothing.
                    if (canRequestPinWidget(context)) {
                        EventBuilder.create("show_widget_guide").send();
                        StatisticReporter.reportPageExposure(AppSaPage.REQUEST_WIDGET);
                        if (recordTime) {
                            // Stored only when recordTime is true, as milliseconds since the
                            // epoch.
                            SharedPrefs.getInstance(CLEANER_SP).putLong("sp_key_auto_widget_time", System.currentTimeMillis());
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from the pin request or the reporting are printed and swallowed,
                    // so the caller gets no signal of failure.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 记录widget添加状态
     */
    public void onWidgetUpdated() {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(CLEANER_SP);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // This runs on every onUpdate, so true is rewritten each time, not only on the first add.
        sharedPrefs.putBoolean(IS_WIDGET_ADDED, true);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0f);
        }
        // Uses the same message code 260 as recordWidgetAdded, so subscribers see an update and a
        // first add alike.
        com.lib.common.events.EventBusHelper.post(new com.lib.common.events.EventMessage(260));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            FirstRunTracker.recordLaunch();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
    }

    /**
     * Counterpart of recordWidgetAdded, called from onDisabled when the last instance goes. It
     * clears the flag, posts 261 and sends delete_widget_succeed.
     */
    public void onWidgetDeleted() {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(CLEANER_SP);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.recordLaunch();
            DisplayHelper.dp2px(32.0f);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            AppUtils.init();
        }
        sharedPrefs.putBoolean(IS_WIDGET_ADDED, false);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.recordLaunch();
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0f);
        }
        com.lib.common.events.EventBusHelper.post(new com.lib.common.events.EventMessage(261));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            FirstRunTracker.recordLaunch();
            DisplayHelper.dp2px(32.0f);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
        EventBuilder.create("delete_widget_succeed").send();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            AppUtils.init();
            DisplayHelper.dp2px(32.0f);
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Called from onEnabled. It sets the flag, posts 260, sends add_widget_succeed, then records a
     * click on the REQUEST_WIDGET page with a fixed element label.
     */
    public void recordWidgetAdded() {

        SharedPrefs sharedPrefs = SharedPrefs.getInstance(CLEANER_SP);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0f);
            FirstRunTracker.recordLaunch();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
        }
        sharedPrefs.putBoolean(IS_WIDGET_ADDED, true);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0f);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            ReportHelper.report(null);
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        }
        com.lib.common.events.EventBusHelper.post(new com.lib.common.events.EventMessage(260));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.recordLaunch();
            DisplayHelper.dp2px(32.0f);
        }
        EventBuilder.create("add_widget_succeed").send();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0f);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            FirstRunTracker.recordLaunch();
        }
        StatisticReporter.reportElementClick(AppSaPage.REQUEST_WIDGET, "点击添加");
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            FirstRunTracker.recordLaunch();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
    }

    /**
     * Returns the persisted flag, or false when it was never written, for example before any
     * enable or update callback has run. The value reflects only what these callbacks stored, not
     * a live query of placed widget ids.
     */
    public boolean isWidgetAdded() {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(CLEANER_SP);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0f);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            FirstRunTracker.recordLaunch();
            ReportHelper.report(null);
        }
        return sharedPrefs.getBooleanOrDefault(IS_WIDGET_ADDED, false);
    }

    /**
     * True only on API 26 or later, and then only when either isPinGuideDevice holds, or
     * isPinGuideDeviceOnQ holds on exactly API 29 (Q) with a manager that supports pin requests.
     * Because of short-circuiting, the manager is consulted only on that second branch.
     */
    public boolean canRequestPinWidget(Context context) {
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0f);
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && (com.lib.common.utils.DeviceUtils.isPinGuideDevice()
                || (com.lib.common.utils.DeviceUtils.isPinGuideDeviceOnQ()
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                && mAppWidgetManager != null
                && mAppWidgetManager.isRequestPinAppWidgetSupported()));
    }
}
