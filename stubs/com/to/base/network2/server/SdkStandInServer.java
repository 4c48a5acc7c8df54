/*
 * STAND-IN: a small local server in place of the SDK's own server (its address is hidden in
 * SdkApiClient and cannot be had). It answers the actions the app's jobs send, from what each
 * request holds: doCommonUserInfo (trace id and user id), doCommonLoginHis, getPayAppConfigInfo
 * (app config with agreement/privacy addresses and switches; setSuspension sets its suspension
 * switch and notice; its config text carries the function guide's schedule_config, which
 * setSchedule sets), getJsonParam (remote parameters),
 * getPayPlanScene (ad scenes: none), doFeedbackInfo, doDotAction (events, heartbeat),
 * getServerTime, getCosSign with the PUT upload it signs, and the agreement/privacy pages.
 * Point the app at it with the system property tosdk.server=<base url> (see getBaseUrl()).
 * Run alone: java ... com.to.base.network2.server.SdkStandInServer [port]
 */
package com.to.base.network2.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Serves JSON answers to the SDK's POST actions, a signed one-time image upload, and the uploaded
 * files and policy pages, all from one HttpServer bound to loopback. handle sorts each exchange by
 * HTTP method: POST bodies become a parameter map, are logged in received, and are answered by
 * answerAction. getCosSign must come before the PUT it signs, since it issues the per-file token
 * that handleUpload consumes, and only after that upload can files/ return the bytes. The maps and
 * counters are shared across requests, and the volatile switches that setSuspension and
 * setSchedule change are read anew by every getPayAppConfigInfo answer.
 */
public class SdkStandInServer {

    /** One request the server received: its action and parameters. */
    public static class Received {
        /**
         * The request path with its leading slash removed, which is the action name, or "upload"
         * for a stored file.
         */
        public final String action;
        /**
         * A JSON null field is stored here as a null value, not as the text "null".
         */
        public final Map<String, String> params;

        Received(String action, Map<String, String> params) {
            this.action = action;
            this.params = params;
        }

        @Override
        public String toString() {
            return action + " " + params;
        }
    }

