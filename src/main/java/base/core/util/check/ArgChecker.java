/*
 * Logs the given object under the ArgChecker tag and does nothing else.
 */
package base.core.util.check;

import com.lib.common.utils.DebugLog;

/**
 * Argument check.
 */
public class ArgChecker {

    public static void check(Object data) {
        DebugLog.log("ArgChecker", "check", data);
    }
}
