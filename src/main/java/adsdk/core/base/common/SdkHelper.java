/*
 * Logs the given object through DebugLog under the SdkHelper tag and does nothing else.
 */
package adsdk.core.base.common;

import com.lib.common.utils.DebugLog;

/**
 * SDK object handling.
 */
public class SdkHelper {

    public static void handle(Object data) {
        DebugLog.log("SdkHelper", "handle", data);
    }
}
