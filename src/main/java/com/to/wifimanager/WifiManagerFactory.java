package com.to.wifimanager;

import android.app.Application;

public class WifiManagerFactory {

    /** A new manager; its owner calls destroy() when done. */
    public static IWifiManager create(Application application) {
        return new WifiController(application);
    }
}
