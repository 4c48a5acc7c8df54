package app.sdk.core.report;

/**
 * Report hook of the SDK.
 */
public class Reporter {

    public static void report(Object data) {
        ReportHelper.report(data);
    }
}
