package com.to.base.network2;

import org.json.JSONObject;

/**
 * One entry of an ad scene's list (getPayPlanScene): its type ("1" ad id, "2", "3") and value.
 */
public class AdConfig {
    private String type;
    private String value;

    public static AdConfig fromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        AdConfig config = new AdConfig();
        config.type = obj.optString("type");
        config.value = obj.optString("value");
        return config;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "AdConfig{type=" + type + ", value=" + value + "}";
    }
}
