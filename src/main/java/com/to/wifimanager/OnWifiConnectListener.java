/*
 * Told whether Wi-Fi is connected: once when set, then whenever the answer flips.
 */
package com.to.wifimanager;

public interface OnWifiConnectListener {
    void onConnectChanged(boolean connected);
}
