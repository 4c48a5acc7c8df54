/*
 * Builds and posts the app's ongoing notification in two forms that share one channel and one
 * notification ID: a row of five shortcut buttons whose highlight follows
 * ResidentNotificationHelper.getRedDotState(), and a Wi-Fi status card chosen from a State and a
 * WifiItem. The show and refresh methods call the matching build method and post the result under
 * FOREGROUND_NOTIFICATION_ID, so whichever form was posted last replaces the other, and one cancel
 * call removes either. Each build method registers the channel on API 26+ and calls
 * ResidentNotificationHelper.scheduleNotificationStat(), even when a caller only takes the
 * Notification object and posts it elsewhere. Shortcut taps are sent as broadcasts with the action
 * mainNotificationAction, while a tap on the Wi-Fi card starts MainActivity directly.
 */
package com.aldenex.wifimaster.service;

import me.drakeet.support.toast.ToastCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.wifimanager.State;
import com.to.wifimanager.WifiItem;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

/**
 * Holds only static methods and no fields that change. Every method gets its Context from
 * BaseApplication.getInstance() rather than from a parameter, so a caller never passes a context
 * in.
 */
public class ForegroundNotifications {

    /**
     * Shared by both builders and by createForegroundChannel. On API 26+ a notification is shown
     * only if its channel ID is registered, so the builders and the channel must keep using this
     * same value. Changing it registers a new channel, and the old one stays in the system
     * settings unless it is deleted.
     */
    private static final String FOREGROUND_CHANNEL_ID = "foreground_function";
    /**
     * Passed as the channel's name, which the system shows to the user in the app's notification
     * settings.
     */
    private static final String CHANNEL_NAME = "foreground_service";
    /**
     * Set as the channel description, which also shows in the system notification settings.
     */
    private static final String CHANNEL_DESCRIPTION = "function_service";

    /**
     * Every notify and cancel call below uses this ID, so the cancel finds the posted
     * notification.
     */
    public static final int FOREGROUND_NOTIFICATION_ID = 13691;

    /**
     * The only place that names the activity the Wi-Fi card opens; buildWifiRemoteViews builds its
     * explicit Intent from this class.
     */
    private static Class<? extends AppCompatActivity> getMainActivityClass() {
        return MainActivity.class;
    }

