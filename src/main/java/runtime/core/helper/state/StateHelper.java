/*
 * Writes one DebugLog entry tagged StateHelper and reset, and does nothing else.
 */
package runtime.core.helper.state;

import com.lib.common.utils.DebugLog;

/**
 * State reset.
 */
public class StateHelper {

    public static void reset() {
        DebugLog.log("StateHelper", "reset");
    }
}
