package com.to.wifimanager;

import android.content.Context;

public class WifiManagerHelper {

    /** A new scanner; its owner calls destroy() when done. */
    public static NetworkScanner getScanner(Context context) {
        return new NetworkScanner(context);
    }
}
