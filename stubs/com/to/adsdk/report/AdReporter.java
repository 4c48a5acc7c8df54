// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only (analytics accept and drop events).
package com.to.adsdk.report;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.to.adsdk.AdContext;
import com.to.tosdk.AdConfig;
import adlib.api.core.IBaseAdInfo;

/**
 * One shared instance; buildInfo ignores both of its arguments, and newEventBuilder passes
 * everything but adInfo on to the event builder.
 */
public class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() { return INSTANCE; }

    public void reportLoadSuccess(String adType, AdContext adContext, long costMillis, ATAdInfo adInfo) {
    }

    public void reportLoadError(String adType, AdContext adContext, AdError error) {
    }

    public void report(String eventId, String adType, AdContext adContext, ATAdInfo adInfo) {
    }

    public void report(AdConfig event) {
    }

    public IBaseAdInfo buildInfo(AdContext adContext, ATAdInfo adInfo) {
        return new IBaseAdInfo();
    }

    public AdEventBuilder newEventBuilder(String eventId, String adType, AdContext adContext, ATAdInfo adInfo) {
        return new AdEventBuilder(eventId, adType, adContext);
    }
}
