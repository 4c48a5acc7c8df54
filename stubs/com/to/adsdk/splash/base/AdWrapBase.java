// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.splash.base;

import com.to.adsdk.AdContext;

/** Base of the splash wraps: holds the slot; each wrap says when its ad is ready. */
public abstract class AdWrapBase {
    protected final AdContext adContext;

    public AdWrapBase(AdContext adContext) {
        this.adContext = adContext;
    }

    public abstract boolean isReady();

    public String getPlacementId() {
        return adContext.getPlacementId();
    }

    /** The cache key of the loaded ad: its placement. */
    public String getUnitId() {
        return adContext.getPlacementId();
    }
}
