package com.to.wifimanager;

import android.content.Context;

/** The Wi-Fi layer as the LAN device scan uses it: the current network and its changes. */
public class NetworkScanner extends WifiController {

    public NetworkScanner(Context context) {
        super(context);
    }

    /** The connected network, or null. */
    public WifiItem getNetworkInfo() {
        return getConnectionInfo();
    }
}
