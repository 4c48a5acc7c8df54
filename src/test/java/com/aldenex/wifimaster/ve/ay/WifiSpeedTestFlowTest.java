/*
 * Runs the speed test end to end against a local HttpServer, with system properties pointing the
 * ping step at a local ping program and the download step at the server's URL. Each test gets a
 * new server and request counter from startServer, and stopServer clears the properties and stops
 * the server. The first test waits for the result page and checks the latency, speed and bandwidth
 * texts and the ad page opened on close; the other two either stop the server or switch the URL to
 * a 503 path, and expect the error toast with a download speed of -1 in SpeedTestViewModel.
 * waitForResultPage polls until either the result fragment or a toast appears.
 */
package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.viewmodel.SpeedTestViewModel;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.sdk.core.config.SpeedTestConfig;

/**
 * The speed test pings this machine with the stand-in stubs/bin/ping (the ping program setting),
 * downloads its file from a server here (the URL setting), the gauge plays, the ad loader never
 * answers, so the result page follows with the measured latency and speed; closing the page opens
 * the full-screen ad page. With the server gone, or answering with an error status, the download
 * fails into the code's own error.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSpeedTestFlowTest {
    /**
     * New for each test, bound to a free loopback port and stopped in stopServer.
     */
    private HttpServer server;
    /**
     * Counts requests that reach either path; it stays 0 when the server is down.
     */
    private final AtomicInteger downloads = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the server's default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/testfile", exchange -> {
            downloads.incrementAndGet();
            byte[] chunk = new byte[64 * 1024];
            // The body is 4 × 65536 = 262144 bytes, declared up front as a fixed length.
            exchange.sendResponseHeaders(200, 4L * chunk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < 4; i++) {
                    out.write(chunk);
                    out.flush();
                    // The pauses spread the body over at least about 80 ms, so the measured time
                    // is above zero.
                    Thread.sleep(20);
                }
            } catch (InterruptedException ignored) {
            }
        });
        server.createContext("/busy", exchange -> {
            downloads.incrementAndGet();
            byte[] page = "<html><body>503 Service Unavailable</body></html>".getBytes("UTF-8");
            // The error status is sent with a real body, so the client gets a full response and
            // must still treat it as failed.
            exchange.sendResponseHeaders(503, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                Thread.sleep(20);
                out.write(page);
            } catch (InterruptedException ignored) {
            }
        });
        server.start();
        // The path is resolved from the working directory the tests run in.
        System.setProperty(SpeedTestConfig.PROPERTY_PING_PROGRAM, new File("stubs/bin/ping").getAbsolutePath());
        // The port is read after start, because it is only known once port 0 has been bound.
        System.setProperty(SpeedTestConfig.PROPERTY_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/testfile");
    }

    @After
    public void stopServer() {
        // Cleared so later tests fall back to the configured defaults.
        System.clearProperty(SpeedTestConfig.PROPERTY_URL);
        System.clearProperty(SpeedTestConfig.PROPERTY_PING_PROGRAM);
        server.stop(0);
    }

    @Test
    public void pingDownloadThenResultPageThenFullScreenAd() throws Exception {
        WifiSpeedTestActivity activity = startSpeedTest();

        CommonCleanResultFragment result = waitForResultPage(activity);
        // The test made exactly one download request.
        assertEquals(1, downloads.get());
        String delay = ((TextView) activity.findViewById(R.id.tv_delay_v)).getText().toString();
        // Latency is whole milliseconds, such as "42ms".
        assertTrue(delay, delay.matches("\\d+ms"));
        String download = ((TextView) activity.findViewById(R.id.tv_download_v)).getText().toString();
        // Speed has two decimals and a KB or MB unit, such as "12.34MB/S".
        assertTrue(download, download.matches("\\d+\\.\\d\\d(KB|MB)/S"));
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = result.getView().findViewById(R.id.tv_title);
        TextView subtitle = result.getView().findViewById(R.id.tv_subtitle);
        assertEquals("下载速度 " + download, title.getText().toString());
        assertTrue(subtitle.getText().toString(), subtitle.getText().toString().matches("相当于 \\d+MB 带宽"));

        activity.findViewById(R.id.iv_left).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NativeAdWithFullScreenActivity.class.getName(), next.getComponent().getClassName());
        // From this screen, the ad page is opened with from_func 6.
        assertEquals(6, next.getIntExtra("from_func", -1));
    }

    @Test
    public void unreachableDownloadHostEndsInTheErrorToast() throws Exception {
        // With the server stopped before the test starts, the connection is refused and no request
        // is counted.
        server.stop(0);
        WifiSpeedTestActivity activity = startSpeedTest();

        assertNull(waitForResultPage(activity));
        assertEquals(0, downloads.get());
        SpeedTestViewModel viewModel = new ViewModelProvider(activity).get(SpeedTestViewModel.class);
        // The ping step does not depend on the server, so it still yields a latency of 0 or more.
        assertTrue(viewModel.pingLatency.getValue() >= 0);
        // A speed of -1 marks a failed download.
        assertEquals(-1L, (long) viewModel.downloadSpeed.getValue());
        assertEquals("网络不稳定，建议重新测速", ShadowToast.getTextOfLatestToast());
        // After the failure, the delay text shows the placeholder instead of the measured value.
        assertEquals("--ms", ((TextView) activity.findViewById(R.id.tv_delay_v)).getText().toString());
    }

    @Test
    public void downloadServerErrorEndsInTheErrorToast() throws Exception {
        // Overrides the URL that startServer set; stopServer clears it again afterwards.
        System.setProperty(SpeedTestConfig.PROPERTY_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/busy");
        WifiSpeedTestActivity activity = startSpeedTest();

        assertNull(waitForResultPage(activity));
        // The request does reach the server, unlike the stopped-server case.
        assertEquals(1, downloads.get());
        SpeedTestViewModel viewModel = new ViewModelProvider(activity).get(SpeedTestViewModel.class);
        assertEquals(-1L, (long) viewModel.downloadSpeed.getValue());
        assertEquals("网络不稳定，建议重新测速", ShadowToast.getTextOfLatestToast());
    }

    private WifiSpeedTestActivity startSpeedTest() {
        // The launch intent is popped from the application's queue, so the activity is built with
        // the extras the starter set.
        WifiSpeedTestActivity.start(RuntimeEnvironment.getApplication(), 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WifiSpeedTestActivity.class, intent).setup().get();
    }

    private CommonCleanResultFragment waitForResultPage(WifiSpeedTestActivity activity) throws Exception {
        CommonCleanResultFragment result = null;
        // Stops as soon as the result fragment exists or any toast has shown, or after 300 rounds
        // of 100 ms virtual plus 10 ms real time; it returns null when the error toast came first
        // or time ran out.
        for (int i = 0; i < 300 && result == null && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            result = (CommonCleanResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        }
        return result;
    }
}
