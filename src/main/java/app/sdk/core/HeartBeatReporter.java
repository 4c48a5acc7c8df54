/*
 * Sends a heartbeat event once every intervalSeconds seconds of foreground time. start schedules
 * run once a second on a single named thread. run counts ticks only while the app is in the
 * foreground and sends whenever the count reaches a multiple of the interval. Foreground state
 * comes from the SdkCore activity tracker, to which the singleton registers itself as a listener
 * when it is constructed.
 */
package app.sdk.core;

import android.app.Activity;

import app.sdk.impl.SdkCore;
import com.lib.common.concurrent.ThreadFactoryBuilder;

import com.to.base.common.Logger;
import com.to.base.network2.EventRequest;
import com.to.base.network2.SdkApiClient;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 心跳上报逻辑
 */
public class HeartBeatReporter implements SdkCore.ActivityStateListener, Runnable {
    private static final int DEFAULT_INTERVAL_SECONDS = 30;
    private ScheduledExecutorService scheduler;
    /**
     * Also sent as the event's value.
     */
    private int intervalSeconds = DEFAULT_INTERVAL_SECONDS; // 默认时间
    /**
     * Counts foreground seconds only, so time adds up across separate foreground stretches. With
     * an interval of 30, 20 s in the foreground, a background spell, then 10 s more gives the
     * first send.
     */
    private long heartBeatCount;
    private EventRequest heartBeatRequest;
    /**
     * Volatile because listener callbacks write it while the scheduler thread reads it.
     */
    private volatile boolean inForeground;

    public static HeartBeatReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private HeartBeatReporter() {
        inForeground = SdkCore.getActivityTracker().isForeground();
        SdkCore.getActivityTracker().addListener(this);
    }

    private void sendHeartBeat() {
        // Built once, so the value is fixed at the interval in effect at the first send.
        if (heartBeatRequest == null) {
            heartBeatRequest = new EventRequest.Builder()
                    .setEventId("1000000037")
                    .setValue(String.valueOf(intervalSeconds))
                    .build();
        }
        SdkApiClient.doDotAction("", heartBeatRequest, null);
    }

    /**
     * Only the first call takes effect; a seconds value of zero or less falls back to 30. The log
     * line prints the raw argument, not the value used.
     */
    public synchronized void start(final int seconds) {
        if (scheduler != null) {
            Logger.log("ToSdk", "ExecutorService already started!");
            return;
        }
        intervalSeconds = seconds <= 0 ? DEFAULT_INTERVAL_SECONDS : seconds;
        scheduler = new ScheduledThreadPoolExecutor(1,
                new ThreadFactoryBuilder().setNameFormat("heart_beat-pool-%d").build());
        // With no initial delay the first tick runs at once, but the count starts at 1, so no
        // event is sent then unless the interval is 1.
        scheduler.scheduleAtFixedRate(this, 0, 1000, TimeUnit.MILLISECONDS);

        Logger.log("ToSdk", "start heart beat, interval = " + seconds);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        inForeground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Re-reads the tracker instead of setting false, since another activity may still be
        // started.
        inForeground = SdkCore.getActivityTracker().isForeground();
    }

    @Override
    public void run() {
        if (!inForeground) {
            return;
        }

        ++heartBeatCount;
        // With an interval of 30, events go out at counts 30, 60, 90 and so on.
        if (heartBeatCount % intervalSeconds == 0) {
            // 心跳
            sendHeartBeat();
            Logger.log("ToSdk", "upload heart beat, seconds = " + heartBeatCount);
        }
    }

    private static class InstanceHolder {
        private static final HeartBeatReporter INSTANCE = new HeartBeatReporter();
    }
}
