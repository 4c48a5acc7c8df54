// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.ad.nativewrap.data;

import com.tasdk.api.nativead.TANativeAdData;
import com.to.adsdk.AdContext;

public class TaNativeAdDataWrapper extends NativeAdData {
    private final AdContext adContext;

    public TaNativeAdDataWrapper(AdContext adContext, TANativeAdData data) {
        this.adContext = adContext;
    }

    @Override
    public AdContext getAdContext() { return adContext; }
}
