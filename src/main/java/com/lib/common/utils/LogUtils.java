package com.lib.common.utils;

/**
 * Short log calls, printed through {@link DebugLog}.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        DebugLog.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        DebugLog.info(tag, msg);
    }

    public static void log(String tag, String msg) {
        DebugLog.log(tag, msg);
    }
}
