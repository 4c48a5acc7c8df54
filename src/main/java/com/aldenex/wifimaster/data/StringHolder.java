package com.aldenex.wifimaster.data;

/** EventBus event: the function with this entry key has finished. */
public class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
