/*
 * Logs one DebugLog line under the SystemHelper tag and does nothing else.
 */
package base.core.util.sys;

import com.lib.common.utils.DebugLog;

/**
 * System state refresh.
 */
public class SystemHelper {

    public static void refresh() {
        DebugLog.log("SystemHelper", "refresh");
    }
}
