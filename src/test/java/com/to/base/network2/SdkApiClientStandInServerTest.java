/*
 * Runs SdkApiClient against a local SdkStandInServer. setUp starts the server on a free port,
 * points the tosdk.server system property at it, initializes SdkCore and the client, and clears
 * HttpClient.traceId so no earlier value remains. Tests call ServerApi.fetchServerTime or
 * SdkApiClient.initCommonUserInfo, then wait for the callback by polling while idling the main
 * looper. They check both what the callback received and what the server recorded. One test swaps
 * in a raw socket server that cuts an answer short, to check that the failure reaches the caller.
 */
package com.to.base.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.to.base.network2.server.SdkStandInServer;
import com.to.tosdk.ServerApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import app.sdk.impl.SdkCore;

/**
 * SdkApiClient sends its requests through HttpClient to the stand-in server that the system
 * property tosdk.server names, and reads the answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkApiClientStandInServerTest {
    private SdkStandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and getBaseUrl reports the one chosen.
        server = SdkStandInServer.start(0);
        // The property is set before SdkApiClient.init, and the dropped-connection test re-runs
        // init after changing it, so the client takes the address at init.
        System.setProperty("tosdk.server", server.getBaseUrl());
        SdkCore.init(RuntimeEnvironment.getApplication());
        HttpClient.traceId = null;
        SdkApiClient.init("demo_app", 0, "test_channel");
    }

    @After
    public void tearDown() {
        // Cleared so later test classes do not send requests to this stopped server.
        System.clearProperty("tosdk.server");
        server.stop();
    }

    @Test
    public void serverTimeIsReadAsMilliseconds() throws Exception {
        ServerTimeResult result = fetchServerTime();
        assertNull(result.error);
        // Passing within a minute of the local clock shows the server's answer was read as
        // milliseconds.
        assertTrue(Math.abs(System.currentTimeMillis() - result.time) < 60_000);
        assertEquals("getServerTime", server.getReceived().get(0).action);
    }

    @Test
    public void userInfoGivesTraceIdAndUserId() throws Exception {
        // A one-element array lets the anonymous callback store its answer. A null value means "no
        // answer yet" to the wait.
        final String[] answer = {null};
        SdkApiClient.initCommonUserInfo(new ResponseCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(int code, String message) {
                answer[0] = "failure " + code + " " + message;
            }
        });
        waitFor(() -> answer[0] != null);
        assertFalse(answer[0], answer[0].startsWith("failure"));
        assertFalse(TextUtils.isEmpty(HttpClient.traceId));
        assertEquals(10001L, SdkApiClient.getUserId());
        SdkStandInServer.Received request = server.getReceived().get(0);
        assertEquals("doCommonUserInfo", request.action);
        assertEquals("demo_app", request.params.get("appId"));
        assertEquals(SdkApiClient.getAppUserId(), request.params.get("appUserId"));
    }

    @Test
    public void connectionDroppedDuringTheAnswerReachesTheCallerAsAFailure() throws Exception {
        // A server that sends the head of an answer and then closes the connection mid-body.
        try (ServerSocket dropping = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Reads request lines up to the blank line that ends the headers. It then promises a
            // 100-byte body but writes only the 14 characters of {"serverTime":, and closing the
            // socket cuts the answer short.
            Thread serverThread = new Thread(() -> {
                try (Socket socket = dropping.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    String line;
                    while ((line = in.readLine()) != null && !line.isEmpty()) {
                    }
                    OutputStream out = socket.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"serverTime\":".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (IOException ignored) {
                }
            });
            serverThread.start();
            System.setProperty("tosdk.server", "http://127.0.0.1:" + dropping.getLocalPort() + "/");
            SdkApiClient.init("demo_app", 0, "test_channel");

            ServerTimeResult result = fetchServerTime();
            // Time stays 0 and the failure arrives with code -1, the code the client uses for a
            // read that fails partway.
            assertEquals(0, result.time);
            assertTrue(String.valueOf(result.error), result.error != null && result.error.startsWith("-1 "));
            // Bounded so a server thread stuck in accept cannot hang the test.
            serverThread.join(5_000);
        }
    }

    /** Records what fetchServerTime hands back: the time, or the failure as "code message". */
    private static final class ServerTimeResult implements ServerApi.ServerTimeCallback {
        /**
         * Zero means no answer yet, which is how fetchServerTime tells when to stop waiting.
         */
        long time;
        String error;

        @Override
        public void onServerTime(long serverTimeMs) {
            time = serverTimeMs;
        }

        @Override
        public void onFailure(int code, String message) {
            error = code + " " + message;
        }
    }

    private static ServerTimeResult fetchServerTime() throws Exception {
        ServerTimeResult result = new ServerTimeResult();
        ServerApi.fetchServerTime(result);
        // Stops on either callback. If neither arrives in time, the result comes back empty and
        // the caller's assertions report it.
        waitFor(() -> result.time != 0 || result.error != null);
        return result;
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each round so callbacks
     * posted there can run. On timeout it returns quietly and leaves the failure to the test's
     * assertions.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
