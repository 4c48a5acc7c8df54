// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only (ad events are reported to nowhere).
package com.to.adsdk.ad.banner;

import android.content.Context;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.to.adsdk.AdContext;
import com.to.adsdk.ad.base.AdWrapBase;
import adbase.load.result.AdLoadResult;

public class AtBannerAdWrap extends AdWrapBase {
    private final ATBannerView bannerView;

    public AtBannerAdWrap(Context context, ATBannerView bannerView, AdContext adContext) {
        super(adContext);
        this.bannerView = bannerView;
    }

    public ATBannerView getBannerView() { return bannerView; }

    public void onClicked(AdLoadResult result, ATAdInfo info) {
    }

    public void onShow(AdLoadResult result, ATAdInfo info) {
    }

    public void onClosed(AdLoadResult result, ATAdInfo info) {
    }

    public void onAutoRefreshed(AdLoadResult result, ATAdInfo info) {
    }

    public void onAutoRefreshFail(AdError error, AdLoadResult result) {
    }
}
