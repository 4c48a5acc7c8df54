/*
 * Writes one DebugLog entry tagged StateTracker and update, and does nothing else.
 */
package sdk.core.base.state;

import com.lib.common.utils.DebugLog;

/**
 * State update.
 */
public class StateTracker {

    public static void update() {
        DebugLog.log("StateTracker", "update");
    }
}
