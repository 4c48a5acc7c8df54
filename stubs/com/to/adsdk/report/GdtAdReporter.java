// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only (analytics accept and drop events).
package com.to.adsdk.report;

import com.to.adsdk.AdContext;
import sdkbase.core.model.AdReportData;

public class GdtAdReporter {
    private static final GdtAdReporter INSTANCE = new GdtAdReporter();

    public static GdtAdReporter getInstance() { return INSTANCE; }

    public AdReportData getAdData(AdContext adContext) {
        return new AdReportData();
    }

    public void report(String eventId, String adType, AdContext adContext) {
    }
}
