/*
 * Sets the app config to CONFIG and opens an AppActivity landing page, then calls
 * FeedsPopupManager.shouldShowPopup. It checks the popup view, the keep-screen-on flag and the
 * counters kept in the cleaner_cache preferences. Both tests steer the rules by writing those
 * preference keys directly. resetPopups and set are public static, and FeedsBottomBarFlowTest uses
 * them too, because the manager, the store and SharedPrefs are process-wide singletons that would
 * otherwise carry another test's state.
 */
package com.aldenex.wifimaster.function.node.feeds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.aldenex.wifimaster.R;
import com.baidu.mobads.sdk.api.AppActivity;
import com.lib.common.utils.SharedPrefs;
import com.to.base.network2.AppConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import app.sdk.core.AppConfigManager;

/** Popup A: the app config's scene decides when the landing page of a feed item shows the node. */
@RunWith(RobolectricTestRunner.class)
public class FeedsPopupRulesTest {

    /**
     * The scene enables node 1002 with a 60-minute interval, at most 2 shows and 2 triggers per
     * show. The node's downloadUrl host is a placeholder that FeedsBottomBarFlowTest rewrites to
     * its local server.
     */
    public static final String CONFIG = "{\"scene_config\":{\"enabled\":true,\"nodeIds\":[1002],\"intervalMinutes\":60,"
            + "\"maxShowCount\":2,\"minTriggerCount\":2},\"nodes\":[{\"id\":1002,\"title\":\"超大字体\","
            + "\"subtitle\":\"字大看得清\",\"packageName\":\"com.example.bigfont\",\"downloadUrl\":\"http://localhost/bigfont.apk\"}]}";

    /**
     * The same singleton in every test, which is why setUp resets its fields.
     */
    private final FeedsPopupManager manager = FeedsPopupManager.getInstance();
    private AppActivity landing;

    @Before
    public void setUp() throws Exception {
        // Reset runs before the config is set, so the manager's nulled sceneConfig is read again
        // from this config.
        resetPopups();
        AppConfigManager.appConfig = AppConfig.parse(new JSONObject().put("config", CONFIG).toString());
        // The popup is later searched for inside this activity's views, so it must exist before
        // shouldShowPopup is called.
        landing = Robolectric.buildActivity(AppActivity.class).setup().get(); // a feed item's landing page
    }

    @After
    public void tearDown() {
        AppConfigManager.appConfig = null;
    }

    /** The popups and their store are singletons: make them start from this test's application. */
    @SuppressWarnings("unchecked")
    public static void resetPopups() throws Exception {
        // Order matters: the cached instances are cleared before getInstance, or it would return a
        // preferences object from an earlier test's application.
        Field cache = SharedPrefs.class.getDeclaredField("instances");
        cache.setAccessible(true);
        ((Map<String, ?>) cache.get(null)).clear();
        set(FeedsPopupStore.class, null, "cacheStore", SharedPrefs.getInstance("cleaner_cache"));
        // Nulling these makes the manager read the scene, item and downloader again instead of
        // keeping an earlier test's.
        for (String name : new String[]{"sceneConfig", "currentItem", "downloader"}) {
            set(FeedsPopupManager.class, FeedsPopupManager.getInstance(), name, null);
        }
    }

    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones; pass a
     * null target for a static field.
     */
    public static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void popupShowsOnTheLandingPageOnceTriggeredAndWaitsTheInterval() {
        // Trace: trigger count 0 to 1, below minTriggerCount 2, so false; the next call makes it
        // 2, so true.
        assertFalse(manager.shouldShowPopup()); // first trigger, two needed
        assertTrue(manager.shouldShowPopup());
        // The popup appears after a delay; 1.5 s of main-looper time covers it.
        idle(Duration.ofMillis(1500));
        View popup = landing.findViewById(R.id.fl_container);
        assertEquals("超大字体", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        // The landing page's window keeps the screen on while the popup is shown.
        assertTrue((landing.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // A show resets the trigger count to 0 and raises the show count to 1, still below
        // maxShowCount 2.
        assertEquals(0, prefs().getInt("sp_key_node_feeds_popup_trigger_count", -1));
        assertEquals(1, prefs().getInt("sp_key_node_feeds_popup_count", 0));

        // Closing removes the popup container from the landing page.
        popup.findViewById(R.id.iv_close).performClick();
        assertNull(landing.findViewById(R.id.fl_container));
        // Trigger count goes 0 to 1 here and to 2 on the next call; both are refused because the
        // last show is under 60 minutes old.
        assertFalse(manager.shouldShowPopup());
        assertFalse(manager.shouldShowPopup()); // triggered enough, but the hour has not passed
        // With the last show moved an hour back, the third trigger passes all rules: triggers at
        // least 2, shows 1 of 2, interval over.
        hourPassed();
        assertTrue(manager.shouldShowPopup());
    }

    @Test
    public void popupStopsAtTheMaxCountAndForAnInstalledApp() {
        // Show count 2 equals maxShowCount, so five triggers are not enough.
        prefs().edit().putInt("sp_key_node_feeds_popup_count", 2).putInt("sp_key_node_feeds_popup_trigger_count", 5).apply();
        assertFalse(manager.shouldShowPopup());

        // Show count 1 would allow a show, so the refusal that follows comes from the node's
        // package being installed.
        prefs().edit().putInt("sp_key_node_feeds_popup_count", 1).apply();
        PackageInfo bigFont = new PackageInfo();
        bigFont.packageName = "com.example.bigfont";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bigFont);
        assertFalse(manager.shouldShowPopup());
        // Waits past the 1.5 s delay seen above, so a late popup would be caught.
        idle(Duration.ofSeconds(2));
        assertNull(landing.findViewById(R.id.fl_container));
    }

    private static void hourPassed() {
        // 61 × 60 × 1000 = 3,660,000 ms, one minute past the 60-minute interval, so the check is
        // not on its boundary.
        prefs().edit().putLong("sp_key_node_feeds_popup_time", System.currentTimeMillis() - 61 * 60 * 1000L).apply();
    }

    /**
     * Opens the same file name that resetPopups hands to FeedsPopupStore, so the counters written
     * here are the ones the manager reads.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cleaner_cache", Context.MODE_PRIVATE);
    }

    /**
     * Advances the main looper's clock and runs the tasks that fall due, such as the delayed
     * popup.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
