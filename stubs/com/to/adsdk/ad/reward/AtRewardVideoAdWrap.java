// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only (ad events are reported to nowhere).
package com.to.adsdk.ad.reward;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.to.adsdk.AdContext;
import com.to.adsdk.ad.base.AdWrapBase;

public class AtRewardVideoAdWrap extends AdWrapBase {
    private final ATRewardVideoAd rewardVideoAd;

    public AtRewardVideoAdWrap(ATRewardVideoAd rewardVideoAd, AdContext adContext) {
        super(adContext);
        this.rewardVideoAd = rewardVideoAd;
    }

    public ATRewardVideoAd getRewardVideoAd() { return rewardVideoAd; }

    public void onPlayStart(ATAdInfo info) {
    }

    public void onPlayEnd(ATAdInfo info) {
    }

    public void onPlayFailed(AdError error, ATAdInfo info) {
    }

    public void onPlayClicked(ATAdInfo info) {
    }

    public void onReward(ATAdInfo info) {
    }

    public void onClosed(ATAdInfo info) {
    }
}
