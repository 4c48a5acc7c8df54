package com.to.base.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

/**
 * Screen size and dp conversion.
 */
public class DisplayHelper {

    /** Width of the SDK's centered dialogs: they fill the window and center their own content. */
    public static final int DIALOG_WIDTH = ViewGroup.LayoutParams.MATCH_PARENT;

    /** Screen height in pixels. */
    public static int highScreen = metrics().heightPixels;

    /** Screen width in pixels. */
    public static int wideScreen = metrics().widthPixels;

    private static float scale = 1.0F;
    private static float textSize;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5F);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int convert(float dp) {
        return dp2px(dp);
    }

    public static int applyDensity(float dp) {
        return dp2px(dp);
    }

    /** Converts dp to px with the scale set by {@link #setScale(float)}. */
    public static int applyScale(float dp) {
        return dp2px(dp * scale);
    }

    public static int scale(float value) {
        return (int) (value * scale + 0.5F);
    }

    public static void setScale(float value) {
        scale = value;
    }

    public static void setTextSize(float size) {
        textSize = size;
    }
}
