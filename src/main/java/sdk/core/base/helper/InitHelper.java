/*
 * Writes one DebugLog entry tagged InitHelper and run, and does nothing else.
 */
package sdk.core.base.helper;

import com.lib.common.utils.DebugLog;

/**
 * Initialisation run.
 */
public class InitHelper {

    public static void run() {
        DebugLog.log("InitHelper", "run");
    }
}
