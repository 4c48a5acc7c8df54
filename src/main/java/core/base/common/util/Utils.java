/*
 * Writes one DebugLog entry tagged Utils and prepare, and does nothing else.
 */
package core.base.common.util;

import com.lib.common.utils.DebugLog;

/**
 * Preparation step.
 */
public class Utils {

    public static void prepare() {
        DebugLog.log("Utils", "prepare");
    }
}
