package com.to.base.common;

/**
 * dp to px conversion.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return DisplayHelper.dp2px(dp);
    }
}
