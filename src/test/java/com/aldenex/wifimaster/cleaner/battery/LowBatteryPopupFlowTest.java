/*
 * Waits for HeartBeatScheduler's start-up runs, then runs its private periodicCheck by hand
 * against shadow battery readings. At 22 % nothing starts. When the capacity property reads 0, the
 * level comes from the sticky broadcast (8 %), and LowPowerNotifyActivity starts with the 20 %
 * message. BatteryMonitor is a singleton, so its lastLevel is reset after each test.
 */
package com.aldenex.wifimaster.cleaner.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenex.wifimaster.font.HeartBeatScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ExecutorService;

import app.notify.LowPowerNotifyActivity;

/** WiFiApp's HeartBeatScheduler checks the battery every five minutes and opens the low-power popup. */
@RunWith(RobolectricTestRunner.class)
public class LowBatteryPopupFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetLastReading() {
        // BatteryMonitor outlives a single test; zeroing lastLevel keeps this test's last reading
        // from shaping the next test's first check.
        ReflectionHelpers.setField(BatteryMonitor.getInstance(), "lastLevel", 0);
    }

    @Test
    public void fallFromTwentyTwoToEightPercentOpensThePopupForTwentyPercent() throws Exception {
        HeartBeatScheduler scheduler = HeartBeatScheduler.getInstance();
        // The scheduler's first runs (at start-up, on its own thread) are over once this is.
        ReflectionHelpers.<ExecutorService>getField(scheduler, "executor").submit(() -> { }).get();
        // Fetched by reflection so the check can run at once, without waiting out the five-minute
        // period.
        Runnable fiveMinuteCheck = ReflectionHelpers.getField(scheduler, "periodicCheck");
        BatteryManager battery = app.getSystemService(BatteryManager.class);

        // 22 % is above the 20 % threshold, so the first check must start no activity.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 22);
        fiveMinuteCheck.run();
        assertNull(shadowOf(app).getNextStartedActivity());

        // No capacity reading: the level comes from the sticky battery broadcast (4 of 50 = 8 %).
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 0);
        // Sent as sticky, so a later lookup of ACTION_BATTERY_CHANGED still returns this intent
        // with level 4 and scale 50.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 4).putExtra(BatteryManager.EXTRA_SCALE, 50));
        // Trace: the previous reading was 22 and this one is 4 × 100 / 50 = 8, below 20, so this
        // run starts the popup.
        fiveMinuteCheck.run();
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(LowPowerNotifyActivity.class.getName(), popup.getComponent().getClassName());
        // Built from the exact intent the check started, so its extras reach the activity; setup
        // runs create, start and resume.
        LowPowerNotifyActivity shown = Robolectric.buildActivity(LowPowerNotifyActivity.class, popup).setup().get();
        ViewGroup content = shown.findViewById(android.R.id.content);
        // The message is the first child of the content root's first child; this index path
        // follows the popup's layout.
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("手机电量已低于20%，建议关闭后台应用以节省电量", message.getText().toString());
    }
}
