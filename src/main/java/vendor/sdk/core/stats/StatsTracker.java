/*
 * Writes one DebugLog entry tagged StatsTracker and track, and does nothing else.
 */
package vendor.sdk.core.stats;

import com.lib.common.utils.DebugLog;

/**
 * Stats tracking.
 */
public class StatsTracker {

    public static void track() {
        DebugLog.log("StatsTracker", "track");
    }
}
