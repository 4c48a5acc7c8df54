/*
 * Static wrappers over SdkApiClient network calls. request and fetchServerTime adapt the client's
 * ResponseCallback to this class's own callback interfaces, and drop results when the caller
 * passes a null callback. fetchServerTime also turns the JSON body into a millisecond time, and
 * reports any missing, zero or unparsable value as a failure. The other methods forward to
 * FirstRunTracker or SdkApiClient, or return a fixed value.
 */
package com.to.tosdk;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.FirstRunTracker;
import com.to.base.network2.ResponseCallback;
import com.to.base.network2.SdkApiClient;

public class ServerApi {

    public interface RequestCallback {
        void onSuccess(int code, String response);
        void onFailure(int code, String message);
    }

    public interface ServerTimeCallback {
        void onServerTime(long serverTimeMs);
        void onFailure(int code, String message);
    }

    /**
     * Binds key and valueId through the client. The code and body pass unchanged to whichever
     * callback method the client picks.
     */
    public static void request(String key, String valueId, final RequestCallback callback) {
        SdkApiClient.doUserAccountInfoBind(key, valueId, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                if (callback != null) {
                    callback.onSuccess(code, response);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    /**
     * Delegates entirely to FirstRunTracker.isWithinFirstDay().
     */
    public static boolean isIn24Hours() {
        return FirstRunTracker.isWithinFirstDay();
    }

    public static int getRequestTimeout() {
        return 540;
    }

    public static void prepare() {
    }

    public static void fetchServerTime(final ServerTimeCallback callback) {
        SdkApiClient.getServerTime(new ResponseCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                long serverTime = 0;
                try {
                    JSONObject json = new JSONObject(response);
                    // A millisecond time needs a long; 0 when the key is absent, which the check
                    // below treats as failure.
                    serverTime = json.optLong("serverTime");
                } catch (JSONException e) {
                    // A malformed body leaves serverTime at 0, so the caller still gets onFailure
                    // below rather than no callback at all.
                    e.printStackTrace();
                }
                if (callback != null) {
                    if (serverTime > 0) {
                        callback.onServerTime(serverTime);
                    } else {
                        // Code -999 covers both a parsed body with no positive serverTime and a
                        // parse failure. Transport failures keep the client's own code.
                        callback.onFailure(-999, "no serverTime");
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    public static void postWithParams(String reason, String uid, String value, String message, ResponseCallback<String> callback) {
        // The four arguments follow an empty first argument in order. The callback is passed
        // straight through, unwrapped.
        SdkApiClient.submitFeedback("", reason, uid, value, message, callback);
    }
}
