package com.aldenex.wifimaster.data;

/** EventBus event: a main entry (name) has a new value (timestamp) and active state. */
public class TimedLabelRecord {
    public final String name;
    public final long timestamp;
    public final boolean active;

    public TimedLabelRecord(String name, long timestamp, boolean active) {
        this.name = name;
        this.timestamp = timestamp;
        this.active = active;
    }
}
