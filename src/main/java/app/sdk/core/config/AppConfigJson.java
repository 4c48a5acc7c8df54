package app.sdk.core.config;

import android.text.TextUtils;

import app.sdk.core.AppConfigManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** Reads values out of the app config text (a JSON object) that AppConfigManager holds. */
public class AppConfigJson {

    /** The value under key, or null when there is no config, it is not JSON, or the key is absent. */
    public static JsonElement get(String key) {
        String text = AppConfigManager.getCachedConfigText();
        if (TextUtils.isEmpty(text)) return null;
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject().get(key) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
