/*
 * Static HTTP client for the SDK's backend. init picks the server address and installs a TLS
 * socket factory; each public method then builds a parameter map and posts it under an action
 * name. The map usually holds appId, the persisted device user id, the channel and version fields.
 * Most calls go through sendRequest and sendOrQueue, which hold requests in pendingRequests until
 * HttpClient.traceId is set; initCommonUserInfo gets that id from doCommonUserInfo, replays the
 * queue, refreshes ad config and reports login history. A few calls use HttpClient.post directly
 * and do not wait for the trace id. The shared static state (server urls, ids, user status fields)
 * is written by init, setOaid and server responses and read by every request builder, so init has
 * to run before any request method.
 */
package com.to.base.network2;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.sdk.impl.SdkCore;
import app.sdk.impl.remote.RemoteConfigStore;
import app.sdk.core.AdConfigHelper;
import app.sdk.core.AppConfigManager;
import app.sdk.core.LocationTracker;

import com.to.base.common.AppUtils;
import com.to.base.common.CryptoUtils;
import com.to.base.common.DisplayHelper;
import com.to.base.common.MachineUtils;
import com.to.base.common.NetworkUtils;
import com.to.base.common.SpHelper;
import com.to.tosdk.ChannelManager;
import com.to.tosdk.statement.StatementHelper;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so one configuration, one set of user fields and one request queue serve
 * the whole process.
 */
public class SdkApiClient {

    /**
     * Mode values for init. MODE_TEST and MODE_ALT each select their own base address and path;
     * MODE_STAGING and any other value fall into the switch's default branch.
     */
    public static final int MODE_ALT = 1;
    public static final int MODE_TEST = 2;
    public static final int MODE_STAGING = 3;

    /**
     * Server-assigned user id, parsed from the userId field of the doCommonUserInfo response. It
     * is 0 until that response arrives, and 0 again if a response lacks the field, because optLong
     * defaults to 0.
     */
    private static long userId;
    /**
     * Set by init and copied into almost every request map, so requests built before init carry a
     * null appId.
     */
    public static String appId;
    /**
     * Channel passed to init; sent as the channel field. The matched channel from the server goes
     * to ChannelManager instead and does not replace this value.
     */
    public static String channel;
    /**
     * Set through setOaid. Requests built earlier send a null oaid, and getAppUserId skips it
     * while it is empty.
     */
    public static String oaid;
    /**
     * Written from the doCommonUserInfo response and again by checkUserRiskByToken. Because optInt
     * defaults to 0, a response without the field resets it to 0.
     */
    public static int userStatus;
    /**
     * In-memory copy of the persisted app user id. It is filled on the first getAppUserId call and
     * is never cleared in this class.
     */
    private static String cachedAppUserId;
    /**
     * -1 means no doCommonUserInfo response has been parsed yet. Afterwards it holds the
     * isBindingUser value, or 0 if that field was absent.
     */
    public static int bindingStatus = -1;
    /**
     * Raw mode as passed to init, kept for readers; the switch in init works on the parameter
     * itself.
     */
    public static int envMode;
    /**
     * Server root chosen by init or overridden by the tosdk.server property. sendPathRequest and
     * sendCustomRequest build on it directly; every other request goes to serverUrl.
     */
    private static String baseUrl;
    /**
     * True while a doCommonUserInfo call is outstanding, so repeated triggers from sendOrQueue
     * start only one call. Both response branches reset it.
     */
    private static boolean initInProgress;
    /**
     * baseUrl followed by apiSuffix. It is the target of most requests and the value
     * isFormalEnvironment compares.
     */
    private static String serverUrl;

    /**
     * Address constants produced by CryptoUtils.format at class load; init combines them into
     * baseUrl, apiPath and serverUrl.
     */
    private static final String apiSuffix = CryptoUtils.format("");
    private static final String baseUrlAlt = CryptoUtils.format("");
    private static final String baseUrlTest = CryptoUtils.format("");
    private static final String baseUrlDefault = CryptoUtils.format("");
    private static final String pathAlt = CryptoUtils.format("");
    private static final String pathTest = CryptoUtils.format("");
    /**
     * Path chosen together with baseUrl by init.
     */
    public static String apiPath;

    // Requests made before a trace id is known wait here.
    private static LinkedList<HttpClient.PendingRequest> pendingRequests = new LinkedList<>();

