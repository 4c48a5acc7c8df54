package com.aldenex.wifimaster.accelerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.AutoStartActivity;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.fanjun.keeplive.service.LiveWallPaper;
import com.lib.common.utils.SharedPrefs;

import accelerate.SpeedUpFlowTest;
import accelerate.WifiOptimizeActivity;
import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * First start: the main screen offers the live wallpaper, waits for the auto speed-up, and when
 * that ends (event 266) goes on to the automatic Wi-Fi optimise.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStartWallpaperFlowTest {

    @Before
    public void setUp() {
        // Screens left open by earlier tests would hear this test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instances", new HashMap<>());
        SpeedUpFlowTest.installApps();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, true);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        RxJavaPlugins.reset();
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instances", new HashMap<>());
    }

    @Test
    public void wallpaperThenAutoSpeedUpThenAutoOptimise() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent wallpaper = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, wallpaper.getAction());
        assertEquals(new ComponentName(app, LiveWallPaper.class),
                wallpaper.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        AutoStartActivity.launch(main, 0);
        AutoStartActivity acc = Robolectric.buildActivity(AutoStartActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TextView title = acc.findViewById(R.id.fl_result).findViewById(R.id.tv_title);
        assertEquals("已加速 3 个应用", title.getText().toString());
        assertTrue(app.getSharedPreferences("cleaner_cache", 0).getBoolean("sp_key_has_auto_start_acc", false));

        acc.findViewById(R.id.iv_left).performClick();
        Intent optimise = shadowOf(main).getNextStartedActivity();
        while (!WifiOptimizeActivity.class.getName().equals(optimise.getComponent().getClassName())) {
            optimise = shadowOf(main).getNextStartedActivity();
        }
        assertTrue(optimise.getBooleanExtra("is_auto", false));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
