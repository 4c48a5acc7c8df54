// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.report;

import com.to.adsdk.AdContext;
import com.to.tosdk.AdConfig;

/** Builds one ad event record: event id, ad type, placement and render type. */
public class AdEventBuilder {
    private final AdConfig.Builder builder;

    AdEventBuilder(String eventId, String adType, AdContext adContext) {
        builder = new AdConfig.Builder().setAdId(eventId).setScene(adType)
                .setPlacementId(adContext != null ? adContext.getPlacementId() : null);
    }

    public AdEventBuilder setRenderType(String renderType) {
        builder.setExt(renderType);
        return this;
    }

    public AdConfig build() {
        return builder.build();
    }
}
