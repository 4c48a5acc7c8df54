package com.to.base.network2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An upload signature from the server (getCosSign): where to PUT the file, the Authorization
 * header to send, and the address the file is served from afterwards.
 */
public class SignedRequest {
    private String uploadUrl;
    private String authorization;
    private String fileUrl;

    public static SignedRequest parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            SignedRequest signed = new SignedRequest();
            signed.uploadUrl = obj.optString("uploadUrl");
            signed.authorization = obj.optString("authorization");
            signed.fileUrl = obj.optString("fileUrl");
            return signed.uploadUrl.isEmpty() ? null : signed;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
