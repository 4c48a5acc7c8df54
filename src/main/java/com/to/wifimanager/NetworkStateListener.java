/*
 * Receives each Wi-Fi connection state change, and the current state right after being added.
 */
package com.to.wifimanager;

public interface NetworkStateListener {
    void onDetailedStateChanged(android.net.NetworkInfo.DetailedState state);
}
