package com.to.wifimanager;

/** Told true when a Wi-Fi network is connected and its hosts can be discovered, false when it is gone. */
public interface DiscoveryListener {
    void setDiscovering(boolean discovering);
}
