/*
 * Holds a level, its min and max bounds and an enabled flag that starts false; the range is not
 * checked.
 */
package com.aldenex.wifimaster.clean;

public class ProgressState {

    public int level;
    public int minValue;
    public int maxValue;
    public boolean enabled = false;

    public ProgressState(int level, int minValue, int maxValue) {
        this.level = level;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

}
