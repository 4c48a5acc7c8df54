/*
 * Keeps a once-per-day "red dot" cycle for the resident notification and handles clicks on that
 * notification's entries. The red dot is stored in the "cleaner_cache" preferences as a date, a
 * comma and a state number. getRedDotState and isRedDotShownToday read that record,
 * saveRedDotState always stamps it with the current date, and updateRedDotState moves it through
 * 1, 2, 5, 11, 12, -1 and back to 1. registerNotificationReceiver attaches
 * NotificationClickReceiver to a package-specific action; each click opens the screen chosen by
 * the intent's splash source, collapses the status bar, advances the red dot when the click
 * matches the current state, and sends analytics. Separately, scheduleNotificationStat reports a
 * notification exposure half a second after it is called.
 */
package com.aldenex.wifimaster.service;

import accelerate.AccelerateDetailActivity;
import accelerate.CoolingScanActivity;
import accelerate.WifiOptimizeActivity;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.DateUtils;
import com.lib.common.utils.SharedPrefs;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.ay.WifiAntiRubNetActivity;
import com.aldenex.wifimaster.ve.ay.WifiSpeedTestActivity;

import me.drakeet.support.toast.ToastCompat;

import app.analytics.EventBuilder;
import app.sdk.core.report.ReportHelper;
import sdk.core.util.warning.LowApiWarningHelper;

import java.lang.reflect.Method;

public class ResidentNotificationHelper {

    /**
     * Joins the date and the state in the stored red dot record. saveRedDotState writes with it
     * and both readers split on it, so field 0 is always the date and field 1 the state.
     */
    private static final String SEPARATOR = ",";

    /**
     * Action string the receiver filters on, built from the package name plus a fixed suffix so it
     * is specific to this app. It is computed when the class is first loaded, so
     * BaseApplication.getInstance() must already return the application at that point.
     */
    protected static final String mainNotificationAction = BaseApplication.getInstance().getPackageName() + "_MAIN_NOTIFICATION_ACTION";

