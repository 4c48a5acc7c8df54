/*
 * The single IWifiManager listener for the scan list, set through setOnWifiChangeListener.
 */
package com.to.wifimanager;

public interface OnWifiChangeListener {
    void onWifiChanged(java.util.List<WifiItem> list);
}
