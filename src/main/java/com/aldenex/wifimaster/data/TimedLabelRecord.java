package com.aldenex.wifimaster.data;

/** EventBus event: a main entry (name) has a new size to clean and active state. */
public class TimedLabelRecord {
    public final String name;
    public final long size;
    public final boolean active;

    public TimedLabelRecord(String name, long size, boolean active) {
        this.name = name;
        this.size = size;
        this.active = active;
    }
}
