package com.to.tosdk.config;

import com.to.tosdk.AdEvents;

/**
 * Settings of the SDK that the app config from the server does not carry: the ad module, and
 * whether the privacy statement is shown when the server gives no statement switch.
 */
public class ServerSettings {
    private static AdEvents.AdEventListener adListener;

    public static void setAdListener(AdEvents.AdEventListener listener) {
        adListener = listener;
    }

    public static AdEvents.AdEventListener getAdListener() {
        return adListener;
    }

    public static boolean isStatementEnabled() {
        return true;
    }
}
