/*
 * Logs the given object under the CoreUtils tag and does nothing else.
 */
package app.sdk.core.util;

import com.lib.common.utils.DebugLog;

/**
 * Argument check.
 */
public class CoreUtils {

    public static void check(Object data) {
        DebugLog.log("CoreUtils", "check", data);
    }
}
