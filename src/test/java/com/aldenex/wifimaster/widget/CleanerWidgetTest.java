/*
 * Tests CleanerAppWidgetProvider and WidgetManager through Robolectric's shadow AppWidgetManager.
 * Creating a widget runs the provider's update, which marks the widget as added, shows the app
 * name and puts a click on the root view that starts SplashActivity. A disable broadcast clears
 * the "added" flag. A separate test checks that MainActivity's status card asks to pin the widget
 * once an optimization-done event arrives and the activity resumes. The "cleaner_cache"
 * preferences are cleared around every test so nothing stored there leaks between tests.
 */
package com.aldenex.wifimaster.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.data.BooleanHolder;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.ay.SplashActivity;
import com.lib.common.utils.SharedPrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CleanerWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName provider = new ComponentName(app, CleanerAppWidgetProvider.class);

    /**
     * Runs both before and after each test, so a test starts clean even if the previous one failed
     * midway.
     */
    @Before
    @After
    public void clearCache() {
        // SharedPrefs keeps its preferences objects across tests.
        SharedPrefs.getInstance("cleaner_cache").clear();
    }

    @Test
    public void updateMarksWidgetAddedTapOpensAppAndRemovalClearsIt() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget delivers the provider's first update, which is where the flag, the label
        // and the click are set.
        int id = widgets.createWidget(CleanerAppWidgetProvider.class, R.layout.cleaner_app_widget);
        assertTrue(WidgetManager.getInstance().isWidgetAdded());
        assertEquals("WiFi大师", ((TextView) ((ViewGroup) widgets.getViewFor(id)).getChildAt(0)).getText().toString());

        // The click PendingIntent that onUpdate set on R.id.root, as the launcher fires it.
        PendingIntent tap = PendingIntent.getBroadcast(app, 888,
                new Intent(app, CleanerAppWidgetProvider.class).setAction("app_widget_click_action"), PendingIntent.FLAG_NO_CREATE);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so a non-null result
        // shows that the update registered one with request code 888 and this action. Sending it
        // delivers the click to the provider.
        assertNotNull(tap);
        tap.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The broadcast is addressed to the provider, as happens when the last widget instance is
        // removed.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(provider));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(WidgetManager.getInstance().isWidgetAdded());
    }

    @Test
    public void tapOnAPlacedWidgetOpensTheApp() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(CleanerAppWidgetProvider.class, R.layout.cleaner_app_widget);
        // The first update is the only one the widget gets; its root must carry the click.
        widgets.getViewFor(id).performClick();
        // The idle runs the broadcast the click sent, so the provider has started its activity
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void wifiStatusCardAsksToPinWidgetAfterOptimization() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // With pinning supported, the shadow accepts the card's pin request and creates a widget.
        // The provider therefore ends with exactly one id.
        widgets.setRequestPinAppWidgetSupported(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // WifiOptimizeActivity posts this when an automatic optimization ends; the status card asks
        // for the widget on its next resume.
        EventBus.getDefault().post(new BooleanHolder(true));
        // The card checks for the widget on resume, so the activity is paused and resumed after
        // the event is posted.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(provider).length);
        // The activity is taken through its full teardown so its subscriptions and fragments do
        // not carry into later tests.
        main.pause().stop().destroy();
    }
}
