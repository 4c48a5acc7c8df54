package com.to.wifimanager;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

/** One Wi-Fi network, as scanned or as currently connected. */
public interface WifiItem extends Serializable {

    /** Raw SSID, without quotes. */
    String SSID();

    /** Name to show. */
    String name();

    /** Signal level in dBm. */
    int level();

    boolean isConnected();

    boolean isEncrypt();

    /** The rows of the network's detail page. */
    List<Arg> createArgsList(Context context);

    /** One name/value row. */
    class Arg implements Serializable {
        public String name;
        public String value;

        public Arg(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
