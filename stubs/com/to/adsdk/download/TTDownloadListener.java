// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.download;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.to.adsdk.AdContext;

/** Download events of Pangle ads for one slot; no ad app is downloaded here. */
public class TTDownloadListener implements TTAppDownloadListener {
    private final AdContext adContext;

    public TTDownloadListener(AdContext adContext) {
        this.adContext = adContext;
    }
}
