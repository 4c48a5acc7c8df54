/*
 * Checks the guide MainActivity shows after a function screen closes. A local SDK server is
 * started once for the class, and its base URL is passed in through the "tosdk.server" property.
 * setUp and tearDown reset the static EventBus, the debounce flag, the prefs cache and the loaded
 * schedule config, so each test loads the config again. finishSpeedUp opens the speed-up screen
 * from the main screen and presses back. The first test writes a recent permission-dialog time and
 * waits for the config, so the function guide appears and opens cooling. The second does neither
 * and gets the permission dialog.
 */
package com.aldenex.wifimaster.ve.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.ay.PermissionActivity;
import com.lib.common.utils.SharedPrefs;
import com.to.base.network2.server.SdkStandInServer;

import accelerate.AccelerateDetailActivity;
import accelerate.CoolingScanActivity;
import app.adconfig.ScheduleConfig;
import app.sdk.core.AppConfigManager;
import app.sdk.core.SdkBackgroundJobsTest;
import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/**
 * After a function ends, the main screen's guide recommends the next one and its button opens it.
 * The guide's switch, count and interval come with the app config of the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncGuideFlowTest {
    private static SdkStandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server bind any free port; getBaseUrl then reports it.
        server = SdkStandInServer.start(0);
        System.setProperty("tosdk.server", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops, so later test classes do not use a dead
        // address.
        System.clearProperty("tosdk.server");
        server.stop();
    }

    @Before
    public void setUp() {
        // Screens left open by earlier tests would hear this test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instances", new HashMap<>());
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Clearing the loaded settings and the loaded flag makes the next test wait for a new
        // config request.
        ReflectionHelpers.setStaticField(ScheduleConfig.class, "settings", null);
        AppConfigManager.configLoaded = false;
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instances", new HashMap<>());
    }

    /** Runs a speed-up from the main screen and leaves it. */
    private MainActivity finishSpeedUp() {
        // The main screen is set up first, so it is the activity that receives the result when the
        // speed-up screen closes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccelerateDetailActivity.start(main, 0);
        AccelerateDetailActivity speedUp = Robolectric.buildActivity(AccelerateDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        speedUp.findViewById(R.id.iv_left).performClick();
        // Showing the dialog is posted to the main looper, so it must run before the caller looks
        // for the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void guideAfterSpeedUpOpensCooling() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission dialog was shown a moment ago, so this time the function guide shows.
        app.getSharedPreferences("cleaner_cache", 0).edit()
                .putLong("sp_key_permission_guide_last_time", System.currentTimeMillis()).commit();
        // Blocks until the config the app requested at startup has loaded, because the guide's
        // switch and count come from it.
        SdkBackgroundJobsTest.waitFor(() -> AppConfigManager.configLoaded); // the app config requested at the start
        MainActivity main = finishSpeedUp();

        // The function guide is found by its fragment tag "functions_dialog".
        FuncGuideDialog dialog = (FuncGuideDialog) main.getSupportFragmentManager().findFragmentByTag("functions_dialog");
        View view = dialog.getView();
        assertEquals("手机降温", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        view.findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        // Skips earlier starts in the queue until CoolingScanActivity appears; if it never starts,
        // next becomes null and the test fails with an exception.
        while (!CoolingScanActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    @Test
    public void missingSettingsFirstShowThePermissionDialog() {
        // No recent permission-dialog time is stored here, so the permission dialog comes before
        // the function guide.
        MainActivity main = finishSpeedUp();
        PermissionDialog dialog = (PermissionDialog) main.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        dialog.getView().findViewById(R.id.tv_action).performClick();
        assertEquals(PermissionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
