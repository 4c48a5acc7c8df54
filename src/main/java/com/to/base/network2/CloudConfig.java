/*
 * Parses the remote parameter JSON and keeps only its id.
 */
package com.to.base.network2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remote parameters of the app (getJsonParam); the SDK reads their id.
 */
public class CloudConfig {
    private String id;

    /**
     * Null or malformed JSON gives null; a missing id gives an empty string.
     */
    public static CloudConfig parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            CloudConfig config = new CloudConfig();
            config.id = obj.optString("id");
            return config;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }
}
