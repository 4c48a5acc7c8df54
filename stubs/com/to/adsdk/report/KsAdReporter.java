// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only (analytics accept and drop events).
package com.to.adsdk.report;

import com.to.adsdk.AdContext;
import adlib.api.core.IBaseAdInfo;

public class KsAdReporter {
    private static final KsAdReporter INSTANCE = new KsAdReporter();

    public static KsAdReporter getInstance() { return INSTANCE; }

    public void reportLoadError(String adType, AdContext adContext, int code) {
    }

    public void reportLoadSuccess(String adType, AdContext adContext, long costMillis) {
    }

    public void report(String eventId, String adType, AdContext adContext) {
    }

    public IBaseAdInfo buildInfo(AdContext adContext) {
        return new IBaseAdInfo();
    }
}
