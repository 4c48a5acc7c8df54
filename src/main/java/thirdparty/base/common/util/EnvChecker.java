/*
 * Writes one DebugLog entry tagged EnvChecker and check, and does nothing else.
 */
package thirdparty.base.common.util;

import com.lib.common.utils.DebugLog;

/**
 * Environment check.
 */
public class EnvChecker {

    public static void check() {
        DebugLog.log("EnvChecker", "check");
    }
}
