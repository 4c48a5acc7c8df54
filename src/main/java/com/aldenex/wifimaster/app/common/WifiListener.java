/*
 * Callbacks for Wi-Fi scan and connection events; connection events pass a StatusCallback for
 * speed and text messages.
 */
package com.aldenex.wifimaster.app.common;

public interface WifiListener {

    void onScanStarted();

    void onConnected(StatusCallback callback);

    void onDisconnected(StatusCallback callback);

    void onError(StatusCallback callback);

    interface StatusCallback {

        void onSpeed(long mSpeed);

        void onMessage(String message);
    }

}