    /**
     * Both the shortcut row and the Wi-Fi card are posted under the same ID, so this removes
     * whichever one is showing. Cancelling an ID that has nothing posted does nothing, so calling
     * this twice is fine.
     */
    public static void cancelForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            FirstRunTracker.track();
            AppUtils.ensureInit();
            DisplayHelper.dpToPx(32.0F);
        }
        // Cancels by ID only, with no tag, which matches how the show and refresh methods post.
        notificationManager.cancel(FOREGROUND_NOTIFICATION_ID);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            FirstRunTracker.track();
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Builds the five-shortcut row. For each shortcut it makes a broadcast Intent with the same
     * action, tags it with a splash-from code, and shows the dot, red label and _hl icon only if
     * the red-dot state equals that same code. The codes are 1 for main clean, 2 for speed-up, 12
     * for anti-rub, 11 for speed test and 5 for cool down. They are all different, so at most one
     * shortcut is highlighted, and a state that matches none of them (for example 0) leaves all
     * five plain.
     */
    private static RemoteViews buildForegroundRemoteViews() {
        Context context = BaseApplication.getInstance();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
        }
        // Read once, so all five comparisons below use the same value, even if the state changes
        // while the views are being built.
        int redDotState = ResidentNotificationHelper.getRedDotState();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.ensureInit();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // A new RemoteViews is made on every call, so no highlight from an earlier build carries
        // over; each of the five shortcuts sets its dot, colour and icon on every call.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_foreground);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            ReportHelper.report(null);
        }
        // Each shortcut gets its own Intent object because its splash-from extra differs. The
        // action is the same for all five, so that extra is the only thing that tells the taps
        // apart.
        Intent cleanIntent = new Intent(ResidentNotificationHelper.mainNotificationAction);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
        }
        // The splash code 1 written here is the same number that, as the red-dot state, highlights
        // this shortcut.
        SplashSourceHelper.putSplashFrom(cleanIntent, 1);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            AppUtils.ensureInit();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // For example, a red-dot state of 1 gives 1 here, so the dot is visible, the label is red
        // and ic_shortcut_wifi_hl is shown. A state of 2 gives 0 and the plain look.
        int mainCleanHighlighted = redDotState == 1 ? 1 : 0;
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.ensureInit();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
        }
        // INVISIBLE keeps the dot's space, so the row does not shift when the highlight moves to
        // another shortcut.
        remoteViews.setViewVisibility(R.id.iv_dot_main_clean, mainCleanHighlighted != 0 ? View.VISIBLE : View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            System.out.println("hahaha");
            AppUtils.ensureInit();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
        }
        // The colours are ARGB ints. -60653 is 0xFFFF1313. The same pair is used for all five
        // labels, so changing one means changing all five to stay consistent.
        remoteViews.setTextColor(R.id.tv_main_clean, mainCleanHighlighted != 0 ? -60653 : Color.BLACK);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            AppUtils.ensureInit();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
        }
        // Picks between the highlighted and plain drawable for this shortcut; the pair has to
        // match the dot and colour chosen above.
        remoteViews.setImageViewResource(R.id.iv_main_clean, mainCleanHighlighted != 0 ? R.drawable.ic_shortcut_wifi_hl : R.drawable.ic_shortcut_wifi);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.ensureInit();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        // Second shortcut: same action, separate Intent so its extra does not overwrite the first
        // one's.
        Intent speedUpIntent = new Intent(ResidentNotificationHelper.mainNotificationAction);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            FirstRunTracker.track();
        }
        // Speed-up uses splash code 2, which is also the red-dot state that highlights it.
        SplashSourceHelper.putSplashFrom(speedUpIntent, 2);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.ensureInit();
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // For example, a state of 2 gives 1 here and highlights only speed-up, because the main
        // clean check above compared against 1.
        int speedupHighlighted = redDotState == 2 ? 1 : 0;
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.ensureInit();
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        remoteViews.setViewVisibility(R.id.iv_dot_speedup, speedupHighlighted != 0 ? View.VISIBLE : View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.ensureInit();
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            System.out.println("hahaha");
        }
        // Same red or black pair as the other four labels.
        remoteViews.setTextColor(R.id.tv_speedup, speedupHighlighted != 0 ? -60653 : Color.BLACK);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        // Uses the speed-up plain and _hl drawables in the same way as the first shortcut.
        remoteViews.setImageViewResource(R.id.iv_speedup, speedupHighlighted != 0 ? R.drawable.ic_shortcut_speedup_hl : R.drawable.ic_shortcut_speedup);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.ensureInit();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Third shortcut, again with the shared action and its own Intent.
        Intent antiRubIntent = new Intent(ResidentNotificationHelper.mainNotificationAction);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            AppUtils.ensureInit();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
        }
        // Anti-rub uses splash code 12. The same value is both the code written to the Intent and
        // the red-dot state compared below, so both have to change together.
        SplashSourceHelper.putSplashFrom(antiRubIntent, 12);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            FirstRunTracker.track();
        }
        // Highlighted only when the red-dot state is exactly 12.
        int antiRubHighlighted = redDotState == 12 ? 1 : 0;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.ensureInit();
            ReportHelper.report(null);
        }
        remoteViews.setViewVisibility(R.id.iv_dot_anti_rub, antiRubHighlighted != 0 ? View.VISIBLE : View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        // Same red or black label colour pair as the other shortcuts.
        remoteViews.setTextColor(R.id.tv_anti_rub, antiRubHighlighted != 0 ? -60653 : Color.BLACK);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.ensureInit();
            FirstRunTracker.track();
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
        }
        // Uses the plain and _hl fangcengwang drawables, following the same pattern.
        remoteViews.setImageViewResource(R.id.iv_anti_rub, antiRubHighlighted != 0 ? R.drawable.ic_shortcut_fangcengwang_hl : R.drawable.ic_shortcut_fangcengwang);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        // Fourth shortcut, the speed test.
        Intent speedTestIntent = new Intent(ResidentNotificationHelper.mainNotificationAction);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Speed test uses splash code 11, while its PendingIntent further down uses request code
        // 10. The two numbers play separate roles and need not match.
        SplashSourceHelper.putSplashFrom(speedTestIntent, 11);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.ensureInit();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        // Highlighted only when the red-dot state is exactly 11.
        int speedTestHighlighted = redDotState == 11 ? 1 : 0;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.ensureInit();
        }
        // Same visible or invisible dot rule as the other shortcuts.
        remoteViews.setViewVisibility(R.id.iv_dot_speed_test, speedTestHighlighted != 0 ? View.VISIBLE : View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.ensureInit();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
        }
        // Same colour pair as the other labels.
        remoteViews.setTextColor(R.id.tv_speed_test, speedTestHighlighted != 0 ? -60653 : Color.BLACK);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.ensureInit();
            FirstRunTracker.track();
        }
        // Uses the plain and _hl wifispeed drawables.
        remoteViews.setImageViewResource(R.id.iv_speed_test, speedTestHighlighted != 0 ? R.drawable.ic_shortcut_wifispeed_hl : R.drawable.ic_shortcut_wifispeed);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.ensureInit();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
        }
        // Fifth shortcut, cool down.
        Intent coolDownIntent = new Intent(ResidentNotificationHelper.mainNotificationAction);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Cool down uses splash code 5, and its PendingIntent request code is also 5.
        SplashSourceHelper.putSplashFrom(coolDownIntent, 5);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.ensureInit();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
        }
        // Highlighted only when the red-dot state is exactly 5.
        int coolDownHighlighted = redDotState == 5 ? 1 : 0;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        // Same visible or invisible dot rule as the other shortcuts.
        remoteViews.setViewVisibility(R.id.iv_dot_cool_down, coolDownHighlighted != 0 ? View.VISIBLE : View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.ensureInit();
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
        }
        // Same colour pair as the other labels.
        remoteViews.setTextColor(R.id.tv_cool_down, coolDownHighlighted != 0 ? -60653 : Color.BLACK);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
        }
        // Uses the plain and _hl thermometer drawables.
        remoteViews.setImageViewResource(R.id.iv_cool_down, coolDownHighlighted != 0 ? R.drawable.ic_shortcut_thermometer_hl : R.drawable.ic_shortcut_thermometer);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Each rebuild replaces the extras on the existing PendingIntent for that request code, so
        // the splash code set above is the one that gets delivered.
        remoteViews.setOnClickPendingIntent(R.id.ll_main_clean, PendingIntent.getBroadcast(context, 1, cleanIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
        // The request codes 1, 2, 3, 10 and 5 are all different, and that is what keeps the five
        // buttons apart. The five intents differ only in their extras, which Intent.filterEquals
        // ignores. With a shared request code they would resolve to one PendingIntent, and with
        // FLAG_UPDATE_CURRENT every button would then send the splash code that was set last.
        remoteViews.setOnClickPendingIntent(R.id.ll_speedup, PendingIntent.getBroadcast(context, 2, speedUpIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Request code 3 belongs to anti-rub, whose splash code is 12. A new shortcut needs a
        // request code not already used by another broadcast here.
        remoteViews.setOnClickPendingIntent(R.id.ll_anti_rub, PendingIntent.getBroadcast(context, 3, antiRubIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        // Request code 10 is also used by the Wi-Fi card's PendingIntent, but that one comes from
        // getActivity. PendingIntents of different kinds are kept separate, so the two do not
        // replace each other.
        remoteViews.setOnClickPendingIntent(R.id.ll_speed_test, PendingIntent.getBroadcast(context, 10, speedTestIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.ensureInit();
        }
        // Cool down is the last shortcut wired. Each of the five linear layouts now has its own
        // broadcast.
        remoteViews.setOnClickPendingIntent(R.id.ll_cool_down, PendingIntent.getBroadcast(context, 5, coolDownIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
        }
        // The caller passes this to setContent; the views do not reach the notification in any
        // other way.
        return remoteViews;
    }

    /**
     * Builds a fresh notification every time, which reads the red-dot state again, and posts it
     * under the shared ID. This replaces the Wi-Fi card if that card is showing.
     */
    public static void showForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
        // notify with an ID that is already posted updates that notification in place rather than
        // adding a second one.
        notificationManager.notify(FOREGROUND_NOTIFICATION_ID, buildForegroundNotification());
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Same effect as showForegroundNotification: it rebuilds with the current red-dot state and
     * posts under the same ID. The only difference is that it builds the notification before it
     * fetches the manager.
     */
    public static void refreshForegroundNotification() {
        Notification notification = buildForegroundNotification();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
        }
        Context context = BaseApplication.getInstance();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        // Reposting under the same ID updates the visible notification in place. If it had been
        // cancelled, this posts it again.
        notificationManager.notify(FOREGROUND_NOTIFICATION_ID, notification);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Returns the shortcut-row notification without posting it. Because of the channel creation
     * and stat scheduling below, even a build-only call has side effects.
     */
    public static Notification buildForegroundNotification() {
        // setOngoing(true) keeps it from being swiped away. With DEFAULT_VIBRATE, vibration still
        // comes from defaults while the sound is null. VISIBILITY_SECRET hides it on a secure lock
        // screen.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.getInstance(), FOREGROUND_CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_top_0)
                .setContent(buildForegroundRemoteViews())
                .setOngoing(true)
                .setSound(null)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET);
        // build() runs before the channel exists. That order is fine because the channel is only
        // looked up when the notification is posted, which the caller does after this method
        // returns.
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Creating an existing channel again only updates its name and description. The importance
        // and sound the user may have changed are kept, so calling this on every build does not
        // reset them.
        if (Build.VERSION.SDK_INT >= 26) {
            createForegroundChannel();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        // Called on every build, from show, refresh or any outside caller, and not only when the
        // notification is first posted.
        ResidentNotificationHelper.scheduleNotificationStat();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        return notification;
    }

    /**
     * Registers the channel that both builders name. IMPORTANCE_DEFAULT would normally play a
     * sound, so the channel sound is cleared below. On API 26+ the channel's sound, not the
     * builder's setSound(null), decides whether a sound plays.
     */
    private static void createForegroundChannel() {
        // The check is repeated here so that a call from any version is skipped below API 26,
        // where NotificationChannel does not exist.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(FOREGROUND_CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // The description is shown together with the channel name in the system settings.
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.ensureInit();
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            // The app can set a channel's sound only before the channel first exists. Later calls
            // with the same ID cannot change it, so this line takes effect only on the first
            // creation.
            notificationChannel.setSound(null, null);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
            }
            // getSystemService(Class) needs API 23, which the API 26 guard above covers.
            NotificationManager notificationManager = BaseApplication.getInstance().getSystemService(NotificationManager.class);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
            }
            // If a channel with this ID already exists, this only updates its name and
            // description.
            notificationManager.createNotificationChannel(notificationChannel);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.ensureInit();
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
    }

    /**
     * Same builder settings as buildForegroundNotification; only the content view differs. It
     * therefore has the same channel and stat side effects and is also not posted here.
     */
    public static Notification buildWifiNotification(State state, WifiItem info) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.getInstance(),
                FOREGROUND_CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_top_0)
                .setContent(buildWifiRemoteViews(state, info))
                .setOngoing(true)
                .setSound(null)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET);
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
        }
        // The same channel registration as in the shortcut builder, so the Wi-Fi card can be built
        // and posted before any shortcut notification was ever created.
        if (Build.VERSION.SDK_INT >= 26) {
            createForegroundChannel();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.ensureInit();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
        // Runs on every Wi-Fi build as well, just as it does for the shortcut row.
        ResidentNotificationHelper.scheduleNotificationStat();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.ensureInit();
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
        return notification;
    }

    /**
     * Posts the Wi-Fi card under the shared ID, so it replaces the shortcut row if that row is
     * showing. A later showForegroundNotification or refresh replaces it in turn.
     */
    public static void showWifiNotification(State state, WifiItem info) {
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            AppUtils.ensureInit();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The notification is built freshly from the given state and info on each call; nothing
        // from an earlier call is reused.
        notificationManager.notify(FOREGROUND_NOTIFICATION_ID, buildWifiNotification(state, info));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Chooses the title, subtitle, button text, status icon and splash code from state and info.
     * Enabled with no info gives title_3 (parsed as HTML), subtitle_3, connect_now, the fail icon
     * and splash 1. Enabled with info gives title_1, info.name(), speedup_now, the on icon and
     * splash 10. Disabled gives title_2, subtitle_2, open_now, the off icon and splash 1. Any
     * other state, including null, keeps app_name as both title and subtitle, speedup_now as the
     * button text, the on icon and splash 1.
     */
    public static RemoteViews buildWifiRemoteViews(State state, WifiItem info) {
        // Every branch below assigns this before it is used, which is why it needs no initial
        // value.
        CharSequence buttonText;
        Class<? extends AppCompatActivity> activityClass = getMainActivityClass();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.ensureInit();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        Context context = BaseApplication.getInstance();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.ensureInit();
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_wifi_notification);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            FirstRunTracker.track();
        }
        // An explicit Intent to the main activity. Unlike the shortcuts, a tap here opens the
        // activity without a broadcast.
        Intent intent = new Intent(context, activityClass);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            FirstRunTracker.track();
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.ensureInit();
        }
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
        }
        // title is a CharSequence so that it can hold the styled result of Html.fromHtml in the
        // no-network case. The other branches store plain strings in it.
        CharSequence title = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.ensureInit();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Defaults to the app name. Only the last branch, for a state that is neither enabled nor
        // disabled, keeps this value.
        String subtitle = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            AppUtils.ensureInit();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
        // Read before the branches. It is used as the button text only in the last branch.
        String speedupText = context.getString(R.string.wifi_speedup_now);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Defaults used when a branch does not change them. Only the connected case sets splash
        // 10, and every case except no-network and disabled keeps ic_push_wifi_on.
        int splashFrom = 1;
        int statusIcon = R.drawable.ic_push_wifi_on;
        // Compared with ==, so a null state matches neither check and goes to the last branch
        // without throwing.
        if (state == State.ENABLED) {
            // Enabled but no WifiItem is shown as the not-connected card.
            if (info == null) {
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0F);
                }
                // Html.fromHtml turns the string resource's markup into styled text, which the
                // TextView shows as long as title stays a CharSequence.
                title = Html.fromHtml(context.getString(R.string.wifi_notify_title_3));
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.ensureInit();
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                subtitle = context.getString(R.string.wifi_notify_subtitle_3);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    AppUtils.ensureInit();
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                }
                // getText, unlike getString, keeps any styling in the resource.
                buttonText = context.getText(R.string.wifi_connect_now);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    AppUtils.ensureInit();
                }
                statusIcon = R.drawable.ic_push_wifi_fail;
            } else {
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.ensureInit();
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                }
                // Connected case: the subtitle below comes from the WifiItem, while the title is a
                // fixed resource.
                title = context.getString(R.string.wifi_notify_title_1);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.ensureInit();
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                // The only place the WifiItem is read. It is not null here because of the check
                // above.
                subtitle = info.name();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.ensureInit();
                }
                buttonText = context.getString(R.string.wifi_speedup_now);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                }
                statusIcon = R.drawable.ic_push_wifi_on;
                // Only the connected case tags the activity Intent with 10; every other case
                // leaves the default 1.
                splashFrom = 10;
            }
        } else if (state == State.DISABLED) {
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                AppUtils.ensureInit();
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // Held in a local variable and stored into title only after the icon and button text
            // are set. The order makes no difference to the result.
            String disabledTitle = context.getString(R.string.wifi_notify_title_2);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                AppUtils.ensureInit();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
            }
            subtitle = context.getString(R.string.wifi_notify_subtitle_2);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
            String openWifiText = context.getString(R.string.wifi_open_now);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
            }
            statusIcon = R.drawable.ic_push_wifi_off;
            buttonText = openWifiText;
            title = disabledTitle;
        } else {
            // For any other state the title and subtitle stay as the app name, and only the button
            // text is set here.
            buttonText = speedupText;
        }
        // Tags the activity Intent with the splash code chosen above: 10 only when connected,
        // otherwise 1.
        SplashSourceHelper.putSplashFrom(intent, splashFrom);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
        // Added to every Wi-Fi card Intent no matter which state was chosen.
        intent.putExtra("intent_key_disable_paper", true);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.ensureInit();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        // With FLAG_UPDATE_CURRENT and the fixed request code 10, each rebuild replaces the extras
        // of the existing activity PendingIntent. A tap therefore carries the splash code from the
        // latest build.
        remoteViews.setOnClickPendingIntent(R.id.lay_root, PendingIntent.getActivity(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // The icon chosen above: fail, on or off.
        remoteViews.setImageViewResource(R.id.iv_status, statusIcon);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The layout's TextViews receive the texts chosen above. setTextViewText accepts a
        // CharSequence, so the HTML-styled title keeps its styling.
        remoteViews.setTextViewText(R.id.tv_title, title);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            ReportHelper.report(null);
            AppUtils.ensureInit();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        remoteViews.setTextViewText(R.id.tv_subtitle, subtitle);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            AppUtils.ensureInit();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // The button text chosen by the branch above. No separate click target is set for the
        // button; the whole root layout handles the tap.
        remoteViews.setTextViewText(R.id.btn_operate, buttonText);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            FirstRunTracker.track();
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
        }
        return remoteViews;
    }
}
