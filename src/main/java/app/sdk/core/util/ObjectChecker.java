/*
 * Logs the given object under the ObjectChecker tag and does nothing else.
 */
package app.sdk.core.util;

import com.lib.common.utils.DebugLog;

/**
 * Object check.
 */
public class ObjectChecker {

    public static void check(Object data) {
        DebugLog.log("ObjectChecker", "check", data);
    }
}
