/*
 * Parses the award answer JSON into three string fields that are read through getters.
 */
package com.to.base.network2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of doRedPacketAward: awarded amount, new balance and order id.
 */
public class ApiResponse {
    private String amount;
    private String balance;
    private String orderId;

    /**
     * Invalid JSON or a null string gives null. Missing keys give empty strings, because optString
     * defaults to empty; for {"amount":"0.3"}, balance and orderId come back empty.
     */
    public static ApiResponse parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            ApiResponse response = new ApiResponse();
            response.amount = obj.optString("amount");
            response.balance = obj.optString("balance");
            response.orderId = obj.optString("orderId");
            return response;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getOrderId() {
        return orderId;
    }
}
