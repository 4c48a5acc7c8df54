/*
 * Runs two recurring background jobs on one shared single-thread scheduler: an hourly heartbeat
 * that sends an activity event to two analytics trackers, and a five-minute battery threshold
 * check. The class is a singleton obtained through getInstance. start must be called to create the
 * executor and schedule both tasks; later calls return without scheduling again. Both tasks start
 * immediately and, since they share one worker thread, never run at the same time.
 */
package com.aldenex.wifimaster.font;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.concurrent.ThreadFactoryBuilder;
import com.lib.common.utils.DebugLog;
import com.lib.sensors.SensorsTracker;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.cleaner.battery.BatteryMonitor;

import app.analytics.EventBuilder;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeatScheduler implements Runnable {
    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization makes that thread-safe without locking.
     */
    private static class Holder {
        private static final HeartBeatScheduler INSTANCE = new HeartBeatScheduler();
    }

    public static HeartBeatScheduler getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Null until the first start call and non-null afterwards, which is how start detects that it
     * already ran; no code in this class shuts it down.
     */
    private ScheduledExecutorService executor;

    /**
     * Synchronized so two threads calling start at once cannot both see a null executor and create
     * two pools.
     */
    public synchronized void start() {
        if (executor != null) {
            return;
        }
        // Core size 1 gives one named worker thread for both scheduled tasks, so a slow run of one
        // task delays the other.
        executor = new ScheduledThreadPoolExecutor(1,
                new ThreadFactoryBuilder().setNameFormat("heart_beat-pool-%d").build());
        // Initial delay 0 runs the heartbeat at once, then hourly from the start times; a run that
        // overruns makes the next one start late rather than overlap.
        executor.scheduleAtFixedRate(this, 0, 1, TimeUnit.HOURS);
        executor.scheduleAtFixedRate(periodicCheck, 0, 5, TimeUnit.MINUTES);
    }

    /**
     * Battery check scheduled every five minutes by start; under ScheduledExecutorService rules an
     * exception escaping run cancels all later runs of this task.
     */
    private Runnable periodicCheck = new Runnable() {
        @Override
        public void run(){
            BatteryMonitor.getInstance().checkThresholds();
            if (Build.VERSION.SDK_INT >= 21) {

            } else {
                System.out.println("hahaha");
                FirstRunTracker.getAppId();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger", "amvajroear");
            }
        }
    };
    /**
     * Hourly heartbeat: sends the same liveness signal through the EventBuilder pipeline and
     * through SensorsTracker, passing no properties to the latter.
     */
    @Override
    public void run() {
        EventBuilder.create("active_background_process").send();
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
        SensorsTracker.getInstance().trackEvent("protectProcess", null);
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            FirstRunTracker.getAppId();
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0f);
            System.out.println("hahaha");
        }
        doNothing();
        if (Build.VERSION.SDK_INT >= 21) {

        } else {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Private so the Holder instance is the only one.
     */
    private HeartBeatScheduler() {
    }

    private void doNothing() {
    }

}
