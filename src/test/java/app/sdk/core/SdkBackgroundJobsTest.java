/*
 * Runs the SDK's background work after consent against a local SdkStandInServer. AgreedApp starts
 * the server, points the tosdk.server property at it, stores consent, grants location with a
 * network fix and clears static SDK state before WiFiApp.onCreate runs. PlaceGeocoder answers
 * address lookups. Each test then polls the server's recorded requests while idling the main
 * looper: the login history with coordinates and address, a heartbeat after thirty foreground
 * seconds, and the suspension dialog that follows the server switch. After each test the server
 * stops and the heartbeat scheduler is shut down and cleared.
 */
package app.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.aldenex.wifimaster.WiFiApp;
import com.aldenex.wifimaster.ve.ay.AboutActivity;
import com.to.base.network2.HttpClient;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.server.SdkStandInServer;
import com.to.tosdk.SdkInitializer;
import com.to.tosdk.R;
import com.to.tosdk.statement.ServiceSuspensionDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.sdk.impl.SdkCore;

/** The SDK's background parts after consent against the stand-in server: location, heartbeat, suspension notice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkBackgroundJobsTest.AgreedApp.class, shadows = SdkBackgroundJobsTest.PlaceGeocoder.class)
public class SdkBackgroundJobsTest {
    /**
     * Static: the AgreedApp that Robolectric builds for each test starts the server, and the tests
     * read it.
     */
    static SdkStandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    /** A process started after the user agreed, with location allowed and a network fix. */
    public static class AgreedApp extends WiFiApp {
        @Override
        public void onCreate() {
            try {
                server = SdkStandInServer.start(0);
            } catch (IOException e) {
                // onCreate cannot throw IOException, so the failure is rethrown unchecked and the
                // test application fails to start.
                throw new UncheckedIOException(e);
            }
            // The address is read back from the running server and handed to the SDK through this
            // system property.
            System.setProperty("tosdk.server", server.getBaseUrl());
            // commit writes consent at once, before super.onCreate, so the SDK starts as for a
            // user who has already agreed.
            getSharedPreferences("sp_name_tosdk", MODE_PRIVATE).edit()
                    .putBoolean("sp_key_is_app_statement_agreed", true).commit();
            shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            // A network fix at 22.54, 113.95 becomes the last known location; the login test
            // expects these values back as strings.
            Location fix = new Location(LocationManager.NETWORK_PROVIDER);
            fix.setLatitude(22.54);
            fix.setLongitude(113.95);
            ShadowLocationManager location = shadowOf((LocationManager) getSystemService(LOCATION_SERVICE));
            location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            location.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
            // Process-wide state left by the earlier tests of this class; a new process has none.
            ReflectionHelpers.setStaticField(SdkInitializer.class, "started", false);
            ReflectionHelpers.setStaticField(SdkApiClient.class, "initInProgress", false);
            ReflectionHelpers.<List<?>>getStaticField(SdkApiClient.class, "pendingRequests").clear();
            ReflectionHelpers.setField(SdkCore.getActivityTracker(), "startedCount", 0);
            // Config and trace id are cleared, so waits on configLoaded and traceId see only this
            // run's values.
            AppConfigManager.appConfig = null;
            AppConfigManager.configLoaded = false;
            HttpClient.traceId = null;
            // Called last, so the SDK starts only once the server, consent, location and cleared
            // statics are in place.
            super.onCreate();
        }
    }

    /** The platform's geocoding service: the address of the fix. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * volatile: the lookup may run on a worker thread while the test thread reads the flag.
         */
        static volatile boolean askedOnMainThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // |= keeps the flag true once any call has run on the main looper.
            askedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("深圳市");
            address.setAddressLine(0, "广东省深圳市南山区科技园");
            return Collections.singletonList(address);
        }
    }

    @After
    public void stopServerAndHeartbeat() {
        System.clearProperty("tosdk.server");
        server.stop();
        // HeartBeatReporter is a singleton, so its scheduler is stopped and nulled rather than
        // left ticking into the next test.
        ReflectionHelpers.<ExecutorService>getField(HeartBeatReporter.getInstance(), "scheduler").shutdownNow();
        ReflectionHelpers.setField(HeartBeatReporter.getInstance(), "scheduler", null);
    }

    @Test
    public void loginHistoryCarriesTheFixAndItsAddress() {
        // The login history is sent in the background; waitFor polls for up to ten seconds.
        waitFor(() -> !received("doCommonLoginHis").isEmpty());
        Map<String, String> login = received("doCommonLoginHis").get(0).params;
        assertEquals("22.54", login.get("latitude"));
        assertEquals("113.95", login.get("longitude"));
        // Province, city and position come from the address PlaceGeocoder returns.
        assertEquals("广东省", login.get("province"));
        assertEquals("深圳市", login.get("city"));
        assertEquals("广东省深圳市南山区科技园", login.get("position"));
        assertFalse(PlaceGeocoder.askedOnMainThread); // the lookup can block, so it keeps off the UI thread
    }

    @Test
    public void heartbeatGoesOutAfterThirtySecondsInTheForeground() throws Exception {
        HeartBeatReporter reporter = HeartBeatReporter.getInstance();
        ExecutorService scheduler = ReflectionHelpers.getField(reporter, "scheduler");
        scheduler.shutdownNow(); // its one-second ticks are run by hand from here
        // Waiting for termination makes sure no scheduled tick is still running when the count is
        // zeroed.
        scheduler.awaitTermination(5, TimeUnit.SECONDS);
        ReflectionHelpers.setField(reporter, "heartBeatCount", 0L);
        // Waits until the SDK's start-up has set HttpClient.traceId before timing heartbeats.
        waitFor(() -> !TextUtils.isEmpty(HttpClient.traceId));
        // A resumed activity puts the app in the foreground for the reporter.
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        // 29 foreground ticks, one short of a heartbeat.
        tick(reporter, 29);
        screen.pause().stop();
        tick(reporter, 5); // seconds in the background do not count
        // Gives any heartbeat 300 ms to reach the server before the test asserts that none came.
        sleepAndIdle(300);
        assertTrue(heartbeats().isEmpty());
        screen.start().resume();
        // The 30th foreground tick: 29 + 1 = 30, with the five background ticks left out.
        tick(reporter, 1);
        waitFor(() -> !heartbeats().isEmpty());
        // The heartbeat's value is the count of foreground seconds, 30.
        assertEquals("30", heartbeats().get(0).params.get("value"));
    }

    @Test
    public void suspensionNoticeShowsOnceOnEachScreenWhileTheServerSwitchIsOn() {
        waitFor(() -> AppConfigManager.configLoaded); // the start-up load, switch off
        // Turns the switch on with an HTML notice; the dialog must show the text without the tags.
        server.setSuspension(true, "<b>系统维护</b>，暂停服务");
        load();
        List<ServiceSuspensionDialog> dialogs = suspensionDialogs();
        // Exactly one suspension dialog on a newly built screen.
        assertEquals(1, dialogs.size());
        TextView notice = dialogs.get(0).getView().findViewById(R.id.tv_notice);
        assertEquals("系统维护，暂停服务", notice.getText().toString());

        // With the switch off, a fresh load leaves new screens without the dialog.
        server.setSuspension(false, "");
        load();
        assertTrue(suspensionDialogs().isEmpty());
    }

    private void load() {
        // configLoaded is cleared first, so the wait sees this load finish and not an earlier one.
        AppConfigManager.configLoaded = false;
        AppConfigManager.loadAppConfig(app, null);
        waitFor(() -> AppConfigManager.configLoaded);
    }

    private static List<ServiceSuspensionDialog> suspensionDialogs() {
        // Builds a new screen and idles the looper, so a posted dialog is added before the
        // fragments are read.
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ServiceSuspensionDialog)
                .map(f -> (ServiceSuspensionDialog) f).collect(Collectors.toList());
    }

    private static List<SdkStandInServer.Received> received(String action) {
        return server.getReceived().stream().filter(r -> action.equals(r.action)).collect(Collectors.toList());
    }

    private static List<SdkStandInServer.Received> heartbeats() {
        // Heartbeats are told apart from other doDotAction events by this event id.
        return received("doDotAction").stream().filter(r -> "1000000037".equals(r.params.get("eventId")))
                .collect(Collectors.toList());
    }

    /**
     * Each run stands for one second of the reporter's schedule.
     */
    private static void tick(Runnable reporter, int seconds) {
        for (int i = 0; i < seconds; i++) {
            reporter.run();
        }
    }

    /**
     * Loops until ms have passed, idling the main looper on each pass so work posted there from
     * worker threads runs.
     */
    private static void sleepAndIdle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /**
     * Polls every 20 ms for up to ten seconds, then fails with timed out if done is still false.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            sleepAndIdle(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
