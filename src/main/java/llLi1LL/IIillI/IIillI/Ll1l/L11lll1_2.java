package llLi1LL.IIillI.IIillI.Ll1l;

import app.sdk.core.report.ReportHelper;

/**
 * Report hook under its obfuscated name; reports like ReportHelper.report.
 */
public class L11lll1_2 {

    public static void L11lll1(Object data) {
        ReportHelper.report(data);
    }
}
