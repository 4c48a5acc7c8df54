/*
 * Runs as a notification listener that counts active notifications from other, non-system apps and
 * can clear all notifications on request. The service is registered on the app's event bus for as
 * long as it exists. Each posted or removed notification, and each start command, triggers a
 * recount that is stored in a static field and published under code 263. An incoming code 264
 * clears all notifications, but only while the connected flag, maintained by the listener
 * lifecycle callbacks, shows the listener is bound. Static helpers let UI code check whether the
 * user has granted notification access and open the settings screen where it is granted.
 */
package com.aldenex.wifimaster.service;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.widget.Toast;

import com.lib.common.events.EventMessage;
import com.lib.common.events.EventBusHelper;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

import org.greenrobot.eventbus.Subscribe;

/**
 * NotificationListenerService appeared in API 18, so the class is marked as targeting that level.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class OptNotificationService extends NotificationListenerService {
    /**
     * Last count computed by updateActiveCount; it is static so other code can read it without the
     * service instance, and stays zero until the first recount.
     */
    public static int otherNotificationCount;
    /**
     * True only between onListenerConnected and onListenerDisconnected; cancelAll checks it so it
     * asks the system to clear notifications only while bound.
     */
    private boolean connected;

    /**
     * Tries the public notification-listener settings action first, and if no activity handles it,
     * falls back to the Settings app's access screen by explicit component. Returns true once an
     * activity was started, and false only when the fallback also throws.
     */
    public static boolean openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            if (Build.VERSION.SDK_INT >= 21) {

            } else {
                android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                AppUtils.refresh();
                System.out.println("kpopkcmlrj");
                FirstRunTracker.getAppId();
                DisplayHelper.dpToPx(32.0f);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 21) {

            } else {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                AppUtils.refresh();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            activity.startActivity(intent);
            if (Build.VERSION.SDK_INT >= 21) {

            } else {
                android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            }
            return true;
        } catch (ActivityNotFoundException aex) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Explicit component in the stock Settings package plus the fragment extra, used
                // only when the action above did not resolve.
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Called by the event bus for every EventMessage; only code 264 while connected clears
     * notifications, and all other codes are ignored.
     */
    @Subscribe
    public void cancelAll(EventMessage event) {
        if (event.getCode() == 264 && connected) {
            cancelAllNotifications();
            if (Build.VERSION.SDK_INT >= 21) {

            } else {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                DisplayHelper.dpToPx(32.0f);
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
        // Registering here and unregistering in onDestroy limits the bus subscription to the
        // service's lifetime, so events are not delivered to a destroyed instance.
        EventBusHelper.register(this);
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            FirstRunTracker.getAppId();
            android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32.0f);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
        }
        // Without this the bus would keep a reference to the destroyed service and keep calling
        // cancelAll on it.
        EventBusHelper.unregister(this);
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32.0f);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
            FirstRunTracker.getAppId();
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
        // Set after super so cancelAll starts acting only once the system has bound the listener.
        connected = true;
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0f);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            AppUtils.refresh();
            System.out.println("kpopkcmlrj");
            android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
        }
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            DisplayHelper.dpToPx(32.0f);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
        // Cleared so later 264 events are ignored until the listener reconnects.
        connected = false;
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
        }
        // Recounts from the full active list rather than adding one, so a repost or update of the
        // same notification does not inflate the count.
        updateActiveCount();
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            AppUtils.refresh();
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            FirstRunTracker.getAppId();
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Same full recount after a removal, so the count can only drop to match what is still
        // shown.
        updateActiveCount();
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0f);
            AppUtils.refresh();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Also recounts when the service receives a start command, so a count is published before
        // any notification changes.
        updateActiveCount();
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            AppUtils.refresh();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Reads the secure setting listing enabled notification listener components and reports
     * whether this app's package name appears in it; a missing (null) setting gives false.
     */
    public static boolean isListenerEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            AppUtils.refresh();
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0f);
        }
        final String pkgName = context.getPackageName();
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            DisplayHelper.dpToPx(32.0f);
        }
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        boolean pkgreturn = false;
        if (flat != null) {
            // Plain substring test over the whole setting value; for example, with a value
            // containing an entry for this app's package next to other apps' entries, contains
            // returns true.
            pkgreturn = flat.contains(pkgName);
            if (Build.VERSION.SDK_INT >= 21) {

            } else {
                DisplayHelper.dpToPx(32.0f);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
            }
        }
        return pkgreturn;
    }

    // counts active notifications of other, non-system apps and posts the count
    private void updateActiveCount() {
        // Starts from zero on every call, so the result reflects only notifications that are
        // active now.
        int count = 0;
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
        }
        // A null list leaves the count at zero; the list is fetched a second time for the loop.
        if (getActiveNotifications() != null) {
            for (StatusBarNotification sbn : getActiveNotifications()) {
                // Skips this app's own notifications and those of packages flagged as system apps;
                // for example, with one active notification each from this app, a system package
                // and a third-party app, count ends at 1.
                if (!getPackageName().equals(sbn.getPackageName()) && !isSystemPackage(sbn.getPackageName())) {
                    count++;
                    if (Build.VERSION.SDK_INT >= 21) {

                    } else {
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                    }
                }
            }
        }
        otherNotificationCount = count;
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0f);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
        }
        // Published on every recount, even when the value is unchanged, with code 263 and the
        // boxed count as payload.
        EventBusHelper.post(new EventMessage<>(263, Integer.valueOf(otherNotificationCount)));
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            DisplayHelper.dpToPx(32.0f);
        }
    }

    /**
     * True when the package carries FLAG_SYSTEM; a package the PackageManager cannot find is
     * treated as non-system, so its notifications are counted.
     */
    private boolean isSystemPackage(String packageName) {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(packageName, 0);
            if (Build.VERSION.SDK_INT >= 21) {

            } else {
                AppUtils.refresh();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0f);
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.getAppId();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                android.widget.Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                ReportHelper.report(null);
            }
            // Bitwise test of the single system flag; other flag bits set on the package do not
            // affect the result.
            return ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
