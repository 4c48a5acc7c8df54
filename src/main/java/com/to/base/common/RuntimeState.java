/*
 * Refresh hook whose only work is one debug log line.
 */
package com.to.base.common;

import com.lib.common.utils.DebugLog;

/**
 * Runtime state refresh.
 */
public class RuntimeState {

    public static void refresh() {
        DebugLog.log("RuntimeState", "refresh");
    }
}
