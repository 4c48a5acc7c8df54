package com.aldenex.wifimaster.data;

/** EventBus event: Wi-Fi optimisation has finished (true when it ran in auto mode). */
public class BooleanHolder {
    public final boolean enabled;

    public BooleanHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
