/*
 * Runs popup B end to end. A loopback HttpServer serves a four-byte body as bigfont.apk, and
 * FeedsPopupRulesTest.CONFIG is rewritten to download from it. After an AppActivity landing page
 * opens and FeedsPopupReceiver.init runs, clicking the bottom bar shows the start toast, leaves no
 * popup container, and within a few seconds starts an installer VIEW intent. The test then
 * registers a launcher activity for the node's package and broadcasts PACKAGE_ADDED. It expects
 * state 101 in the PayloadHolder posted on the default EventBus, and a launch of that activity.
 */
package com.aldenex.wifimaster.function.node.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.data.PayloadHolder;
import com.aldenex.wifimaster.function.node.feeds2.FeedsPopupRulesTest;
import com.baidu.mobads.sdk.api.AppActivity;
import com.to.base.network2.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import app.sdk.core.AppConfigManager;

/** Popup B: a bottom bar on a feed item's landing page downloads and installs the node's app, then opens it. */
@RunWith(RobolectricTestRunner.class)
public class FeedsBottomBarFlowTest {

    /**
     * Matches the packageName of node 1002 in CONFIG; the install broadcast and launcher lookup
     * depend on it.
     */
    private static final String PKG = "com.example.bigfont";
    /**
     * Last PayloadHolder posted on the default EventBus; null until onNodeChanged runs, which
     * would fail the state check.
     */
    private PayloadHolder installed;

    @Before
    public void setUp() throws Exception {
        // Shared store and manager are reset first; then the receiver's own cached fields are
        // nulled so init reads this test's config and builds a new downloader.
        FeedsPopupRulesTest.resetPopups();
        for (String name : new String[]{"sceneConfig", "scene", "downloader"}) {
            FeedsPopupRulesTest.set(FeedsPopupReceiver.class, FeedsPopupReceiver.getInstance(), name, null);
        }
        // The default bus is process-wide, so tearDown must unregister, or later posts would reach
        // this finished test instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The config is a static field; clearing it keeps this test's server URL out of later
        // tests.
        AppConfigManager.appConfig = null;
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onNodeChanged(PayloadHolder payload) {
        installed = payload;
    }

    @Test
    public void bottomBarDownloadsAndInstallsTheNodeAndOpensTheInstalledApp() throws Exception {
        // Port 0 lets the system pick a free port; binding to loopback keeps the server local. A
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/bigfont.apk", exchange -> {
            byte[] apk = {'P', 'K', 3, 4};
            // The declared length matches the array, so the client reads exactly four bytes and
            // the exchange then closes.
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        try {
            String config = FeedsPopupRulesTest.CONFIG.replace("http://localhost/",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // The parser gets a JSON object whose config field holds the CONFIG JSON as a string.
            AppConfigManager.appConfig = AppConfig.parse(new JSONObject().put("config", config).toString());
            AppActivity landing = Robolectric.buildActivity(AppActivity.class).setup().get();
            // init runs after the landing page exists; 500 ms of main-looper time lets any work it
            // posted run.
            FeedsPopupReceiver.getInstance().init();
            idle(Duration.ofMillis(500));

            landing.findViewById(R.id.cl_container_bottom).performClick();
            // Duration.ZERO runs only tasks already due, enough for the click's toast.
            idle(Duration.ZERO);
            assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
            assertNull(landing.findViewById(R.id.fl_container));
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            Intent installer = null;
            // The download finishes off the main thread, so the loop both sleeps real time and
            // advances the looper: at most 100 × 50 ms, about five seconds. If nothing starts,
            // installer stays null and the next line fails.
            for (int i = 0; i < 100 && installer == null; i++) {
                Thread.sleep(50);
                idle(Duration.ofMillis(50));
                installer = app.getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
        } finally {
            // In finally, so the port is released even when an assertion fails; 0 means no wait
            // for open exchanges.
            server.stop(0);
        }

        // A launcher component com.example.bigfont.Main for the package the node installs.
        ComponentName launcher = new ComponentName(PKG, PKG + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // An activity with a MAIN/LAUNCHER filter is what a launch-intent lookup for PKG can find;
        // without it nothing could be opened.
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);
        // PACKAGE_ADDED carries the package in a package: URI, the form the platform uses for this
        // broadcast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PKG)));
        idle(Duration.ofMillis(500));
        // 101 is the node state the posted payload must carry once the package is added.
        assertEquals(101, installed.node.state);
        assertEquals(launcher, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    /**
     * idleFor advances the main looper's clock by the duration and runs every task that falls due
     * in it.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
