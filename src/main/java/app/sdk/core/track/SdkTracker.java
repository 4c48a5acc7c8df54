/*
 * Logs one DebugLog line under the SdkTracker tag and does nothing else.
 */
package app.sdk.core.track;

import com.lib.common.utils.DebugLog;

/**
 * SDK tracking.
 */
public class SdkTracker {

    public static void track() {
        DebugLog.log("SdkTracker", "track");
    }
}
