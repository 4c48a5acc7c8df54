// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.loader;

import com.anythink.core.api.ATAdInfo;
import com.to.adsdk.AdContext;
import adbase.load.result.AdLoadResult;

public class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() { return INSTANCE; }

    public AdLoadResult createResult(AdContext adContext, ATAdInfo adInfo) {
        return new AdLoadResult(adInfo);
    }
}
