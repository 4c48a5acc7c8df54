// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only (ad events are reported to nowhere).
package com.to.adsdk.ad.interstitial;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.to.adsdk.AdContext;
import com.to.adsdk.ad.base.AdWrapBase;

public class AtInterstitialAdWrap extends AdWrapBase {
    private final ATInterstitial interstitial;

    public AtInterstitialAdWrap(ATInterstitial interstitial, AdContext adContext) {
        super(adContext);
        this.interstitial = interstitial;
    }

    public ATInterstitial getInterstitial() { return interstitial; }

    public void onVideoStart(ATAdInfo info) {
    }

    public void onVideoEnd(ATAdInfo info) {
    }

    public void onVideoError(AdError error) {
    }

    public void onClicked(ATAdInfo info) {
    }

    public void onShow(ATAdInfo info) {
    }

    public void onClosed(ATAdInfo info) {
    }
}
