package com.to.base.common;

/**
 * dp to px conversion.
 */
public class DisplayUtil {

    public static int dpToPx(float dp) {
        return DisplayHelper.dp2px(dp);
    }
}
