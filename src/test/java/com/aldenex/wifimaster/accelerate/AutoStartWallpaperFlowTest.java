/*
 * Runs the first start against a local server whose address is handed over through the
 * tosdk.server system property, then inspects the Activities the main screen starts: a
 * live-wallpaper chooser naming LiveWallPaper, and AutoStartActivity. It drives AutoStartActivity
 * until its result shows, and checks that its back button leads to WifiOptimizeActivity with
 * is_auto set; a second launch in the same process must not start AutoStartActivity. setUp and
 * tearDown reset EventBus's default instance, the SharedPrefs cache and RxJava's io scheduler
 * around the test; the server is shared by the class.
 */
package com.aldenex.wifimaster.accelerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.StartApp;
import com.aldenex.wifimaster.ve.ay.AutoStartActivity;
import com.fanjun.keeplive.service.LiveWallPaper;
import com.lib.common.utils.SharedPrefs;
import com.to.base.network2.server.SdkStandInServer;

import accelerate.SpeedUpFlowTest;
import accelerate.WifiOptimizeActivity;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * First start from the launcher (stand-in server): the main screen offers the live wallpaper and
 * starts the auto speed-up, and when that ends (event 266) goes on to the automatic Wi-Fi optimise.
 * A second start runs no auto speed-up.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStartWallpaperFlowTest {
    private static SdkStandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SdkStandInServer.start(0);
        // Set before any launch, so the app reaches the local server from its first request.
        System.setProperty("tosdk.server", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("tosdk.server");
        server.stop();
    }

    @Before
    public void setUp() {
        // Screens left open by earlier tests would hear this test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Trampoline runs io work on the calling thread, so results are ready when the looper is
        // idled instead of arriving from another thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Lets the next click through, so the back button at the end is not held back by a
        // debounce left over from earlier clicks.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instances", new HashMap<>());
        SpeedUpFlowTest.installApps();
        // Declares Wi-Fi hardware on the device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, true);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        RxJavaPlugins.reset();
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instances", new HashMap<>());
    }

    @Test
    public void firstStartRunsTheAutoSpeedUpThenTheOptimiseAndASecondStartDoesNot() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity splash = StartApp.launch();
        StartApp.agree(StartApp.statement(splash));
        StartApp.allowPermissions(splash);
        StartApp.toMain(splash);
        // started() drains the queue, so each later call sees only Activities started since then.
        List<Intent> started = started();
        // get() throws if the main screen started no live-wallpaper intent.
        Intent wallpaper = started.stream()
                .filter(i -> WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(i.getAction())).findFirst().get();
        assertEquals(new ComponentName(app, LiveWallPaper.class),
                wallpaper.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        AutoStartActivity acc = Robolectric.buildActivity(AutoStartActivity.class,
                find(started, AutoStartActivity.class)).setup().get();
        // Six seconds of looper time let the auto speed-up run to its result view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TextView title = acc.findViewById(R.id.fl_result).findViewById(R.id.tv_title);
        assertEquals("已加速 3 个应用", title.getText().toString());
        // The same flag that ConsentGivenApp stores in StartFlowTest to mark a process that has
        // already run the auto speed-up.
        assertTrue(app.getSharedPreferences("cleaner_cache", 0).getBoolean("sp_key_has_auto_start_acc", false));

        acc.findViewById(R.id.iv_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // find returns null if no WifiOptimizeActivity was started, so this fails with
        // NullPointerException.
        assertTrue(find(started(), WifiOptimizeActivity.class).getBooleanExtra("is_auto", false));

        // Same process and preferences, so the flag stored in the first run applies.
        splash = StartApp.launch(); // the second start
        StartApp.allowPermissions(splash);
        StartApp.toMain(splash);
        assertNull(find(started(), AutoStartActivity.class));
    }

    /** The Activities started since the last call. */
    private static List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        // Pops started intents until the queue is empty.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            out.add(next);
        }
        return out;
    }

    private static Intent find(List<Intent> intents, Class<?> screen) {
        for (Intent intent : intents) {
            // Intents without a component, such as the wallpaper chooser, never match.
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
