/*
 * Receives the scan list, one entry per name and strongest first, on each scan broadcast.
 */
package com.to.wifimanager;

public interface NetworkListListener {
    void onNetworkList(java.util.List<WifiItem> list);
}
