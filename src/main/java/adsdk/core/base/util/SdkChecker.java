/*
 * Logs one DebugLog line under the SdkChecker tag and does nothing else.
 */
package adsdk.core.base.util;

import com.lib.common.utils.DebugLog;

/**
 * SDK check.
 */
public class SdkChecker {

    public static void check() {
        DebugLog.log("SdkChecker", "check");
    }
}
