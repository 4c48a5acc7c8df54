/*
 * Drives the notification-clean screen under Robolectric by feeding notifications by hand to a
 * test-built OptNotificationService and reading what NotificationManageActivity shows. reset runs
 * before and after each test, so the activity and service are torn down and the static count and
 * the Butter Knife debounce flag are restored before the next screen is built. post installs a
 * package entry, with or without the system flag, before adding its notification, which lets the
 * service tell ordinary apps from system apps and from this app. The tests cover the counted
 * title, the clean button cancelling everything, the result fragment after the animations run, and
 * the route to settings when listener access is missing.
 */
package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.service.OptNotificationService;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.notification.NotificationCleanFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanFlowTest {

    /**
     * JUnit makes a new instance for each test, so each test reads the application of its own run.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null in tests that never start the service; reset checks for null before destroying
     * it.
     */
    private ServiceController<OptNotificationService> service;
    private ActivityController<NotificationManageActivity> screen;

    @Before
    @After
    public void reset() {
        // The bus and the count are static: unregister this test's subscribers.
        if (screen != null) {
            // The controller from setup() is resumed, so it steps back down through pause and stop
            // before destroy, as a real activity would.
            screen.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
        // Without this the next test would start from a leftover value, such as the 3 left by the
        // cleaning test.
        OptNotificationService.otherNotificationCount = 0;
        // Butter Knife's click debounce is static; a click whose re-enable never ran blocks ours.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * The value is the flattened package/class form of the listener's ComponentName, the form the
     * platform keeps in this secure setting.
     */
    private void grantListenerAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + OptNotificationService.class.getName());
    }

    /** Another app (system or not, installed) or this app posts a notification the listener sees. */
    private void post(String pkg, int id, boolean system) {
        // This app's own package is already installed, so only other packages get a package entry.
        if (!pkg.equals(app.getPackageName())) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // Only FLAG_SYSTEM marks a package as a system app here, so "android.system.ui" is the
            // one system poster.
            info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        Notification n = new Notification.Builder(app, "c").setContentTitle(pkg).build();
        // The shadow only stores the notification; the posted callback is then called by hand, as
        // the system would call it.
        shadowOf(service.get()).addActiveNotification(pkg, id, n);
        service.get().onNotificationPosted(service.get().getActiveNotifications()[0]);
    }

    private void idleAnimations() {
        // Advances virtual main-looper time by 5 seconds, so timed animations finish without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private void assertResultShown(NotificationManageActivity activity) {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_result) instanceof CommonCleanResultFragment);
    }

    @Test
    public void cleanScreenCountsOtherAppsNotificationsAndCleaningCancelsThem() {
        // Access is granted before the listener connects, so the service sees it already enabled.
        grantListenerAccess();
        service = Robolectric.buildService(OptNotificationService.class).create();
        // No system binds the listener in a test, so the connect callback is called directly.
        service.get().onListenerConnected();
        // Of these four posts, only chat and shop count, which gives the 2 in the title; the
        // system package and this app's own notification are left out.
        post("com.example.chat", 1, false);
        post("com.example.shop", 2, false);
        post("android.system.ui", 3, true);
        post(app.getPackageName(), 4, false);

        screen = Robolectric.buildActivity(NotificationManageActivity.class).setup();
        NotificationManageActivity activity = screen.get();
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("发现 2 条打扰通知", title.getText().toString());
        // A notification arriving while the screen is open reaches it as the count event.
        post("com.example.mail", 5, false);
        // The count update is delivered through the main looper, so it has to run before the title
        // is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发现 3 条打扰通知", title.getText().toString());

        activity.findViewById(R.id.tv_action).performClick();
        // All five active notifications are gone, including the system app's one and this app's
        // own one, not only the three that were counted.
        assertEquals(0, service.get().getActiveNotifications().length);
        idleAnimations();
        assertResultShown(activity);
    }

    @Test
    public void headerShowsItsTitleAndItsBackArrowCloses() {
        // No access is granted and no service is built here; the test only checks the header.
        screen = Robolectric.buildActivity(NotificationManageActivity.class).setup();
        View header = screen.get().findViewById(R.id.header_view);
        assertEquals("通知栏清理", ((TextView) header.findViewById(R.id.title_ftv)).getText().toString());
        header.findViewById(R.id.iv_left).performClick();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void withoutAccessOpenSendsToSettingsAndStartsListenerOnReturn() {
        screen = Robolectric.buildActivity(NotificationManageActivity.class).setup();
        NotificationManageActivity activity = screen.get();
        // Without listener access, the intro's animations must run out before the clean fragment
        // is in place.
        idleAnimations();
        // The intro's animation hands over to the clean screen, which offers to open access.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_clean) instanceof NotificationCleanFragment);
        TextView action = activity.findViewById(R.id.tv_action);
        assertEquals("立即开启", action.getText().toString());
        action.performClick();
        // Started activities form a queue, so the order of these two checks must match the launch
        // order: the guide first, then the settings page.
        assertEquals(FreeGuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // The user grants access; the system binds the listener.
        grantListenerAccess();
        // Listing the listener as a running service is what the screen finds when it resumes.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, OptNotificationService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        screen.pause().resume();
        // On resume with access granted, the screen starts the listener service itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OptNotificationService.class.getName(), started.getComponent().getClassName());
        idleAnimations();
        assertResultShown(activity);
    }
}
