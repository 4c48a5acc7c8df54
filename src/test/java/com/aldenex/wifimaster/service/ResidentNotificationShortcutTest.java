package com.aldenex.wifimaster.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import accelerate.AccelerateDetailActivity;
import accelerate.CoolingScanActivity;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.ay.WifiAntiRubNetActivity;
import com.aldenex.wifimaster.ve.ay.WifiSpeedTestActivity;
import com.lib.common.utils.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResidentNotificationShortcutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void clearCache() {
        // SharedPrefs keeps its preferences objects across tests; the red dot lives there.
        SharedPrefs.getInstance("cleaner_cache").clear();
    }

    /** The posted resident notification's panel, as the status bar inflates it. */
    private View panel() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(13691).contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void eachShortcutOpensItsScreenAndTheRedDotMovesOn() {
        // As the home screen and the settings switch post it.
        ForegroundNotifications.showForegroundNotification();
        View panel = panel();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.iv_dot_main_clean).getVisibility());
        int[] shortcuts = {R.id.ll_main_clean, R.id.ll_speedup, R.id.ll_anti_rub, R.id.ll_speed_test, R.id.ll_cool_down};
        Class<?>[] screens = {MainActivity.class, AccelerateDetailActivity.class, WifiAntiRubNetActivity.class,
                WifiSpeedTestActivity.class, CoolingScanActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            // The broadcast reaches the receiver that WiFiApp registered at start.
            panel.findViewById(shortcuts[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // Clicks on the dotted shortcut moved the dot: clean -> speed-up -> cool-down -> speed test.
        View refreshed = panel();
        assertEquals(View.INVISIBLE, refreshed.findViewById(R.id.iv_dot_main_clean).getVisibility());
        assertEquals(View.VISIBLE, refreshed.findViewById(R.id.iv_dot_speed_test).getVisibility());
    }
}
