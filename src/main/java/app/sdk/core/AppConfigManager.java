/*
 * Loads the app configuration. The copy cached in the "sp_name_tosdk" preferences is read first,
 * so appConfig is usable before the network answers, and a parseable server response then replaces
 * both the static field and the cached text. On success or failure, configLoaded is set,
 * ConfigReadyNotifier is told and the caller's callback is forwarded. A successful response also
 * loads schedule settings, tries the suspension dialog and registers the lifecycle hook.
 * fetchAppConfig separately pulls cloud parameters into RemoteConfigStore.
 */
package app.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.adconfig.ScheduleConfig;
import app.sdk.core.config.AppConfigJson;
import app.sdk.impl.SdkCore;
import app.sdk.impl.module.config.ConfigReadyNotifier;
import app.sdk.impl.remote.RemoteConfigStore;

import com.google.gson.JsonElement;
import com.to.base.network2.AppConfig;
import com.to.base.network2.CloudConfig;
import com.to.base.network2.ResponseCallback;
import com.to.base.network2.SdkApiClient;

public class AppConfigManager {
    /**
     * Read by ActivityLifecycleHelper.isConfigEnabled; stays null until a cached or fetched config
     * parses.
     */
    public static AppConfig appConfig;
    /**
     * Means a load attempt has finished, not that a config exists; it becomes true on failure too.
     */
    public static boolean configLoaded;

    /**
     * Both getters return null until appConfig is set.
     */
    public static String getCachedConfigId() {
        return appConfig == null ? null : appConfig.getConfigId();
    }

    public static String getCachedConfigText() {
        return appConfig == null ?  null : appConfig.getConfigText();
    }

    public static void loadAppConfig(Context context, final ResponseCallback<String> callback) {
        final SharedPreferences prefs = context.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE);
        String cachedConfig = prefs.getString("sp_key_app_config_info", null);
        if (!TextUtils.isEmpty(cachedConfig)) {
            appConfig = AppConfig.parse(cachedConfig);
        }
        SdkApiClient.getPayAppConfigInfo(new ResponseCallback<String>() {
            @Override
            public void onSuccess(int statusCode, String response) {
                AppConfig config = AppConfig.parse(response);
                // An unparseable response keeps the previous appConfig and cached text, but still
                // marks the load finished and notifies below.
                if (config != null) {
                    appConfig = config;
                    prefs.edit()
                            .putString("sp_key_app_config_info", response)
                            .apply();
                    // The operator's function-guide settings (switch, count, interval).
                    JsonElement schedule = AppConfigJson.get("schedule_config");
                    if (schedule != null) {
                        ScheduleConfig.load(schedule.toString());
                    }
                }
                configLoaded = true;
                // Called directly because the lifecycle callback only fires on later activity
                // starts; this covers an activity already in the foreground.
                ActivityLifecycleHelper.tryShowFragmentDialog();
                // Registers the lifecycle callback once per application, however often it loads.
                ActivityLifecycleHelper.registerLifecycle(SdkCore.getApplication());
                ConfigReadyNotifier.notifyConfigReady();
                if (callback != null) {
                    callback.onSuccess(statusCode, response);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                configLoaded = true;
                ConfigReadyNotifier.notifyConfigReady();
                if (callback != null) {
                    callback.onFailure(errorCode, message);
                }
            }
        });
    }

    /**
     * Failures are ignored, and a response CloudConfig can't parse leaves the store unchanged.
     */
    public static void fetchAppConfig() {
        SdkApiClient.getJsonParam(SdkApiClient.appId, new ResponseCallback<String>() {
            @Override
            public void onSuccess(int statusCode, String response) {
                CloudConfig cloudConfig = CloudConfig.parse(response);
                if (cloudConfig != null) {
                    RemoteConfigStore.getInstance().update(cloudConfig);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }
        });
    }
}
