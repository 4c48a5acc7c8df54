/*
 * Holds the parsed app config as plain fields that parse fills once and the getters read.
 */
package com.to.base.network2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app config the server sends (getPayAppConfigInfo): config id and text, the service
 * suspension switch and notice (HTML), the agreement and privacy addresses and the statement
 * switch and text. statementSwitch is -1 when the server gives none.
 */
public class AppConfig {
    private String configId;
    private String configText;
    private boolean dialogEnabled;
    private String suspensionNotice;
    private String userAgreementUrl;
    private String privacyUrl;
    private int statementSwitch = -1;
    private String statementText;

    public static AppConfig parse(String json) {
        try {
            // A null or malformed string returns null instead of throwing.
            JSONObject obj = new JSONObject(json);
            AppConfig config = new AppConfig();
            config.configId = obj.optString("configId");
            // The text comes from the JSON key config.
            config.configText = obj.optString("config");
            // The suspension switch is exposed as isDialogEnabled. optBoolean reads false when the
            // key is missing, and it also accepts the strings "true" and "false".
            config.dialogEnabled = obj.optBoolean("suspensionSwitch");
            config.suspensionNotice = obj.optString("suspensionNotice");
            config.userAgreementUrl = obj.optString("userAgreementUrl");
            config.privacyUrl = obj.optString("privacyUrl");
            // optInt also converts numeric strings and doubles, so "1" gives 1. A missing or
            // non-numeric value gives -1.
            config.statementSwitch = obj.optInt("statementSwitch", -1);
            config.statementText = obj.optString("statementText");
            // Missing string keys become empty strings rather than null.
            return config;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getConfigId() {
        return configId;
    }

    public String getConfigText() {
        return configText;
    }

    public boolean isDialogEnabled() {
        return dialogEnabled;
    }

    public String getSuspensionNotice() {
        return suspensionNotice;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public int getStatementSwitch() {
        return statementSwitch;
    }

    public String getStatementText() {
        return statementText;
    }
}
