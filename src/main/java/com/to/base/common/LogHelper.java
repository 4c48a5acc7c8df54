/*
 * Writes init and message lines to the shared debug log under the tag LogHelper; init also logs
 * the config object.
 */
package com.to.base.common;

import com.lib.common.utils.DebugLog;

/**
 * Log lines of the SDK helpers.
 */
public class LogHelper {

    private static final String TAG = "LogHelper";

    public static void init(Object config) {
        DebugLog.log(TAG, "init", config);
    }

    public static void print(String msg) {
        DebugLog.log(TAG, msg);
    }
}
