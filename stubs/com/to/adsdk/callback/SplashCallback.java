// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.callback;

import com.to.adsdk.splash.wrap.SplashAdWrapper;
import adlib.api.core.AdErrorInfo;
import adlib.api.core.IBaseAdInfo;

public interface SplashCallback {
    void onAdRequest(IBaseAdInfo info);

    void onAdLoaded(SplashAdWrapper wrapper, IBaseAdInfo info);

    void onAdError(AdErrorInfo error, IBaseAdInfo info);

    void onAdShow(IBaseAdInfo info);

    void onAdClick(IBaseAdInfo info);

    void onAdDismiss(IBaseAdInfo info);
}
