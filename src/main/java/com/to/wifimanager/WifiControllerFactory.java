package com.to.wifimanager;

import android.content.Context;

public class WifiControllerFactory {

    /** The shared controller (created by WifiSdk.init or here on first use). */
    public static WifiController get(Context context) {
        return WifiSdk.controller(context);
    }
}
