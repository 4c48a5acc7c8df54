/*
 * Initialisation hook whose only work is one debug log line.
 */
package com.to.base.common;

import com.lib.common.utils.DebugLog;

/**
 * Base initialisation.
 */
public class BaseUtils {

    public static void init() {
        DebugLog.log("BaseUtils", "init");
    }
}
