/*
 * Checks the path from the permission icons on MainActivity's Wi-Fi and mine tabs to
 * PermissionActivity, and two of that page's rows. setUp and tearDown clear the static EventBus
 * default instance and the SharedPrefs instance cache, so neither screens from earlier tests nor
 * their stored values leak into this one. The test taps both icons, builds the page from the last
 * intent, then grants the wallpaper permission and sets the live wallpaper through
 * WallpaperManager. A pause and resume makes the page check again, so its count falls from 2 to 1.
 * Finally it taps the free row and opens the guide that row launches.
 */
package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.fragment.MineToolsFragment;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiMainFragment;
import com.fanjun.keeplive.service.LiveWallPaper;
import com.lib.common.utils.SharedPrefs;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;

/** The permission icons of the Wi-Fi and mine tabs open the permission page, whose rows fix the settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionPageFlowTest {

    /**
     * With the default instance null, the next call to EventBus.getDefault() builds a new bus that
     * no earlier subscriber is on.
     */
    @Before
    public void setUp() {
        // Screens left open by earlier tests would hear this test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Butter Knife's debounce flag is static, so a click from another test whose re-enable
        // never ran would swallow the clicks here.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // An empty map makes SharedPrefs build new instances bound to this test's application.
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instances", new HashMap<>());
    }

    @After
    public void tearDown() {
        // Cleared again after the test, so test classes that run later also start without this
        // test's bus or prefs.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instances", new HashMap<>());
    }

    /**
     * Taps the icon in every attached fragment of the given class. If no such fragment is
     * attached, nothing is clicked and the result is whatever activity start is next in the queue,
     * or null.
     */
    private Intent clickPermissionIcon(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                View icon = f.getView().findViewById(R.id.iv_permissions);
                assertEquals(View.VISIBLE, icon.getVisibility());
                icon.performClick();
                // The click's posted work runs on the main looper and must finish before the
                // started activity is read.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Takes the next start from MainActivity's queue, so the two calls each read their own
        // tap's intent.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tabIconsOpenThePageAndItsRowsFixTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted while the main screen was set up finish, so the tab fragments have
        // their views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PermissionActivity.class.getName(), clickPermissionIcon(main, WifiMainFragment.class).getComponent().getClassName());
        Intent intent = clickPermissionIcon(main, MineToolsFragment.class);
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the intent the mine tab sent, so the page gets the same extras as on a
        // device.
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class, intent).setup();
        PermissionActivity page = controller.get();
        TextView content = page.findViewById(R.id.tv_content);
        // Both rows are still unfixed, hence the count 2.
        assertEquals("发现2项权限待修复，修复后可提升手机防护能力", content.getText().toString());

        // Paper row: the system's live-wallpaper page opens; the user sets the wallpaper and comes back.
        page.findViewById(R.id.paper).performClick();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(app).getNextStartedActivity().getAction());
        // setWallpaperComponent needs SET_WALLPAPER_COMPONENT, so the permission is granted first.
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, LiveWallPaper.class));
        // Going through pause and resume is what makes the page check the rows again after coming
        // back from the system page.
        controller.pause().resume();
        // Two seconds of virtual time let the delayed row update run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已修复", ((TextView) page.findViewById(R.id.paper).findViewById(R.id.tv_action)).getText().toString());
        // One row fixed out of two leaves 1.
        assertEquals("发现1项权限待修复，修复后可提升手机防护能力", content.getText().toString());

        // Free row: the notification-access settings open with the guide over them.
        page.findViewById(R.id.free).performClick();
        // The free row starts two activities, the guide first and the settings page second, so
        // they are read from the page's queue in that order.
        Intent guide = shadowOf(page).getNextStartedActivity();
        assertEquals(FreeGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(page).getNextStartedActivity().getAction());
        // The overlay is built from the guide intent to check the text that intent leads to.
        FreeGuideActivity overlay = Robolectric.buildActivity(FreeGuideActivity.class, guide).setup().get();
        assertEquals("开启WiFi大师免费权限，享受更多功能", ((TextView) overlay.findViewById(R.id.tv_desc)).getText().toString());
    }
}
