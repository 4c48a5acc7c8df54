package com.to.base.network2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remote parameters of the app (getJsonParam): an id and a JSON object of values.
 */
public class CloudConfig {
    private String id;
    private JSONObject values;

    public static CloudConfig parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            CloudConfig config = new CloudConfig();
            config.id = obj.optString("id");
            config.values = obj.optJSONObject("params");
            if (config.values == null) {
                config.values = new JSONObject();
            }
            return config;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public String getString(String key) {
        return values.optString(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return values.optBoolean(key, defValue);
    }
}