    /**
     * Posts a one-shot check that runs 500 ms later. new Handler() binds to the calling thread's
     * Looper, so this must be called from a thread that has one, such as the main thread;
     * otherwise the constructor throws.
     */
    protected static void scheduleNotificationStat() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Whether notifications are enabled is read when the runnable runs, not when it
                // was posted. Only when they are enabled are the show event and the NOTIFICATION
                // page exposure sent; with them disabled the runnable reports nothing.
                boolean enabled = NotificationManagerCompat.from(BaseApplication.getInstance()).areNotificationsEnabled();

                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.init();
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    LowApiWarningHelper.upload();
                }
                if (enabled) {
                    EventBuilder.create("resident_notification_show").send();

                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        ReportHelper.report(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        LowApiWarningHelper.upload();
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("hahaha");
                    }
                    StatisticReporter.reportPageExposure(AppSaPage.NOTIFICATION);

                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                    }
                }
            }
        }, 500);
    }

    /**
     * Advances the red dot one step. Reading the state first matters: with no usable record,
     * getRedDotState writes today's date with state 1, so the date check below then passes and
     * state 2 is saved. With a record from an earlier day, the computed step is discarded and
     * state 1 is saved instead, so the cycle restarts each day.
     */
    public static void updateRedDotState() {
        if (Build.VERSION.SDK_INT < 21) {
            LowApiWarningHelper.upload();
        }
        int oldState = getRedDotState();

        if (Build.VERSION.SDK_INT < 21) {
            LowApiWarningHelper.upload();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        int newState;

        // Fixed cycle 1 → 2 → 5 → 11 → 12 → -1. Any other value, -1 included, maps to 1, so the
        // call after reaching -1 starts over. For example, a stored state of 5 dated today becomes
        // 11, and a stored 12 becomes -1.
        switch (oldState) {
            case 1:
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.init();
                }
                newState = 2;
                break;
            case 2:
                newState = 5;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    LowApiWarningHelper.upload();
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.init();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                break;
            case 5:
                newState = 11;
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                break;
            case 11:
                newState = 12;
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                }
                break;
            case 12:
                newState = -1;
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    LowApiWarningHelper.upload();
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                break;
            default:
                newState = 1;
                break;
        }

        // Only a record dated today keeps its progress. Because saveRedDotState always writes the
        // current date, either branch leaves a record that isRedDotShownToday accepts until the
        // date changes.
        if (isRedDotShownToday()) {
            saveRedDotState(newState);

            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.init();
                LowApiWarningHelper.upload();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
        } else {
            // A record from an earlier day is replaced with state 1 rather than the computed step.
            // For example, yesterday's state 11 becomes today's 1, not 12.
            saveRedDotState(1);

            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }

    }

    /**
     * True only when the record has at least two comma-separated fields and the first equals
     * DateUtils.getCurrentDate(). The state field is not parsed here.
     */
    private static boolean isRedDotShownToday() {
        // Reads the same preferences file and key that saveRedDotState writes, so the three
        // methods must keep these names in step. updateRedDotState and the click receiver both use
        // the result to decide whether today's progress is kept.
        SharedPrefs sharedPrefs = SharedPrefs.getInstance("cleaner_cache");
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
        String prefString = sharedPrefs.getStringOrDefault("SP_KEY_NOTIFICATION_RED_DOT", ""); //expiry key,state int

        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            LowApiWarningHelper.upload();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
        }
        // String.split drops trailing empty fields, so a record that ends in the separator has
        // only one field and counts as not today.
        String[] split = prefString.split(SEPARATOR);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            LowApiWarningHelper.upload();
        }
        //记录的key等于当前的key
        return split.length >= 2 &&
                split[0].equals(DateUtils.getCurrentDate());
    }

    /**
     * @return 已记录的小红点类型；如果没有记录，写入1并返回1
     */
    public static int getRedDotState() {
        // Unlike isRedDotShownToday, this does not compare the date. It returns the last saved
        // state even when that record is from an earlier day.
        SharedPrefs sharedPrefs = SharedPrefs.getInstance("cleaner_cache");
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        String prefString = sharedPrefs.getStringOrDefault("SP_KEY_NOTIFICATION_RED_DOT", ""); //expiry key,state int
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        String[] split = prefString.split(SEPARATOR);

        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            LowApiWarningHelper.upload();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            AppUtils.init();
        }

        // A record without both fields is replaced by today's date with state 1 before returning.
        // That write is why calling this method can change what isRedDotShownToday reports
        // afterwards.
        if (split.length < 2) {
            saveRedDotState(1);

            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                LowApiWarningHelper.upload();
                ReportHelper.report(null);
            }
            return 1;
        }

        int state;
        // A non-numeric state field falls back to 1, but unlike the branch above the stored record
        // is left unchanged. A stored -1 parses normally and is returned as -1.
        try {
            state = Integer.valueOf(split[1]);
        } catch (NumberFormatException e) {
            state = 1;
        }

        return state;
    }


    /**
     * Each call registers a new NotificationClickReceiver on the application context, and nothing
     * here unregisters it. It should therefore run once per process; a second call would handle
     * every click twice.
     */
    public static void registerNotificationReceiver(Application application) {
        IntentFilter intentFilter = new IntentFilter();
        if (Build.VERSION.SDK_INT < 21) {
            LowApiWarningHelper.upload();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
        // A broadcast must carry exactly this action string to be delivered to the receiver.
        intentFilter.addAction(mainNotificationAction);

        if (Build.VERSION.SDK_INT < 21) {
            LowApiWarningHelper.upload();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // From Android 13 (TIRAMISU) the registration passes RECEIVER_NOT_EXPORTED, so only
        // broadcasts from this app are delivered. That flag does not exist on earlier levels,
        // which use the two-argument overload instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(new NotificationClickReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(new NotificationClickReceiver(), intentFilter);
        }

        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            LowApiWarningHelper.upload();
            ReportHelper.report(null);
        }
    }

    /**
     * Overwrites the whole record with the current date and the given state. For example, state 11
     * is stored as the current date, a comma, then 11. No caller can keep an older date through
     * this method.
     */
    private static void saveRedDotState(int state) {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance("cleaner_cache");

        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            LowApiWarningHelper.upload();
        }

        sharedPrefs.putString("SP_KEY_NOTIFICATION_RED_DOT", DateUtils.getCurrentDate() + SEPARATOR + state);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            AppUtils.init();
        }
    }

    /**
     * Runs on each broadcast carrying mainNotificationAction. The splash source type read from the
     * intent decides which screen opens. It also decides whether the red dot advances, because the
     * red dot states 1, 2, 5, 11 and 12 use the same numbers as the entry types.
     */
    static class NotificationClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A type not listed in the switch below falls to the default branch. That branch opens
            // nothing and leaves the label null, so no element click is reported for it.
            int splashType = SplashSourceHelper.getSplashFrom(intent);

            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                LowApiWarningHelper.upload();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
            }
            String reportElementContentNotification;
            switch (splashType) {
                // Types 1 and 3 both open MainActivity. Types 3 and 10 are not part of the red dot
                // cycle, so clicks on them never advance it.
                case 1:
                case 3:
                    Intent startIntent = new Intent();
                    if (Build.VERSION.SDK_INT < 21) {
                        LowApiWarningHelper.upload();
                        ReportHelper.report(null);
                        DisplayHelper.dpToPx(32.0F);
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                    startIntent.setClass(context, MainActivity.class);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    // Copies the click's type into the new intent, so MainActivity receives 1 or 3
                    // as its launch source.
                    SplashSourceHelper.putSplashFrom(startIntent, splashType);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                        LowApiWarningHelper.upload();
                        DisplayHelper.dpToPx(32.0F);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    // A receiver's context is not an Activity, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK; without the flag the platform rejects the
                    // start.
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        LowApiWarningHelper.upload();
                        ReportHelper.report(null);
                        DisplayHelper.dpToPx(32.0F);
                        AppUtils.init();
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    context.startActivity(startIntent);
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        AppUtils.init();
                    }
                    // The label is only used for the element click report at the end of onReceive.
                    // Every branch that opens a screen sets one, while the default branch leaves
                    // it null.
                    reportElementContentNotification = context.getString(R.string.notification_main_clean);
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("kpopkcmlrj");
                        DisplayHelper.dpToPx(32.0F);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                        System.out.println("hahaha");
                        LowApiWarningHelper.upload();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        AppUtils.init();
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    break;
                case 2:
                    // The remaining entries start their screens through each activity's own start
                    // helper. Each passes the same type number that selected its branch.
                    AccelerateDetailActivity.start(context, 2);
                    if (Build.VERSION.SDK_INT < 21) {
                        AppUtils.init();
                        DebugLog.log("joajfger", "amvajroear");
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("hahaha");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        LowApiWarningHelper.upload();
                    }
                    reportElementContentNotification = context.getString(R.string.notification_speedup);
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    break;
                case 10:
                    WifiOptimizeActivity.start(context, 10);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.log("joajfger", "amvajroear");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                        System.out.println("hahaha");
                    }
                    reportElementContentNotification = context.getString(R.string.notification_net_opt);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.init();
                        System.out.println("kpopkcmlrj");
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                        LowApiWarningHelper.upload();
                        DisplayHelper.dpToPx(32.0F);
                    }
                    break;
                case 5:
                    CoolingScanActivity.start(context, 5);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("hahaha");
                    }
                    reportElementContentNotification = context.getString(R.string.notification_cool_down);
                    if (Build.VERSION.SDK_INT < 21) {
                        LowApiWarningHelper.upload();
                        DisplayHelper.dpToPx(32.0F);
                        System.out.println("hahaha");
                        AppUtils.init();
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    break;
                case 12:
                    WifiAntiRubNetActivity.start(context, 12);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        LowApiWarningHelper.upload();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        Toast.makeText(null, "jocrejdajre", 1);
                    }

                    reportElementContentNotification = context.getString(R.string.notification_anti_rub);
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        DisplayHelper.dpToPx(32.0F);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }

                    break;
                case 11:
                    WifiSpeedTestActivity.start(context, 11);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("kpopkcmlrj");
                    }
                    reportElementContentNotification = context.getString(R.string.notification_speed_test);
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                        LowApiWarningHelper.upload();
                    }
                    break;
                default:
                    reportElementContentNotification = null;
                    break;
            }
            // Runs for every type, unknown ones included, after the activity start has been
            // requested.
            collapseStatusBar(context);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                LowApiWarningHelper.upload();
            }

            // Red dot handling. If no record is dated today, the state restarts at 1 and the
            // foreground notification is refreshed. Otherwise only a click whose type equals the
            // current state advances it. For example, with state 5 a click of type 5 moves the
            // state to 11 and refreshes, while a click of type 2 leaves state 5 and does no
            // refresh.
            boolean redDotShownToday = isRedDotShownToday();
            if (!redDotShownToday) {
                saveRedDotState(1);
                //Red dot state not recorded today
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    LowApiWarningHelper.upload();
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.init();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
                ForegroundNotifications.refreshForegroundNotification();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                }
            } else if (splashType == getRedDotState()) {
                //Red dot state recorded today, and the click came from the current red dot
                updateRedDotState();
                if (Build.VERSION.SDK_INT < 21) {
                    LowApiWarningHelper.upload();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.init();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                }
                ForegroundNotifications.refreshForegroundNotification();

                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    LowApiWarningHelper.upload();
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
            // The click detail event is sent for every type, unknown ones included, with the raw
            // type number as the from parameter.
            EventBuilder.create("resident_notification_click_detail").addParam("from", String.valueOf(splashType)).send();

            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
            }

            // The page element click is only reported when a branch above set a label, so unknown
            // types produce the detail event but no element click.
            if (!TextUtils.isEmpty(reportElementContentNotification)) {
                StatisticReporter.reportElementClick(AppSaPage.NOTIFICATION, reportElementContentNotification);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.init();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    LowApiWarningHelper.upload();
                }
            }

        }
    }

    /**
     * Closes the notification shade by calling the status bar service through reflection. API 16
     * and below expose the method as collapse, later levels as collapsePanels. Any failure, such
     * as a null service, a missing method or a refused call, is caught and only printed, so the
     * caller carries on either way.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");

            if (Build.VERSION.SDK_INT < 21) {
                LowApiWarningHelper.upload();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.init();
            }
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }

            Method collapse;

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getClass().getMethod("collapse");

                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.init();
                    LowApiWarningHelper.upload();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                }
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                }
            }

            // Both reflected methods take no arguments, so invoke passes none; any exception it
            // throws is handled by the catch below.
            collapse.invoke(statusBarManager);

            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.init();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
    }
}
