/*
 * Asserts the launcher start through StartApp's helpers in three cases: a fresh install that shows
 * the statement, a process whose ConsentGivenApp stored consent beforehand, and repeated pulls to
 * refresh on the Wi-Fi tab. resetStatics runs before and after each test and clears static caches
 * that would otherwise carry one test's Application into the next. Each test follows
 * StartApp.start's order: launch, consent when shown, answer the permission request, move to
 * MainActivity, then act on the page found by StartApp.currentPage. Assertions compare visible
 * texts in layout order, so they depend on both the strings and their order.
 */
package com.aldenex.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.ay.SplashActivity;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiMainFragment;
import com.lib.common.utils.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.sdk.core.AppConfigManager;

/** The start from the launcher: consent, permissions, splash, main screen with its tabs, Wi-Fi tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StartFlowTest {

    /** A process started after consent was given, and after the auto optimisation has run once. */
    public static class ConsentGivenApp extends WiFiApp {
        /**
         * The preferences are written before super.onCreate so the app's startup reads them as
         * already stored; commit() writes them synchronously.
         */
        @Override
        public void onCreate() {
            getSharedPreferences("sp_name_tosdk", MODE_PRIVATE).edit()
                    .putBoolean("sp_key_is_app_statement_agreed", true).commit();
            getSharedPreferences("cleaner_cache", MODE_PRIVATE).edit()
                    .putBoolean("sp_key_has_auto_start_acc", true).commit();
            // Reset to false so that a true value after super.onCreate can only come from the app
            // reading the stored flag; laterStartSkipsConsentAndStillBuildsTheTabs asserts it is
            // true.
            privacyAgreed = false;
            super.onCreate();
        }
    }

    /**
     * Runs both before and after every test, so even a failing test leaves the caches empty.
     */
    @Before
    @After
    @SuppressWarnings("unchecked")
    public void resetStatics() throws Exception {
        // SharedPrefs and the view-model factory keep a test's application for the next: drop it.
        Field cache = SharedPrefs.class.getDeclaredField("instances");
        cache.setAccessible(true);
        ((Map<String, ?>) cache.get(null)).clear();
        // The factory singleton is created with an Application; nulling it makes the next view
        // model get a factory built for the current one.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // Without a leftover config, each test goes through the statement's wait for the app
        // config again.
        AppConfigManager.appConfig = null;
    }

    /**
     * Returns an empty list when the page has no view with that id.
     */
    private static List<String> texts(Fragment page, int id) {
        return StartApp.texts(page.getView().findViewById(id));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void launcherStartGoesThroughConsentToTheWifiTab() {
        WiFiApp.privacyAgreed = false; // a fresh install: nothing stored, nothing agreed yet
        FragmentActivity splash = StartApp.launch();
        // The manifest's launcher Activity must be the splash.
        assertEquals(SplashActivity.class, splash.getClass());
        DialogFragment statement = StartApp.statement(splash);
        assertNotNull(statement);
        // Still false until the agree tap; agree() is what sets it.
        assertFalse(WiFiApp.privacyAgreed);

        StartApp.agree(statement);
        assertTrue(WiFiApp.privacyAgreed);
        // Not null means the splash made a permission request after consent.
        assertNotNull(StartApp.allowPermissions(splash));
        MainActivity main = StartApp.toMain(splash);

        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Four visible tabs, with only the WiFi tab selected and shown in brackets.
        assertEquals(Arrays.asList("[WiFi]", "资讯", "视频", "我的"), StartApp.tabs(main));
        Fragment page = StartApp.currentPage(main);
        assertEquals(WifiMainFragment.class, page.getClass());
        // Before connectAndScan the card shows the disconnected state.
        assertEquals(Arrays.asList("WiFi未连接", "连接附近WiFi，免费上网"), texts(page, R.id.fragment_wifi_status));

        StartApp.connectAndScan(main);
        assertEquals(Arrays.asList("WiFi已连接", "Home", "当前网络可以加速", "立即加速", "88%", "信号强度", "网络测速", "防蹭网"),
                texts(page, R.id.fragment_wifi_status));
        // Home, the connected network, is absent from the list; only the other two scan results
        // appear.
        assertEquals(Arrays.asList("Cafe", "Office"), texts(page, R.id.fragment_wifi_list));

        // Wi-Fi switched off in the system: the card says so and the list shows its Wi-Fi-off panel.
        WifiManager wifiManager = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // setWifiEnabled is deprecated, hence the method's SuppressWarnings; the test sends the
        // state-change broadcast itself, as the system would.
        wifiManager.setWifiEnabled(false);
        main.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        StartApp.idle(Duration.ofSeconds(1));
        assertEquals("WiFi已关闭", texts(page, R.id.fragment_wifi_status).get(0));
        assertEquals(Arrays.asList("WiFi已关闭，开启后查看附近WiFi", "立即开启"), texts(page, R.id.fragment_wifi_list));

        // 立即开启 turns the radio on; once the system reports it on, the app's scan fills the list.
        page.getView().findViewById(R.id.btn_enable).performClick();
        // The button's click changed the radio state through WifiManager.
        assertTrue(wifiManager.isWifiEnabled());
        main.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        StartApp.idle(Duration.ofSeconds(1));
        // The list is filled again from the scan results that connectAndScan left in the shadow.
        assertEquals(Arrays.asList("Cafe", "Office"), texts(page, R.id.fragment_wifi_list));
    }

    @Test
    @Config(application = ConsentGivenApp.class)
    public void everyPullOnTheWifiTabRescans() {
        // Consent is stored, so no statement is shown and the flow goes straight to permissions.
        FragmentActivity splash = StartApp.launch();
        StartApp.allowPermissions(splash);
        MainActivity main = StartApp.toMain(splash);
        StartApp.connectAndScan(main);
        Fragment page = StartApp.currentPage(main);
        WifiManager wifiManager = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A mutable copy, so each round can add a network on top of Home, Cafe and Office.
        List<ScanResult> around = new ArrayList<>(wifiManager.getScanResults());
        for (String found : new String[]{"Library", "Station"}) {
            // The last BSSID digit is the list size plus one: Library gets 04 and Station 05; a
            // single digit only covers sizes up to 8.
            around.add(StartApp.scan(found, "02:00:00:00:00:0" + (around.size() + 1), -70, "[ESS]"));
            // The new results are set before the pull, so a name appears only if that pull made
            // the app read the scan results again; the second round shows it is every pull and not
            // only the first.
            shadowOf(wifiManager).setScanResults(around);
            pull(page.getView().findViewById(R.id.refresh_layout));
            assertTrue(found, texts(page, R.id.fragment_wifi_list).contains(found));
        }
    }

    /** A finger drags the tab's content down and lets go. */
    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        // The drag runs down the horizontal centre of the layout.
        float x = layout.getWidth() / 2f;
        // Down at y 10, then ten moves from 60 to 600 in steps of 60, each 16 ms later, then up 16
        // ms after the last move.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 600; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, x, 600, 0));
        // Three seconds cover the refresh and the rescan it starts.
        StartApp.idle(Duration.ofSeconds(3));
    }

    @Test
    @Config(application = ConsentGivenApp.class)
    public void laterStartSkipsConsentAndStillBuildsTheTabs() {
        // True before any Activity exists, because ConsentGivenApp stored the agreed flag and the
        // app read it in onCreate.
        assertTrue(WiFiApp.privacyAgreed);
        FragmentActivity splash = StartApp.launch();
        assertNull(StartApp.statement(splash));

        // The location permission was refused before and is refused again.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Every permission is answered as denied.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                denied(asked.requestedPermissions.length));
        MainActivity main = StartApp.toMain(splash);

        assertEquals(4, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        Fragment page = StartApp.currentPage(main);
        assertEquals(WifiMainFragment.class, page.getClass());
        // With location refused, the Wi-Fi tab shows its grant-permission panel.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_grant_permission).getVisibility());
        assertEquals("开启定位权限，查看附近可用WiFi", texts(page, R.id.ll_grant_permission).get(0));
    }

    private static int[] denied(int count) {
        int[] results = new int[count];
        // PERMISSION_DENIED is -1, so the array cannot be left at its zero default, which means
        // granted.
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        return results;
    }
}
