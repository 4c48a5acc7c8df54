// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.loader.core;

import adbase.load.result.AdLoadError;
import adbase.load.result.AdLoadResult;

public interface AdLoadListener<T> {
    void onLoadStart(AdLoadResult result);

    void onAdLoaded(T ad, AdLoadResult result, boolean fromCache);

    void onAdLoadFailed(AdLoadError error, AdLoadResult result);
}
