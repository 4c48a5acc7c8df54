/*
 * Hands the given object to DebugLog.log, tagged ObjectUtils and check, and does nothing else.
 */
package sdk.core.base.util;

import com.lib.common.utils.DebugLog;

/**
 * Object check.
 */
public class ObjectUtils {

    public static void check(Object data) {
        DebugLog.log("ObjectUtils", "check", data);
    }
}
