package com.to.wifimanager;

/** Wi-Fi radio state changes (the IWifiManager name of WifiStateListener). */
public interface OnWifiStateChangeListener extends WifiStateListener {
}
