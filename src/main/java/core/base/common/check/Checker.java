/*
 * Hands the given object to DebugLog.log, tagged Checker and check, and does nothing else.
 */
package core.base.common.check;

import com.lib.common.utils.DebugLog;

/**
 * Object check.
 */
public class Checker {

    public static void check(Object data) {
        DebugLog.log("Checker", "check", data);
    }
}
