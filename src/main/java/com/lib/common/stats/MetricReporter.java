/*
 * Sends one named metric to AdhocTracker and echoes each send to DebugLog under the Testing tag.
 * The name is fixed by create; report always sends 1, while reportValue sends the caller's value.
 */
package com.lib.common.stats;

import com.adhoc.adhocsdk.AdhocTracker;
import com.lib.common.utils.DebugLog;

/**
 * 指标上报
 */
public class MetricReporter {

    private static final String TAG = "Testing";

    private String metricName;

    private MetricReporter(String metricName) {
        this.metricName = metricName;
    }

    public static MetricReporter create(String metricName) {
        return new MetricReporter(metricName);
    }

    public void report() {
        int val = 1;
        AdhocTracker.track(metricName, val);
        DebugLog.info(TAG, "上报指标：", metricName, val);
    }

    public void reportValue(int val) {
        AdhocTracker.track(metricName, val);
        DebugLog.info(TAG, "上报指标：", metricName, val);
    }
}
