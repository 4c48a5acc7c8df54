// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.download;

import com.anythink.core.api.ATDownloadListener;
import com.to.adsdk.AdContext;

/** Download events of AnyThink ads for one slot; no ad app is downloaded here. */
public class AdDownloadListener implements ATDownloadListener {
    private final AdContext adContext;

    public AdDownloadListener(AdContext adContext) {
        this.adContext = adContext;
    }
}
