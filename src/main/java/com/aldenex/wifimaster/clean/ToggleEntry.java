/*
 * Adds an on/off state to EntryResources; no description id is passed, so descRes stays -1.
 */
package com.aldenex.wifimaster.clean;

public class ToggleEntry extends EntryResources {

    public boolean toggled;

    public ToggleEntry(int iconRes, int titleRes, boolean toggled) {
        super(iconRes, titleRes);
        this.toggled = toggled;
    }
}
