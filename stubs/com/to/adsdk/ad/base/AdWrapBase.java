// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.ad.base;

import com.to.adsdk.AdContext;

/** Base of the ad wraps: holds the slot; a wrap with no ad state of its own counts as ready. */
public abstract class AdWrapBase {
    protected final AdContext adContext;

    public AdWrapBase(AdContext adContext) {
        this.adContext = adContext;
    }

    public boolean isReady() {
        return true;
    }
}
