// Stand-in for the Sensors analytics SDK, which no registry serves: called members only (analytics accept and drop events).
package com.lib.sensors;

import org.json.JSONObject;

public class SensorsTracker {
    private static final SensorsTracker INSTANCE = new SensorsTracker();

    public static SensorsTracker getInstance() { return INSTANCE; }

    public void trackEvent(String eventName, JSONObject properties) {
    }
}
