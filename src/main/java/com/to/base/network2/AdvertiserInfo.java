/*
 * Collects attribution pairs through chained put calls. toMap returns a fresh copy, so later puts
 * do not change a map already returned.
 */
package com.to.base.network2;

import java.util.HashMap;
import java.util.Map;

/**
 * Advertiser attribution values reported by SdkApiClient.reportAdvertiserInfo.
 */
public class AdvertiserInfo {
    private final Map<String, Object> values = new HashMap<>();

    public AdvertiserInfo put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Map<String, Object> toMap() {
        return new HashMap<>(values);
    }
}
