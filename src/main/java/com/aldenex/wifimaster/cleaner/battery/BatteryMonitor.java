/*
 * Watches the battery percentage and opens a low-power notice when the level falls past one of
 * four fixed thresholds. The singleton keeps the level seen at the last call, and checkThresholds
 * compares it with a fresh reading from getCapacity. That reading comes from BatteryManager's
 * capacity property, or from the sticky battery-changed broadcast when the property gives nothing
 * usable. Each call reports at most one threshold, the highest one crossed.
 */
package com.aldenex.wifimaster.cleaner.battery;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.widget.Toast;

import app.notify.LowPowerNotifyActivity;
import app.sdk.core.FirstRunTracker;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

public class BatteryMonitor {
    /**
     * Ordered high to low. The loop breaks at the first match, so this order decides which
     * threshold gets reported.
     */
    private static final int[] thresholds = {20, 15, 10, 5};
    private static final BatteryMonitor instance = new BatteryMonitor();
    /**
     * Starts at 0, so the first call can never report a crossing, because 0 >= t fails for every
     * threshold. Each call then overwrites it with the current reading.
     */
    private int lastLevel = 0;

    private BatteryMonitor() {}

    public static BatteryMonitor getInstance() {
        return instance;
    }

    public void checkThresholds() {
        int currentLevel = getCapacity();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.check();
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
        }


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.check();
        }

        // First threshold crossed downwards since the previous check
        int hitThreshold = 0;
        // With lastLevel 17 and currentLevel 4, the value 20 fails because 17 < 20, and 15
        // matches. So 15 is reported even though 10 and 5 were also passed.
        for (int t : thresholds) {
            if (lastLevel >= t && currentLevel < t) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    System.out.println("hahaha");
                }
                hitThreshold = t;
                break;
            }
        }

        // 0 works as "no crossing" because every threshold is positive.
        if (hitThreshold > 0) {
            LowPowerNotifyActivity.start(BaseApplication.getInstance(), hitThreshold);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");

                ReportHelper.report(null);
                FirstRunTracker.getAppId();

                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.check();
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                DisplayHelper.dp2px(32.0F);
            }
        }

        // Updated whether or not a notice fired. A level that hovers below a threshold triggers it
        // only once, and it can trigger again only after a reading at or above it.
        lastLevel = currentLevel;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.check();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
    }

    /**
     * Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent and
     * registers nothing, giving 0 when there is none. Integer division scales the reading to a
     * percentage, so level 45 on scale 50 gives 90.
     */
    public int getBatteryLevel() {
        ContextWrapper cw = new ContextWrapper(BaseApplication.getInstance());
        Intent intent = cw.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return 0;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level * 100 / scale;
    }

    /**
     * The capacity property is only read from API 21 on. Older devices, and readings rejected
     * below, use the broadcast path instead.
     */
    public int getCapacity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager = (BatteryManager) BaseApplication.getInstance().getSystemService(Context.BATTERY_SERVICE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                System.out.println("hahaha");

                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                FirstRunTracker.getAppId();
                System.out.println("kpopkcmlrj");

                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dp2px(32.0F);

                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);

                AppUtils.check();

            }
            int level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                AppUtils.check();
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");

                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                DisplayHelper.dp2px(32.0F);

                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);

            }
            // A capacity of 0 or the error value counts as no reading and falls through to the
            // broadcast path.
            if (level != 0 && level != Integer.MIN_VALUE) {
                return level;
            }
        }
        return getBatteryLevel();
    }
}
