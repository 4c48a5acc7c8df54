package com.to.wifimanager;

/** The Wi-Fi layer as the view models use it. */
public interface IWifiManager {

    /** Reports the cached scan results now and starts a new scan; with Wi-Fi off, turns it on and scans once it is on. */
    void scan();

    /** Starts a new scan; results arrive through OnWifiChangeListener. */
    void requestScan();

    /** The connected network, or null. */
    WifiItem getConnectedWifi();

    /** Joins the network with the password (null or empty for an open or saved one). */
    boolean connect(WifiItem wifi, String password);

    /** Removes the saved configuration of the network. */
    boolean forget(WifiItem wifi);

    boolean isSaved(WifiItem wifi);

    void disconnect();

    /** Stops listening; the manager is unusable afterwards. */
    void destroy();

    void setOnWifiChangeListener(OnWifiChangeListener listener);

    void setOnWifiConnectListener(OnWifiConnectListener listener);

    void setOnWifiStateChangeListener(OnWifiStateChangeListener listener);

    void setOnDetailedStateChangeListener(OnDetailedStateChangeListener listener);
}
