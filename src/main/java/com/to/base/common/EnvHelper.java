/*
 * Refresh hook whose only work is one debug log line.
 */
package com.to.base.common;

import com.lib.common.utils.DebugLog;

/**
 * Environment state refresh.
 */
public class EnvHelper {

    public static void refresh() {
        DebugLog.log("EnvHelper", "refresh");
    }
}
