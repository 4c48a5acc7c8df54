package com.to.wifimanager;

/** Connection state changes (the IWifiManager name of NetworkStateListener). */
public interface OnDetailedStateChangeListener extends NetworkStateListener {
}
