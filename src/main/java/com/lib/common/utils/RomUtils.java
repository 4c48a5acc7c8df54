package com.lib.common.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Which vendor ROM the device runs, from its manufacturer and brand.
 */
public class RomUtils {

    public static boolean isHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isOppo() {
        return is("oppo") || is("realme") || is("oneplus");
    }

    public static boolean isVivo() {
        return is("vivo") || is("iqoo");
    }

    public static boolean isXiaomi() {
        return is("xiaomi") || is("redmi");
    }

    private static boolean is(String vendor) {
        return contains(Build.MANUFACTURER, vendor) || contains(Build.BRAND, vendor);
    }

    private static boolean contains(String value, String vendor) {
        return value != null && value.toLowerCase(Locale.US).contains(vendor);
    }
}
