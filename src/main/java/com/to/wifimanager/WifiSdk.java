/*
 * Keeps one WifiController for the process, created on first use; both methods are synchronized,
 * so it is created at most once.
 */
package com.to.wifimanager;

import android.content.Context;

/** Holds the process-wide WifiController. */
public class WifiSdk {

    private static WifiController controller;

    public static synchronized void init(Context context) {
        if (controller == null) {
            controller = new WifiController(context);
        }
    }

    static synchronized WifiController controller(Context context) {
        init(context);
        return controller;
    }
}
