/*
 * post and dispatch wrap their arguments in a PendingRequest for execute. execute builds an OkHttp
 * request with buildRequest, enqueues it, and sends the outcome through deliver to the main-thread
 * handler. sign and upload instead block the calling thread and return their result directly. The
 * static traceId is read each time a request body is built.
 */
package com.to.base.network2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.to.base.common.Logger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * POSTs requests of the SDK to its server (url + action), as a form or as a JSON body, and hands
 * the answer to a ResponseCallback on the main thread. Once the server has given a trace id
 * (doCommonUserInfo), every request carries it.
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One client is shared so that calls reuse its connection pool; each connect and each read may
     * wait up to 15 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * Nothing in this class assigns it. While it is null or empty, requests go out without it.
     */
    public static String traceId;

    /**
     * A request held back until the trace id is known.
     */
    public static class PendingRequest {
        final String fullUrl;
        final String action;
        final Map<String, Object> params;
        final boolean isJson;
        final ResponseCallback<String> callback;

        public PendingRequest(String fullUrl, String action, Map<String, Object> params, boolean isJson, ResponseCallback<String> callback) {
            this.fullUrl = fullUrl;
            this.action = action;
            this.params = params;
            this.isJson = isJson;
            this.callback = callback;
        }

        public Map<String, Object> getParams() {
            return params;
        }
    }

    /**
     * Form POST to url + action; the callback may be null.
     */
    public static void post(String url, String action, Map<String, Object> params, ResponseCallback callback) {
        dispatch(url, action, false, params, callback);
    }

    public static void dispatch(String url, String action, boolean isJson, Map<String, Object> params, ResponseCallback callback) {
        execute(new PendingRequest(url + action, action, params, isJson, callback));
    }

    public static void execute(final PendingRequest request) {
        Request httpRequest;
        // A malformed address makes OkHttp throw IllegalArgumentException here, and it is reported
        // through the callback as code -1.
        try {
            httpRequest = buildRequest(request.fullUrl, request.params, request.isJson);
        } catch (IllegalArgumentException e) {
            deliver(request.callback, -1, null, "bad url: " + request.fullUrl);
            return;
        }
        Logger.log("HttpClient", "request", request.action, request.params);
        // Both callbacks below run on OkHttp worker threads; only deliver moves the result to the
        // main thread.
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.log("HttpClient", "failure", request.action, e);
                deliver(request.callback, -1, null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // Reading the body can fail after the headers have arrived; that failure is
                    // reported like a network error, with code -1.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    Logger.log("HttpClient", "failure", request.action, e);
                    deliver(request.callback, -1, null, String.valueOf(e.getMessage()));
                    return;
                }
                Logger.log("HttpClient", "response", request.action, response.code(), body);
                if (response.isSuccessful()) {
                    deliver(request.callback, response.code(), body, null);
                } else {
                    // Error statuses pass the body as the message, or the status text when the
                    // body is empty; an HTTP/1.1 404 with no body gives onFailure(404, "Not
                    // Found").
                    deliver(request.callback, response.code(), null, TextUtils.isEmpty(body) ? response.message() : body);
                }
            }
        });
    }

    /**
     * Asks the server (synchronously: not on the main thread) for an upload signature.
     * Null when there is no answer.
     */
    public static SignedRequest sign(String url, String action, HashMap<String, Object> params) {
        try (Response response = client.newCall(buildRequest(url + action, params, false)).execute()) {
            // Non-2xx answers and a missing body both give null, the same as a network error.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return SignedRequest.parse(response.body().string());
        } catch (IOException | IllegalArgumentException e) {
            Logger.log("HttpClient", "sign failed", e);
            return null;
        }
    }

    /**
     * PUTs a file to the address of a signature (synchronously). Returns the HTTP status, -1 when
     * there is no answer.
     */
    public static int upload(SignedRequest signed, File file) {
        Request.Builder builder = new Request.Builder().url(signed.getUploadUrl())
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // The Authorization header is sent only when the signature carries one.
        if (!TextUtils.isEmpty(signed.getAuthorization())) {
            builder.header("Authorization", signed.getAuthorization());
        }
        // A file that cannot be read fails during the call and gives -1; any received status is
        // returned as it is, including non-2xx.
        try (Response response = client.newCall(builder.build()).execute()) {
            return response.code();
        } catch (IOException | IllegalArgumentException e) {
            Logger.log("HttpClient", "upload failed", e);
            return -1;
        }
    }

    private static Request buildRequest(String fullUrl, Map<String, Object> params, boolean isJson) {
        // The params are copied, so adding traceId never changes the caller's map, and a traceId
        // the caller passed wins.
        Map<String, Object> all = new HashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        if (!TextUtils.isEmpty(traceId) && !all.containsKey("traceId")) {
            all.put("traceId", traceId);
        }
        RequestBody body;
        if (isJson) {
            JSONObject json = new JSONObject();
            try {
                for (Map.Entry<String, Object> entry : all.entrySet()) {
                    // Null values become JSON null so the key is kept. A value JSONObject rejects,
                    // such as a NaN double, ends the loop, and the entries not yet added are left
                    // out.
                    json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
                }
            } catch (Exception e) {
                Logger.log("HttpClient", "json", e);
            }
            body = RequestBody.create(JSON, json.toString());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : all.entrySet()) {
                // Form values are sent as text: null becomes an empty string, and other values go
                // through String.valueOf.
                form.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        return new Request.Builder().url(fullUrl).post(body).build();
    }

    @SuppressWarnings("unchecked")
    private static void deliver(final ResponseCallback callback, final int code, final String body, final String message) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null message means success. execute wraps exception messages in
                // String.valueOf, so a failure whose exception has no message still reaches
                // onFailure, with the text null.
                if (message == null) {
                    callback.onSuccess(code, body);
                } else {
                    callback.onFailure(code, message);
                }
            }
        });
    }
}
