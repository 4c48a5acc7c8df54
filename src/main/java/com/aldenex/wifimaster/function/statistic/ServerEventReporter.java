/*
 * Sends statistic events through a separate server call rather than the general report path.
 * reportEvent builds an EventRequest with a fixed event id and the caller's flag, then passes it
 * to reportRequest. reportRequest queues SdkApiClient.doDotAction on a background thread, so both
 * methods return before the send runs and give no result or error back.
 */
package com.aldenex.wifimaster.function.statistic;

import android.os.Build;

import com.lib.common.utils.ThreadUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.network2.EventRequest;
import com.to.base.network2.SdkApiClient;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

/**
 * 通过单独接口上报事件
 *
 */

public class ServerEventReporter {

    /**
     * TYPE_1 through TYPE_8 hold the digit strings "1" to "8". These are plain Strings, the same
     * type that reportEvent accepts as its flag.
     */
    public static final String TYPE_1 = "1";

    public static final String TYPE_2 = "2";

    public static final String TYPE_3 = "3";

    public static final String TYPE_4 = "4";

    public static final String TYPE_5 = "5";

    public static final String TYPE_6 = "6";

    public static final String TYPE_7 = "7";

    public static final String TYPE_8 = "8";

    /**
     * The flag goes to the builder unchanged and is not checked for null or empty values.
     */
    public static void reportEvent(String flag) {
        // Every call uses the same event id, so the flag is the only thing that tells these
        // reports apart.
        EventRequest request = new EventRequest.Builder()
                .setEventId("9000000095")
                .setFlag(flag)
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
        }
        reportRequest(request);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.track();
            ReportHelper.report(null);
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * This method is public, so callers can also send a request they built themselves. The
     * parameter is final so the anonymous Runnable can capture it.
     */
    public static void reportRequest(final EventRequest request) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // This runs on the worker thread, so an exception thrown here does not reach the
                // code that called reportEvent or reportRequest.
                SdkApiClient.doDotAction("", request, null);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                }
            }
        });
    }
}
