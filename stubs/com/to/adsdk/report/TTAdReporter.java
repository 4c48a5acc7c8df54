// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only (analytics accept and drop events).
package com.to.adsdk.report;

import com.to.adsdk.AdContext;
import adlib.api.core.IBaseAdInfo;

public class TTAdReporter {
    private static final TTAdReporter INSTANCE = new TTAdReporter();

    public static TTAdReporter getInstance() { return INSTANCE; }

    public void report(String eventId, String adType, AdContext adContext) {
    }

    public static IBaseAdInfo buildInfo(AdContext adContext) {
        return new IBaseAdInfo();
    }
}