    private final HttpServer server;
    private final String baseUrl;
    /**
     * Without HTML escaping Gson writes characters such as = and & as they are, so URLs like
     * agreement?appId=x and an HTML suspension notice reach the app unaltered.
     */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Other threads read this list through getReceived, so it is synchronized, and iterating it
     * for a copy needs the list's own lock.
     */
    private final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());
    /**
     * Maps each appUserId to the user id it was first given, so repeat logins see the same id.
     */
    private final Map<String, Long> userIds = new ConcurrentHashMap<>();
    /**
     * File name to its upload token; each token is removed on its first use.
     */
    private final Map<String, String> uploadTokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * The first new appUserId gets 10001, the next distinct one 10002, and so on.
     */
    private final AtomicLong nextUserId = new AtomicLong(10001);
    private final AtomicLong nextFeedbackId = new AtomicLong(1);
    /**
     * These settings are volatile because a caller thread writes them while the server thread
     * reads them.
     */
    private volatile boolean suspension;
    private volatile String suspensionNotice = "";
    private volatile boolean scheduleOn = true;
    private volatile int scheduleCount = 3;
    private volatile int scheduleInterval = 30;

    private SdkStandInServer(int port) throws IOException {
        // Binding to the loopback address keeps the server reachable from this machine only; a
        // backlog of 0 leaves the queue length to the system.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The port is read back from the bound address, so a start with port 0 still yields the
        // real port in the URL.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // One context at the root receives every path, and handle routes them itself.
        server.createContext("/", this::handle);
    }

    /** Starts a server on the loopback address; port 0 picks a free port. */
    public static SdkStandInServer start(int port) throws IOException {
        SdkStandInServer standIn = new SdkStandInServer(port);
        standIn.server.start();
        return standIn;
    }

    /** The value for the system property tosdk.server. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public List<Received> getReceived() {
        // The snapshot is taken under the list's lock so it cannot be torn by a request being
        // recorded.
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets the service-suspension switch and notice (HTML) that getPayAppConfigInfo answers. */
    public void setSuspension(boolean on, String notice) {
        // A null notice becomes "", so the answer always carries a string.
        suspensionNotice = notice == null ? "" : notice;
        // The switch is written after the notice, so a request that already sees the switch on
        // also sees the new notice.
        suspension = on;
    }

    /** Sets the function guide's switch, count and interval (minutes) that the app config carries. */
    public void setSchedule(boolean on, int count, int interval) {
        scheduleOn = on;
        scheduleCount = count;
        scheduleInterval = interval;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Cutting the leading slash makes "/doDotAction" the action "doDotAction"; the query
            // string is not part of the path.
            String path = exchange.getRequestURI().getPath().substring(1);
            String method = exchange.getRequestMethod();
            // PUT is accepted only under upload/; any other PUT falls through to 405.
            if ("PUT".equals(method) && path.startsWith("upload/")) {
                handleUpload(exchange, path.substring("upload/".length()));
            } else if ("GET".equals(method)) {
                handleGet(exchange, path);
            } else if ("POST".equals(method)) {
                Map<String, String> params = readParams(exchange);
                // The request is logged before it is answered, so rejected and unknown actions
                // also appear in getReceived.
                received.add(new Received(path, params));
                answerAction(exchange, path, params);
            } else {
                send(exchange, 405, "text/plain", "method not allowed");
            }
        } catch (RuntimeException e) {
            // Runtime failures such as malformed JSON or bad URL encoding become a 500 carrying
            // the exception text, while IOExceptions go on to the HttpServer.
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private void answerAction(HttpExchange exchange, String action, Map<String, String> p) throws IOException {
        // LinkedHashMap keeps the keys in insertion order in the JSON answer.
        Map<String, Object> out = new LinkedHashMap<>();
        switch (action) {
            case "doCommonUserInfo": {
                String appUserId = p.get("appUserId");
                if (isEmpty(appUserId) || isEmpty(p.get("appId"))) {
                    send(exchange, 400, "text/plain", "appId and appUserId are required");
                    return;
                }
                // Example: appUserId "a" gets 10001 and then "b" gets 10002; a second call for "a"
                // finds 10001 and leaves the counter alone.
                Long userId = userIds.get(appUserId);
                if (userId == null) {
                    userId = nextUserId.getAndIncrement();
                    userIds.put(appUserId, userId);
                }
                // Each call makes a fresh trace id, which doCommonLoginHis and doDotAction then
                // require.
                out.put("traceId", UUID.randomUUID().toString());
                out.put("isMatched", false);
                out.put("channel", valueOf(p.get("channel")));
                out.put("adPlatform", "");
                out.put("adChannel", "");
                out.put("unionSite", "");
                out.put("userId", userId);
                out.put("isBindingUser", 0);
                out.put("userStatus", 0);
                break;
            }
            case "getPayAppConfigInfo": {
                String appId = valueOf(p.get("appId"));
                // appId "demo" with appVersion "1.2" gives "demo-1.2", and with no version it
                // gives "demo-".
                out.put("configId", appId + "-" + valueOf(p.get("appVersion")));
                Map<String, Object> schedule = new LinkedHashMap<>();
                schedule.put("switch", scheduleOn ? 1 : 0);
                schedule.put("count", scheduleCount);
                schedule.put("interval", scheduleInterval);
                // config is JSON text nested in the answer; with the defaults it reads
                // {"schedule_config":{"switch":1,"count":3,"interval":30}}.
                out.put("config", gson.toJson(Collections.singletonMap("schedule_config", schedule)));
                out.put("suspensionSwitch", suspension);
                out.put("suspensionNotice", suspensionNotice);
                // The appId goes into the query without URL encoding.
                out.put("userAgreementUrl", baseUrl + "agreement?appId=" + appId);
                out.put("privacyUrl", baseUrl + "privacy?appId=" + appId);
                out.put("statementSwitch", 1);
                out.put("statementText", "");
                break;
            }
            case "getJsonParam":
                out.put("id", "params-" + valueOf(p.get("appId")));
                out.put("params", new LinkedHashMap<String, Object>());
                break;
            // No scenes are offered, so the answer is the empty object {}.
            case "getPayPlanScene":
                break;
            case "getServerTime":
                out.put("serverTime", System.currentTimeMillis());
                break;
            case "doCommonLoginHis":
            case "doDotAction":
                // Both actions share this check, and an eventId that was sent comes back in the
                // answer.
                if (isEmpty(p.get("traceId"))) {
                    send(exchange, 400, "text/plain", "traceId is required");
                    return;
                }
                out.put("received", true);
                if (p.containsKey("eventId")) {
                    out.put("eventId", p.get("eventId"));
                }
                break;
            case "doFeedbackInfo":
                if (isEmpty(p.get("questionStr")) || isEmpty(p.get("phoneMsg"))) {
                    send(exchange, 400, "text/plain", "问题描述和联系方式不能为空");
                    return;
                }
                // Feedback ids count up from 1 and only move on valid submissions.
                out.put("feedbackId", nextFeedbackId.getAndIncrement());
                break;
            case "getCosSign": {
                // The name is random, so each signature allows a single new file; the upload URL
                // and the file URL differ only in their prefix.
                String name = UUID.randomUUID() + ".jpg";
                String token = UUID.randomUUID().toString();
                uploadTokens.put(name, token);
                out.put("uploadUrl", baseUrl + "upload/" + name);
                out.put("authorization", "StandIn " + token);
                out.put("fileUrl", baseUrl + "files/" + name);
                break;
            }
            default:
                // Unknown actions get 404 but stay in the received log.
                send(exchange, 404, "text/plain", "unsupported action: " + action);
                return;
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(out));
    }

    private void handleUpload(HttpExchange exchange, String name) throws IOException {
        // The token is removed before the header is checked, so a failed attempt also uses it up
        // and a new getCosSign is needed.
        String token = uploadTokens.remove(name);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (token == null || !("StandIn " + token).equals(auth)) {
            send(exchange, 403, "text/plain", "bad signature");
            return;
        }
        // The whole body is kept in memory under the signed name.
        files.put(name, readBody(exchange));
        // Only uploads that passed the check are logged.
        received.add(new Received("upload", Collections.singletonMap("name", name)));
        send(exchange, 200, "text/plain", "");
    }

    private void handleGet(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("files/")) {
            byte[] data = files.get(path.substring("files/".length()));
            if (data == null) {
                send(exchange, 404, "text/plain", "no such file");
                return;
            }
            // Stored files are always served as image/jpeg, whatever bytes were uploaded.
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(data);
            }
        } else if ("agreement".equals(path) || "privacy".equals(path)) {
            // The appId query on these URLs is not read; only the path chooses between the two
            // pages.
            String title = "agreement".equals(path) ? "用户协议" : "隐私政策";
            send(exchange, 200, "text/html; charset=utf-8",
                    "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                            + title + "</h1><p>本地测试服务器提供的" + title + "页面。</p></body></html>");
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    private Map<String, String> readParams(HttpExchange exchange) throws IOException {
        String body = new String(readBody(exchange), StandardCharsets.UTF_8);
        // String.valueOf turns a missing header into "null", which sends the body to form parsing
        // instead of throwing.
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> params = new LinkedHashMap<>();
        if (type.startsWith("application/json")) {
            // An empty body parses as an empty object; a JSON array or primitive leaves the map
            // empty.
            JsonElement element = JsonParser.parseString(body.isEmpty() ? "{}" : body);
            if (element.isJsonObject()) {
                JsonObject obj = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                    JsonElement value = entry.getValue();
                    // Primitives become their text, so 5 gives "5"; nested objects and arrays stay
                    // as JSON text.
                    params.put(entry.getKey(), value.isJsonNull() ? null
                            : value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        } else if (!body.isEmpty()) {
            // "a=1&b" gives a="1" and b=""; with a repeated key the last value wins.
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                // URLDecoder also turns + into a space.
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        }
        return params;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 at the end of the body, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // For HttpExchange, -1 means no body and 0 would mean a chunked body, so an empty string
        // is sent as -1.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        // Closing the stream completes the exchange.
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static boolean isEmpty(String value) {
        // The text "null" counts as empty, which catches clients that send a null field as a word.
        return value == null || value.isEmpty() || "null".equals(value);
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    public static void main(String[] args) throws IOException {
        // A port argument that is not a number makes parseInt throw before the server starts.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8731;
        // Nothing calls stop here, so the server goes on serving after main returns, until the
        // process ends.
        SdkStandInServer standIn = start(port);
        System.out.println("SDK stand-in server at " + standIn.getBaseUrl()
                + " (run the app with -Dtosdk.server=" + standIn.getBaseUrl() + ")");
    }
}
