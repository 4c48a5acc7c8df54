/*
 * Refresh hook whose only work is one debug log line.
 */
package com.to.base.common;

import com.lib.common.utils.DebugLog;

/**
 * Device state refresh.
 */
public class DeviceUtils {

    public static void refresh() {
        DebugLog.log("DeviceUtils", "refresh");
    }
}
