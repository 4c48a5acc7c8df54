/*
 * Writes one DebugLog entry tagged ReportUtils and flush, and does nothing else.
 */
package report.sdk.core.util;

import com.lib.common.utils.DebugLog;

/**
 * Report flush.
 */
public class ReportUtils {

    public static void flush() {
        DebugLog.log("ReportUtils", "flush");
    }
}