    /**
     * Goes through sendRequest like most calls here, so it is sent only once a trace id exists.
     */
    public static void getUserRedPacketInfo(ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "getUserRedPacketInfo", params, callback);
    }

    public static long getUserId() {
        return userId;
    }

    /**
     * Uses HttpClient.post directly, so unlike sendRequest callers it goes out at once even
     * without a trace id. The appId comes from the argument, not the static field.
     */
    public static void getJsonParam(String appIdValue, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("appUserId", getAppUserId());
        HttpClient.post(serverUrl, "getJsonParam", params, callback);
    }

    /**
     * Posts with a null parameter map straight through HttpClient.post, bypassing the trace id
     * queue.
     */
    public static void getServerTime(ResponseCallback callback) {
        HttpClient.post(serverUrl, "getServerTime", null, callback);
    }

    /**
     * The abTest key is added only for a non-empty abTestType, so null and an empty string both
     * send the request without it. appVersion is the app's version code as a string.
     */
    public static void getPayOldClientConfig(String abTestType, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("channel", channel);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("sdkVersionCode", 540);
        if (!TextUtils.isEmpty(abTestType)) {
            params.put("abTest", abTestType);
        }
        sendRequest(serverUrl, "getPayOldClientConfig", params, callback);
    }

    /**
     * Sends the same fields as getWithdrawConfigList with typeValue fixed at 3, but to the
     * listPayWithdrawConfigList action.
     */
    public static void listPayWithdrawConfigList(String appIdValue, String typeValue, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("", typeValue);
        params.put("typeValue", 3) ;
        params.put("appUserId", getAppUserId());
        params.put("channel", channel);
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "listPayWithdrawConfigList", params, callback);
    }

    /**
     * Direct post like getJsonParam, so it does not wait for or trigger the trace id handshake.
     */
    public static void getPayPlanScene(ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        HttpClient.post(serverUrl, "getPayPlanScene", params, callback);
    }

    /**
     * Read counterpart of reportUserActiveValue, which sends the same fields plus a value.
     */
    public static void getUserActiveValue(String moduleId, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        params.put("", moduleId);
        sendRequest(serverUrl, "getUserActiveValue", params, callback);
    }

    /**
     * Minimal request with only appId and the app user id; it still waits in the queue until a
     * trace id exists.
     */
    public static void getSysUserInfo(ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "getSysUserInfo", params, callback);
    }

    /**
     * Sends the common field set: appId, user id, channel, the version code as a string and the
     * fixed SDK version code 540.
     */
    public static void getAdsRedpacketConfig(ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("channel", channel);
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "getAdsRedpacketConfig", params, callback);
    }

    /**
     * Same as getExternalAdConfig with a null A/B type, so the abTest key is left out.
     */
    public static void getDefaultExternalAdConfig(ResponseCallback<String> callback) {
        getExternalAdConfig(null, callback);
    }

    /**
     * Direct post without appUserId, so it neither waits for a trace id nor runs getAppUserId's
     * device lookups.
     */
    public static void getPayAppConfigInfo(ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("sdkVersionCode", 540);
        params.put("channel", channel);
        HttpClient.post(serverUrl, "getPayAppConfigInfo", params, callback);
    }

    /**
     * Adds the device identifiers imei, mac and oaid. Unlike checkUserRiskByToken, it leaves the
     * static userStatus untouched and passes the raw response to the callback.
     */
    public static void getUserRiskStatus(ResponseCallback<String> callback) {
        Application context = SdkCore.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("channel", channel);
        params.put("imei", AppUtils.getImei(context));
        params.put("mac", AppUtils.getMacAddress(context));
        params.put("oaid", oaid);
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "getUserRiskStatus", params, callback);
    }

    /**
     * True when serverUrl equals the default base address constant. doUpdateCheckIn and
     * doDelBindUser refuse to run while this holds.
     */
    public static boolean isFormalEnvironment() {
        return baseUrlDefault.equals(serverUrl);
    }

    /**
     * Sends only the order id: no appId and no user id.
     */
    public static void getPayWithdrawDetails(String orderId, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        sendRequest(serverUrl, "getPayWithdrawDetails", params, callback);
    }

    // Stored id first, then android id, oaid, mac address and finally a random UUID.
    public static String getAppUserId() {
        // The lookup runs only while the cache is empty. Once a value is set, later calls return
        // it without touching preferences.
        if (TextUtils.isEmpty(cachedAppUserId)) {
            SpHelper sp = SpHelper.getPrefs("sp_name_sdk");
            // A stored id wins. The id therefore stays the same across launches even if an oaid or
            // mac address only becomes available later.
            cachedAppUserId = sp.getString("sp_key_app_user_id");
            Application context;
            if (TextUtils.isEmpty(cachedAppUserId)) {
                context = SdkCore.getApplication();
                String androidId = AppUtils.getAndroidId(context);
                // Only the exact empty string is rejected here. A null android id is assigned,
                // then caught by the isEmpty check on the next step.
                if (!"".equals(androidId)) {
                    cachedAppUserId = androidId;
                }
            }
            // Falls back to the static oaid, which is still null if setOaid has not run yet.
            if (TextUtils.isEmpty(cachedAppUserId)) {
                cachedAppUserId = oaid;
            }
            if (TextUtils.isEmpty(cachedAppUserId)) {
                cachedAppUserId = AppUtils.getMacAddress(SdkCore.getApplication());
            }
            if (TextUtils.isEmpty(cachedAppUserId)) {
                // Random last resort. Persisting it below keeps the same value on the next launch.
                cachedAppUserId = UUID.randomUUID().toString();
            }
            // Also written back when the value came from preferences, which stores the same string
            // again.
            sp.putString("sp_key_app_user_id", cachedAppUserId);
        }
        return cachedAppUserId;
    }

    /**
     * Replaces the process-wide default socket factory, which affects every HttpsURLConnection
     * opened afterwards and not only this client's. On any failure the stack trace is printed and
     * the previous default stays in place.
     */
    private static void setupSsl() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new SystemTrustManager()}, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draw actions carry a draw/ prefix in the action name and are appended to serverUrl like any
     * other action.
     */
    public static void getDrawConfig(ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "draw/getConfig", params, callback);
    }

    /**
     * getWithdrawConfigList with typeValue fixed at 1.
     */
    public static void getWithdrawConfigListDefault(String appIdValue, String typeValue, ResponseCallback<String> callback) {
        getWithdrawConfigList(appIdValue, typeValue, 1, callback);
    }

    /**
     * Common field set plus the widget type, with typeValue fixed at 1.
     */
    public static void getWithdrawWidgetsConfig(String widgetType, ResponseCallback<String> callback) {
        Application context = SdkCore.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        params.put("", widgetType);
        params.put("typeValue", 1);
        sendRequest(serverUrl, "getWithdrawWidgetsConfig", params, callback);
    }

    /**
     * Refused in the formal environment: the callback, if given, receives onFailure with code -1,
     * and nothing is sent or queued.
     */
    public static void doUpdateCheckIn(ResponseCallback<String> callback) {
        if (isFormalEnvironment()) {
            if (callback != null) {
                callback.onFailure(-1, "正式环境不允许调用!");
            }
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "doUpdateCheckIn", params, callback);
    }

    /**
     * Same guard as doUpdateCheckIn, so deleting the binding only reaches non-default servers.
     */
    public static void doDelBindUser(ResponseCallback<String> callback) {
        if (isFormalEnvironment()) {
            if (callback != null) {
                callback.onFailure(-1, "正式环境不允许调用!");
            }
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "doDelBindUser", params, callback);
    }

    // Picks the server for the given mode.
    public static void init(String id, int mode, String chan) {
        appId = id;
        channel = chan;
        envMode = mode;
        // MODE_TEST and MODE_ALT each set a base address and a path; every other mode, including
        // MODE_STAGING, uses the default base address.
        switch (mode) {
            case MODE_TEST:
                baseUrl = baseUrlTest;
                apiPath = pathTest;
                break;
            case MODE_ALT:
                baseUrl = baseUrlAlt;
                apiPath = pathAlt;
                break;
            default:
                baseUrl = baseUrlDefault;
                apiPath = pathTest;
                break;
        }
        // On a test machine the system property "tosdk.server" (e.g. http://127.0.0.1:8731/) points
        // the client at the stand-in server; without it the configured address stays.
        String standInServer = System.getProperty("tosdk.server");
        if (!TextUtils.isEmpty(standInServer)) {
            baseUrl = standInServer;
        }
        // Computed after the property override, so the override flows into serverUrl as well as
        // baseUrl.
        serverUrl = baseUrl + apiSuffix;
        // Installing the factory here means it is in place before the first request, as long as
        // init is called first.
        setupSsl();
    }

    /**
     * Read side of the gold balance; handleCommonUserGold sends changes with an encrypted payload.
     */
    public static void getCommonUserGold(ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "getCommonUserGold", params, callback);
    }

    /**
     * Common field set without appVersion.
     */
    public static void getAgreementConfig(ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "getAgreementConfig", params, callback);
    }

    /**
     * Fixes isJson to true. Within this class only doRedPacketAward and initCommonUserInfo send
     * with isJson false.
     */
    private static void sendRequest(String url, String action, Map<String, Object> params, ResponseCallback<String> callback) {
        sendOrQueue(url, action, true, params, callback);
    }

    /**
     * Common field set plus numType; handleCommonUserNum is the write side for the same type.
     */
    public static void getCommonUserNum(String numType, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        params.put("numType", numType);
        sendRequest(serverUrl, "getCommonUserNum", params, callback);
    }

    // Without a trace id the request is queued and the user info call is started.
    private static void sendOrQueue(String url, String action, boolean isJson, Map<String, Object> params, ResponseCallback<String> callback) {
        // An empty or null trace id means no doCommonUserInfo call has succeeded yet.
        if (TextUtils.isEmpty(HttpClient.traceId)) {
            // The queued entry holds url and action already joined, plus the params, the isJson
            // flag and the callback; initCommonUserInfo replays it later through
            // HttpClient.execute.
            pendingRequests.add(new HttpClient.PendingRequest(url + action, action, params, isJson, callback));
            // The user info call starts only once the agreement dialog flag is set. Before that,
            // requests pile up until initCommonUserInfo is called elsewhere or a later request
            // arrives after agreement.
            if (StatementHelper.agreedFromDialog) {
                initCommonUserInfo(null);
            }
        } else {
            // With a trace id the request is dispatched at once, using the caller's isJson flag.
            HttpClient.dispatch(url, action, isJson, params, callback);
        }
    }

    /**
     * Changes the gold value; the amount travels only inside the encrypted payload, not as a plain
     * field.
     */
    public static void handleCommonUserGold(int gold, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("channel", channel);
        try {
            // The user id, the gold amount and a millisecond timestamp are packed into JSON and
            // sent encrypted under encryptStr. If building or encrypting throws, the request still
            // goes out without encryptStr.
            JSONObject obj = new JSONObject();
            obj.put("appUserId", getAppUserId());
            obj.put("gold", gold);
            obj.put("timestamp", System.currentTimeMillis());
            params.put("encryptStr", RequestEncryptor.encrypt(obj.toString(), "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "handleCommonUserGold", params, callback);
    }

    /**
     * Read counterpart of setCommonUserConfig for the same configType.
     */
    public static void getCommonUserConfig(String configType, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        params.put("configType", configType);
        sendRequest(serverUrl, "getCommonUserConfig", params, callback);
    }

    /**
     * Common field set only; the context is fetched once and used for the version code.
     */
    public static void getExitAdConfig(ResponseCallback<String> callback) {
        Application context = SdkCore.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "getExitAdConfig", params, callback);
    }

    /**
     * Common field set only, sent through the trace id queue.
     */
    public static void getListPayCostConfig(ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "getListPayCostConfig", params, callback);
    }

    // Fetches the trace id, then sends every queued request.
    public static void initCommonUserInfo(final ResponseCallback<String> callback) {
        // Returns silently while a call is outstanding, so a callback passed to a duplicate call
        // is never invoked.
        if (initInProgress) {
            return;
        }
        initInProgress = true;
        Map<String, Object> params = new HashMap<>();
        Context context = SdkCore.getApplication();
        params.put("appId", appId);
        params.put("channel", channel);
        params.put("oaid", oaid);
        params.put("androidID", AppUtils.getAndroidId(context));
        params.put("mac", AppUtils.getMacAddress(context));
        params.put("appUserId", getAppUserId());
        params.put("appPackageName", context.getPackageName());
        params.put("imei", AppUtils.getImei(context));
        params.put("systemVersion", AppUtils.getSystemVersion());
        params.put("phoneBrand", Build.BRAND);
        params.put("phoneModel", Build.MODEL);
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("sdkVersionCode", 540);
        // Dispatched directly instead of through sendOrQueue; with no trace id, sendOrQueue would
        // queue this very request behind the id it is meant to fetch.
        HttpClient.dispatch(serverUrl, "doCommonUserInfo", false, params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                // Cleared before parsing, so a later call can retry even if the body turns out to
                // be unusable.
                initInProgress = false;
                try {
                    JSONObject obj = new JSONObject(msg);
                    // optString yields an empty string when traceId is missing, and that leaves
                    // the queued requests waiting.
                    HttpClient.traceId = obj.optString("traceId");
                    boolean isMatched = obj.optBoolean("isMatched");
                    String matchedChannel = obj.optString("channel");
                    String adPlatform = obj.optString("adPlatform");
                    String adChannel = obj.optString("adChannel");
                    String unionSite = obj.optString("unionSite");
                    userId = obj.optLong("userId");
                    bindingStatus = obj.optInt("isBindingUser");
                    userStatus = obj.optInt("userStatus");
                    // Attribution fields from the response (match flag, channel, ad platform, ad
                    // channel, union site) are stored by ChannelManager.
                    ChannelManager.saveChannelInfo(isMatched, matchedChannel, adChannel, adPlatform, unionSite);
                    // The queue is drained only when a non-empty trace id arrived; otherwise
                    // queued requests stay for a later successful call.
                    if (!TextUtils.isEmpty(HttpClient.traceId)) {
                        while (true) {
                            // poll takes entries from the front, so requests replay in the order
                            // they were queued.
                            HttpClient.PendingRequest request = pendingRequests.poll();
                            if (request == null) {
                                break;
                            }
                            Map<String, Object> requestParams = request.getParams();
                            // Requests queued before the id existed, such as reportLoginHistory
                            // and doDotAction, captured the empty trace id at that time; the key
                            // check patches only maps that carry the field.
                            if (requestParams != null && requestParams.containsKey("traceId")) {
                                requestParams.put("traceId", HttpClient.traceId);
                            }
                            HttpClient.execute(request);
                        }
                        // Runs only after the queue is flushed. reportLoginHistory goes through
                        // sendRequest and is sent at once, because the trace id is now set.
                        AdConfigHelper.getInstance().refreshAdConfig(true);
                        reportLoginHistory(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Nothing is retried here. Queued requests stay, and the next sendOrQueue after
                // agreement starts a new attempt.
                initInProgress = false;
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * Direct post that sends the app user id twice, as appUserId and as deviceId.
     */
    public static void getInitInfo(String appIdValue, String value, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("appUserId", getAppUserId());
        params.put("deviceId", getAppUserId());
        params.put("", value);
        HttpClient.post(serverUrl, "getInitInfo", params, callback);
    }

    /**
     * Affects getAppUserId only while no id has been chosen; after that, the cached or stored id
     * is kept.
     */
    public static void setOaid(String oaid) {
        SdkApiClient.oaid = oaid;
    }

    /**
     * Like handleCommonUserGold, the config value and a timestamp travel only inside encryptStr,
     * which is left out if encryption throws.
     */
    public static void setCommonUserConfig(String configType, String config, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("channel", channel);
        try {
            JSONObject obj = new JSONObject();
            obj.put("appUserId", getAppUserId());
            obj.put("configType", configType);
            obj.put("config", config);
            obj.put("timestamp", System.currentTimeMillis());
            params.put("encryptStr", RequestEncryptor.encrypt(obj.toString(), "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "setCommonUserConfig", params, callback);
    }

    /**
     * Targets baseUrl plus the given path instead of serverUrl; the request still waits for a
     * trace id like the other sendRequest calls.
     */
    public static void sendPathRequest(String path, String action, Map<String, Object> params, ResponseCallback<String> callback) {
        sendRequest(baseUrl + path, action, params, callback);
    }

    /**
     * Sends typeValue fixed at 2, with the app id taken from the argument.
     */
    public static void getRedPacketConfigList(String appIdValue, String value, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("", value);
        params.put("typeValue", 2);
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "getRedPacketConfigList", params, callback);
    }

    /**
     * Sends only the activity and appId, without a user id.
     */
    public static void getPrizeConfig(int activityId, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        sendRequest(serverUrl, "draw/getPrizeConfig", params, callback);
    }

    /**
     * Only wraps the given items in a BatchRequest; nothing is sent here.
     */
    public static <T> BatchRequest createBatch(BatchItem<T>... items) {
        return new BatchRequest<>(items);
    }

    /**
     * Sends WeChat profile details (head image url, nickname, open id, union id) together with
     * originGoldValue for the current app user id.
     */
    public static void doBindingUser(String appIdValue, String originGoldValue, String headImgUrl, String nickname, String openId, String unionId, int type, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("appUserId", getAppUserId());
        params.put("originGoldValue", originGoldValue);
        params.put("wechatHeadImgurl", headImgUrl);
        params.put("wechatNickname", nickname);
        params.put("wechatOpenId", openId);
        params.put("wechatUnionId", unionId);
        params.put("", type);
        sendRequest(serverUrl, "doBindingUser", params, callback);
    }

    /**
     * typeValueInt is sent under the typeValue key. getWithdrawConfigListDefault passes 1, and
     * listPayWithdrawConfigList builds the same map with 3.
     */
    public static void getWithdrawConfigList(String appIdValue, String typeValue, int typeValueInt, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("", typeValue);
        params.put("typeValue", typeValueInt);
        params.put("appUserId", getAppUserId());
        params.put("channel", channel);
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "getWithdrawConfigList", params, callback);
    }

    /**
     * abTest is included only for a non-empty type; key order does not matter, since the map is a
     * HashMap.
     */
    public static void getExternalAdConfig(String abTestType, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(abTestType)) {
            params.put("abTest", abTestType);
        }
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "getExternalAdConfig", params, callback);
    }

    /**
     * currentPage is sent as current for paging through the withdraw list.
     */
    public static void getWithdrawList(String appIdValue, String typeValue, int currentPage, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("", typeValue);
        params.put("current", currentPage);
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "getWithdrawList", params, callback);
    }

    /**
     * A negative grade leaves the grade key out: -1 sends no grade, while 0 sends grade 0.
     */
    public static void doWithdrawApply(String appIdValue, String gValue, String subType, String inValue, String paypal, String phoneNum, int grade, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("appUserId", getAppUserId());
        params.put("gvalue", gValue);
        params.put("", subType);
        params.put("inValue", inValue);
        params.put("", paypal);
        params.put("", phoneNum);
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("sdkVersionCode", 540);
        if (grade >= 0) {
            params.put("grade", grade);
        }
        sendRequest(serverUrl, "doWithdrawApply", params, callback);
    }

    /**
     * awardValue is added only when coins parses above zero, so "0.5" is sent while "0" is
     * omitted; configId is likewise sent only when positive. It passes isJson false to sendOrQueue
     * but still waits for the trace id.
     */
    public static void doRedPacketAward(String bizType, String coins, int configId, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        if (AppUtils.parseFloat(coins) > 0) {
            params.put("awardValue", coins);
        }
        if (configId > 0) {
            params.put("configId", configId);
        }
        params.put("", bizType);
        sendOrQueue(serverUrl, "doRedPacketAward", false, params, callback);
    }

    /**
     * Returns null until a trace id exists instead of queueing, because a queued request could not
     * produce a return value. Once the id is set, HttpClient.sign builds the result from
     * serverUrl, the action and an empty parameter map.
     */
    public static SignedRequest getCosSign() {
        if (TextUtils.isEmpty(HttpClient.traceId)) {
            return null;
        }
        HashMap<String, Object> params = new HashMap<>();
        return HttpClient.sign(serverUrl, "getCosSign", params);
    }

    public static void reportLoginHistory(ResponseCallback<String> callback) {
        // When no remote config is loaded, the config id falls back to an empty string.
        String configId = RemoteConfigStore.getInstance().getCurrent() != null
                ? RemoteConfigStore.getInstance().getCurrent().getId() : "";
        // Location is read from LocationTracker at call time; latitude and longitude are boxed
        // Doubles placed into the map as they are.
        Double latitude = LocationTracker.getInstance().getLatitude();
        Double longitude = LocationTracker.getInstance().getLongitude();
        String province = LocationTracker.getInstance().getAdminArea();
        String locality = LocationTracker.getInstance().getLocality();
        String address = LocationTracker.getInstance().getAddressLine();

        Context context = SdkCore.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("androidID", AppUtils.getAndroidId(context));
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("installedList", "no_need");
        params.put("isRoot", AppUtils.isRoot() ? "1" : "0");
        params.put("", configId);
        // The trace id may still be empty here. In that case the request is queued, and
        // initCommonUserInfo overwrites this key with the real id before sending.
        params.put("traceId", HttpClient.traceId);
        params.put("appPackageName", context.getPackageName());
        params.put("appReqType", "android");
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("appVersionName", AppUtils.getVersionName(context));
        params.put("channel", channel);
        params.put("city", locality);
        params.put("highScreen", String.valueOf(DisplayHelper.highScreen));
        params.put("imei", AppUtils.getImei(context));
        params.put("internetType", NetworkUtils.getInternetType(context));
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // A single mac lookup feeds both the mac and wifiMac fields.
        String macAddress = AppUtils.getMacAddress(context);
        params.put("mac", macAddress);
        params.put("phoneBrand", Build.BRAND);
        params.put("phoneModel", Build.MODEL);
        params.put("position", address);
        params.put("province", province);
        params.put("sdkVersionCode", 540);
        params.put("sdkVersionName", "selftool_5.4.0_7446");
        params.put("systemLang", AppUtils.getSystemLang());
        params.put("systemVersion", AppUtils.getSystemVersion());
        params.put("wideScreen", String.valueOf(DisplayHelper.wideScreen));
        params.put("wifiMac", macAddress);
        String machineInfo = MachineUtils.getMachineInfo(context);
        // machineInfo and wifiName are added only when non-empty, so the server may receive the
        // request without either.
        if (!TextUtils.isEmpty(machineInfo)) {
            params.put("", machineInfo);
        }
        String wifiName = AppUtils.getWifiName(context);
        if (!TextUtils.isEmpty(wifiName)) {
            params.put("wifiName", wifiName);
        }
        sendRequest(serverUrl, "doCommonLoginHis", params, callback);
    }

    /**
     * Reads draw progress for one activity and the current user.
     */
    public static void getDrawProgress(int activityId, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "draw/getProgress", params, callback);
    }

    /**
     * Sends appId, the user id and the business type.
     */
    public static void doRedPacketAwardByThere(String bizType, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("", bizType);
        sendRequest(serverUrl, "doRedPacketAwardByThere", params, callback);
    }

    /**
     * extra is applied last with putAll, so any key in extra replaces the default; for example, an
     * appVersion in extra overrides the computed one.
     */
    public static void doGoldAwardV2(String appIdValue, String coins, boolean isNewUser, Map<String, Object> extra, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("appUserId", getAppUserId());
        params.put("", coins);
        params.put("isNewUserGold", isNewUser ? 1 : 0);
        Context context = SdkCore.getApplication();
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("sdkVersionCode", 540);
        if (extra != null) {
            params.putAll(extra);
        }
        sendRequest(serverUrl, "v2/doGoldAward", params, callback);
    }

    /**
     * Prize messages for an activity, sent without a user id.
     */
    public static void getPrizeMsgList(int activityId, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        sendRequest(serverUrl, "draw/getPrizeMsgList", params, callback);
    }

    /**
     * Sends only appId and the user id to the clearCommonUserGoldCoin action.
     */
    public static void clearCommonUserGoldCoin(ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "clearCommonUserGoldCoin", params, callback);
    }

    /**
     * The consumed amount is sent under awardValue, the same key the award calls use.
     */
    public static void doGoldConsume(String appIdValue, String orderId, String coins, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("appUserId", getAppUserId());
        params.put("awardValue", coins);
        params.put("", orderId);
        sendRequest(serverUrl, "doGoldConsume", params, callback);
    }

    /**
     * Variant without version fields or an extra map; coins go under awardValue and isNewUser
     * becomes 1 or 0.
     */
    public static void doGoldAward(String appIdValue, String extra, boolean isNewUser, String coins, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("appUserId", getAppUserId());
        params.put("awardValue", coins);
        params.put("", extra);
        params.put("isNewUserGold", isNewUser ? 1 : 0);
        sendRequest(serverUrl, "doGoldAward", params, callback);
    }

    /**
     * Check-in config for an activity and the current user.
     */
    public static void getCheckInConfig(int activityId, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "draw/getCheckInConfig", params, callback);
    }

    /**
     * Calls doTypedAward with an empty code id and typeValue 1.
     */
    public static void doTypedAwardDefault(String appIdValue, String packetId, String balance, ResponseCallback<String> callback) {
        doTypedAward(appIdValue, packetId, balance, "", 1, callback);
    }

    /**
     * balance is sent as awardValue and typeValue as given.
     */
    public static void doTypedAward(String appIdValue, String packetId, String balance, String codeId, int typeValue, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appIdValue);
        params.put("appUserId", getAppUserId());
        params.put("awardValue", balance);
        params.put("", packetId);
        params.put("", codeId);
        params.put("typeValue", typeValue);
        sendRequest(serverUrl, "", params, callback);
    }

    /**
     * Same device fields as getUserRiskStatus plus deviceToken, but sent to checkUserRiskStatus.
     */
    public static void checkUserRiskByToken(String deviceToken, final ResponseCallback<String> callback) {
        Application context = SdkCore.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("deviceToken", deviceToken);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("channel", channel);
        params.put("imei", AppUtils.getImei(context));
        params.put("mac", AppUtils.getMacAddress(context));
        params.put("oaid", oaid);
        params.put("sdkVersionCode", 540);
        // The wrapper records userStatus from the response before forwarding it. A body that is
        // not JSON leaves userStatus as it was, and the callback still gets onSuccess.
        sendRequest(serverUrl, "checkUserRiskStatus", params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                try {
                    JSONObject obj = new JSONObject(msg);
                    // A response without userStatus resets the static to 0, because optInt
                    // defaults to 0.
                    userStatus = obj.optInt("userStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(code, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * Event report; the event fields from dotParams are merged over the defaults.
     */
    public static void doDotAction(String actionType, EventRequest dotParams, ResponseCallback<String> callback) {
        Context context = SdkCore.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appReqType", "android");
        String macAddress = AppUtils.getMacAddress(context);
        params.put("mac", macAddress);
        params.put("appUserId", getAppUserId());
        String machineInfo = MachineUtils.getMachineInfo(context);
        params.put("", machineInfo);
        long timeStamp = System.currentTimeMillis();
        // Client time in milliseconds, sent as a string.
        params.put("cliTimestamp", String.valueOf(timeStamp));
        String androidId = AppUtils.getAndroidId(context);
        // deviceId here is the android id, not getAppUserId's result; the two differ when the user
        // id came from oaid, the mac address or a UUID.
        params.put("deviceId", androidId);
        // Empty before the handshake; the queue drain in initCommonUserInfo replaces it with the
        // real trace id.
        params.put("traceId", HttpClient.traceId);
        params.put("appPackageName", context.getPackageName());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("appVersionName", AppUtils.getVersionName(context));
        params.put("channel", channel);
        params.put("oaid", oaid);
        String imei = AppUtils.getImei(context);
        params.put("imei", imei);
        params.put("sdkVersionCode", 540);
        params.put("sdkVersionName", "selftool_5.4.0_7446");
        params.put("", actionType);
        String netType = NetworkUtils.getInternetType(context);
        params.put("internetType", netType);
        // dotParams is merged last, so its keys override any default set above, including traceId.
        if (dotParams != null) {
            Map<String, Object> dotMap = dotParams.toMap();
            params.putAll(dotMap);
        }
        sendRequest(serverUrl, "doDotAction", params, callback);
    }

    /**
     * Common field set plus the amount and the configuration key and value.
     */
    public static void getCpaConfig(String amount, String configKey, String configValue, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("", configValue);
        params.put("", configKey);
        params.put("channel", channel);
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "getCpaConfig", params, callback);
    }

    /**
     * Sent to the doFeedbackInfo action, with the SDK version name instead of the numeric SDK
     * version code.
     */
    public static void submitFeedback(String subject, String feedBackType, String phoneMsg, String question, String imgUrl, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("", subject);
        params.put("feedBackType", feedBackType);
        params.put("phoneMsg", phoneMsg);
        params.put("questionStr", question);
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("sdkVersionName", "selftool_5.4.0_7446");
        params.put("imgUrl", imgUrl);
        sendRequest(serverUrl, "doFeedbackInfo", params, callback);
    }

    /**
     * Sends appId, the user id and the transaction id.
     */
    public static void doCostAward(String txId, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("", txId);
        sendRequest(serverUrl, "doCostAward", params, callback);
    }

    /**
     * Reads the remaining draw change count for the current user.
     */
    public static void getChangeCount(int activityId, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "draw/getChangeCount", params, callback);
    }

    /**
     * Links the caller-side user id and a phone number to this device's app user id.
     */
    public static void doUserAccountInfoBind(String cpAppUserId, String phoneNum, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("cpAppUserId", cpAppUserId);
        params.put("phoneNum", phoneNum);
        sendRequest(serverUrl, "doUserAccountInfoBind", params, callback);
    }

    /**
     * The num value and a timestamp travel only inside encryptStr; if encryption throws, the
     * request is still sent without them.
     */
    public static void handleCommonUserNum(String numType, double num, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("channel", channel);
        try {
            JSONObject obj = new JSONObject();
            obj.put("appUserId", getAppUserId());
            obj.put("numType", numType);
            obj.put("num", num);
            obj.put("timestamp", System.currentTimeMillis());
            String encrypted = RequestEncryptor.encrypt(obj.toString(), "", "");
            params.put("encryptStr", encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "handleCommonUserNum", params, callback);
    }

    /**
     * Write side of getUserActiveValue; the integer activeValue is sent under value.
     */
    public static void reportUserActiveValue(String moduleId, int activeValue, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(SdkCore.getApplication())));
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        params.put("", moduleId);
        params.put("value", activeValue);
        sendRequest(serverUrl, "reportUserActiveValue", params, callback);
    }

    /**
     * Starts from the map advertiserInfo.toMap returns and writes appId and appUserId into it, so
     * those two keys always take this class's values. A null advertiserInfo throws
     * NullPointerException.
     */
    public static void reportAdvertiserInfo(AdvertiserInfo advertiserInfo, ResponseCallback<String> callback) {
        Map<String, Object> params = advertiserInfo.toMap();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        sendRequest(serverUrl, "reportAdvertiserInfo", params, callback);
    }

    /**
     * grade is always sent here, unlike doWithdrawApply, which drops negative grades.
     */
    public static void doWithdrawApplyByThere(String packetId, String incomeValue, String paypal, String phoneNum, int grade, int withdrawType, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("", packetId);
        params.put("income", incomeValue);
        params.put("", paypal);
        params.put("", phoneNum);
        params.put("grade", grade);
        params.put("withdrawType", withdrawType);
        sendRequest(serverUrl, "doWithdrawApplyByThere", params, callback);
    }

    /**
     * adDraw is sent as a boolean alongside the activity and user id.
     */
    public static void doDraw(int activityId, boolean adDraw, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("adDraw", adDraw);
        sendRequest(serverUrl, "draw/doDraw", params, callback);
    }

    /**
     * changeType is fixed at 1.
     */
    public static void addDrawChange(int activityId, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("changeType", 1);
        sendRequest(serverUrl, "draw/addChange", params, callback);
    }

    /**
     * Sends the day of the check-in with the activity and user id.
     */
    public static void doCheckIn(int activityId, int day, ResponseCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("", day);
        sendRequest(serverUrl, "draw/doCheckIn", params, callback);
    }

    /**
     * Same device fields as getUserRiskStatus, plus the event name.
     */
    public static void callbackEvent(String eventName, ResponseCallback<String> callback) {
        Application context = SdkCore.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("channel", channel);
        params.put("imei", AppUtils.getImei(context));
        params.put("mac", AppUtils.getMacAddress(context));
        params.put("oaid", oaid);
        params.put("sdkVersionCode", 540);
        params.put("eventName", eventName);
        sendRequest(serverUrl, "callbackEvent", params, callback);
    }

    /**
     * path is used as the action on baseUrl, not serverUrl. customParams are merged last and can
     * replace any default key; a null or empty map sends only the defaults.
     */
    public static void sendCustomRequest(String path, Map<String, Object> customParams, ResponseCallback<String> callback) {
        Application context = SdkCore.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("channel", channel);
        params.put("sdkVersionCode", 540);
        if (customParams != null && !customParams.isEmpty()) {
            params.putAll(customParams);
        }
        sendRequest(baseUrl, path, params, callback);
    }

    /**
     * Same device fields as getUserRiskStatus, sent to checkAdAbnormalUser.
     */
    public static void checkAdAbnormalUser(ResponseCallback<String> callback) {
        Application context = SdkCore.getApplication();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("appUserId", getAppUserId());
        params.put("appVersion", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("channel", channel);
        params.put("imei", AppUtils.getImei(context));
        params.put("mac", AppUtils.getMacAddress(context));
        params.put("oaid", oaid);
        params.put("sdkVersionCode", 540);
        sendRequest(serverUrl, "checkAdAbnormalUser", params, callback);
    }

    // Checks certificates with the platform's default trust store.
    public static class SystemTrustManager implements X509TrustManager {
        /**
         * First X509TrustManager from the default factory. It stays null if the lookup throws or
         * finds none.
         */
        private X509TrustManager systemManager;

        public SystemTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default CA certificates.
                factory.init((KeyStore) null);
                // Keeps the first X509 manager and stops; managers of other types are skipped.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        systemManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (Exception e) {
                // A failure is only logged, leaving systemManager null so the checks below reject
                // every chain.
                e.printStackTrace();
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Without a delegate, every client chain is rejected rather than accepted.
            if (systemManager == null) {
                throw new CertificateException("No system trust manager");
            }
            systemManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Same rule for server chains: with no delegate every TLS handshake fails, and
            // otherwise the platform's verdict is passed through unchanged.
            if (systemManager == null) {
                throw new CertificateException("No system trust manager");
            }
            systemManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns an empty issuer list when no delegate exists.
            return systemManager != null ? systemManager.getAcceptedIssuers() : new X509Certificate[0];
        }
    }
}
