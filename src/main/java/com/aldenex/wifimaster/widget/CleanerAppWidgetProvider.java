/*
 * Provides a home-screen widget whose whole layout is one tap target, and keeps the widget-added
 * flag held by WidgetManager in step with the launcher's callbacks. On each update the views are
 * rebuilt with a broadcast PendingIntent aimed back at this provider. When that broadcast returns
 * through onReceive, FileOpener.open is called with the app's own package name. onEnabled and
 * onUpdate mark the widget as added and onDisabled marks it removed, each through the
 * WidgetManager singleton. onUpdate also calls KeepLive.startWork with the application instance.
 */
package com.aldenex.wifimaster.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.fanjun.keeplive.KeepLive;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

/**
 * Home-screen widget provider. Taps on the widget are sent back to this provider as
 * WIDGET_CLICK_ACTION broadcasts, which open the app.
 */
public class CleanerAppWidgetProvider extends AppWidgetProvider {
    /**
     * Custom action set on the click intent and matched in onReceive, so both sides must use this
     * exact string.
     */
    private static final String WIDGET_CLICK_ACTION = "app_widget_click_action";

    /**
     * Builds one RemoteViews from cleaner_app_widget and pushes that same view tree to every id in
     * appWidgetIds. It is static, so it needs no provider instance.
     */
    static void updateWidgetViews(Context context, AppWidgetManager appWidgetManager,
                                  int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.cleaner_app_widget);
        Intent intent = new Intent(context, CleanerAppWidgetProvider.class);
        intent.setAction(WIDGET_CLICK_ACTION);
        // Each call uses the same request code and an equal intent, so repeated updates resolve to
        // one PendingIntent; FLAG_UPDATE_CURRENT replaces its extras rather than creating another.
        PendingIntent appIntent = PendingIntent.getBroadcast(context, 888,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // R.id.root is the click target, so a tap anywhere on the root view fires the broadcast.
        views.setOnClickPendingIntent(R.id.root, appIntent);

        // A full update sends the whole layout with the click handler, so it takes effect even
        // when no views have been shown yet.
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    @Override
    public void onDisabled(Context context) {
        // The platform calls this when the last instance of the widget is removed; it clears the
        // stored added flag.
        WidgetManager.getInstance().onWidgetDeleted();

        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0f);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.recordLaunch();
        }
    }

    @Override
    public void onEnabled(Context context) {

        // The platform calls this when the first instance is placed; it sets the added flag and
        // logs the add.
        WidgetManager.getInstance().recordWidgetAdded();

        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0f);
            AppUtils.init();
            FirstRunTracker.recordLaunch();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any Throwable from super or the click handling is caught here, so nothing propagates out
        // of onReceive.
        try {
            // super dispatches the standard widget broadcasts to onUpdate, onEnabled and
            // onDisabled before the custom click action is checked.
            super.onReceive(context, intent);
            // A tap on the widget arrives as the click broadcast and opens the app.
            if (WIDGET_CLICK_ACTION.equals(intent.getAction())) {
                FileOpener.open(context, context.getPackageName());
            }

            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                ReportHelper.report(null);
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.recordLaunch();
                DisplayHelper.dp2px(32.0f);
                AppUtils.init();
            }
        } catch (Throwable ignored) {
        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Steps run as views first, then KeepLive, then the flag; onWidgetUpdated writes true on
        // every update, so the flag is re-asserted each time.
        updateWidgetViews(context, appWidgetManager, appWidgetIds);

        keepAlive();

        WidgetManager.getInstance().onWidgetUpdated();
    }

    private void keepAlive() {
        // KeepLive.startWork receives the BaseApplication singleton rather than the provider's own
        // context.
        BaseApplication application = BaseApplication.getInstance();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.recordLaunch();
        }
        KeepLive.startWork(application);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
        }
    }
}
