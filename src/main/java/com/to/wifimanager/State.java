/*
 * Radio state of Wi-Fi; of() maps the four platform codes and sends any other value to UNKNOWN.
 */
package com.to.wifimanager;

/** Wi-Fi radio state, from WifiManager.WIFI_STATE_*. */
public enum State {
    DISABLING, DISABLED, ENABLING, ENABLED, UNKNOWN;

    static State of(int wifiState) {
        switch (wifiState) {
            case 0: return DISABLING;
            case 1: return DISABLED;
            case 2: return ENABLING;
            case 3: return ENABLED;
            default: return UNKNOWN;
        }
    }
}
