package app.sdk.core.report;

import com.lib.common.utils.DebugLog;

/**
 * Report hook of the SDK.
 */
public class ReportHelper {

    public static void report(Object data) {
        DebugLog.log("ReportHelper", "report", data);
    }
}
