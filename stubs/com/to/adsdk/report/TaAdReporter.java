// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only (analytics accept and drop events).
package com.to.adsdk.report;

import com.tasdk.api.TAAdInfo;
import com.to.adsdk.AdContext;
import com.to.tosdk.AdConfig;

public class TaAdReporter {
    private static final TaAdReporter INSTANCE = new TaAdReporter();

    public static TaAdReporter getInstance() { return INSTANCE; }

    /** The renderer style for an ad source: the source type is the style number. */
    public int getRendererType(int sourceType) {
        return sourceType;
    }

    public AdEventBuilder newEventBuilder(String eventId, String adType, AdContext adContext, TAAdInfo adInfo) {
        return new AdEventBuilder(eventId, adType, adContext);
    }

    public void report(AdConfig event) {
    }
}
