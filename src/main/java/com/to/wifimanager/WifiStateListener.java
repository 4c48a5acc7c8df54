/*
 * Receives every Wi-Fi radio state, transitional and unknown ones included.
 */
package com.to.wifimanager;

public interface WifiStateListener {
    void onStateChanged(State state);
}
