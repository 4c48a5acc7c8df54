/*
 * Loads interstitial ads with an AnyThink ATInterstitial and routes its callbacks. Load success
 * and failure go to the load listener, while video, click, show and close events go to the
 * AtInterstitialAdWrap. loadAd creates a new interstitial and wrapper on each call, attaches the
 * callbacks, starts the load and then reports load start. loadFromCache re-attaches the callbacks
 * to a cached wrapper without a load listener. For a single-use loader, the SDK listener is
 * removed once the first load arrives.
 */
package com.to.adsdk.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.to.adsdk.AdContext;
import com.to.adsdk.download.AdDownloadListener;
import com.to.adsdk.FallbackAdLoader;
import com.to.adsdk.ad.interstitial.AtInterstitialAdWrap;
import com.to.adsdk.loader.core.AdLoadListener;
import com.to.base.common.Logger;

import adbase.load.result.AdLoadError;
import adbase.load.result.AdLoadResult;

public class InterstitialAdLoader extends BaseAdLoader<AtInterstitialAdWrap> {

    private static final String TAG = "ToATInterstitialAdLoader";

    public InterstitialAdLoader(Context ctx, AdContext adContext, AdLoadListener<AtInterstitialAdWrap> listener) {
        super(ctx, adContext, listener);
    }

    @Override
    protected void loadFromCache(AtInterstitialAdWrap adWrap) {
        Logger.d("ToSdk", TAG, "onAdLoadedFromCache", getPlacementId());
        // Re-attaches the SDK callbacks and the download listener to the cached wrapper's
        // interstitial, without a load listener.
        setAdListener(adWrap, null);
    }

    @Override
    protected void loadAd(@NonNull AdLoadListener listener) {
        final String placementId = adContext.getPlacementId();
        final ATInterstitial atAd = new ATInterstitial(context, placementId);
        // The interstitial and its wrapper are not kept in fields; only the listener closure below
        // holds them.
        final AtInterstitialAdWrap adWrap = new AtInterstitialAdWrap(atAd, this.adContext);
        // The callbacks are attached before load(), so the load result has a listener to reach.
        setAdListener(adWrap, listener);
        atAd.load();
        // Load start is always reported here, so this path relies on a non-null listener.
        listener.onLoadStart(getDefaultResult());
    }

    @Override
    protected void initNetwork(Context ctx, AdContext adContext, AdLoadListener listener) {
        FallbackAdLoader.getInstance().initInterstitial(ctx, adContext, listener);
    }

    private void setAdListener(AtInterstitialAdWrap adWrap, @NonNull AdLoadListener listener) {
        Logger.d("ToSdk", TAG, "setInterstitialAdListener", getPlacementId());
        // If the wrapper or its interstitial is missing, the method returns before any SDK or
        // download listener is set.
        if (adWrap == null) {
            return;
        }
        final ATInterstitial atInterstitial = adWrap.getInterstitial();
        Logger.d("ToSdk", TAG, "setInterstitialAdListener", "atInterstitial", atInterstitial);
        if (atInterstitial == null) {
            return;
        }
        Logger.d("ToSdk", TAG, "setAdListener");
        atInterstitial.setAdListener(new ATInterstitialListener() {

            @Override
            public void onInterstitialAdLoaded() {
                Logger.d("ToSdk", TAG, "onInterstitialAdLoaded from network", getPlacementId());
                // Clearing the SDK listener on the first load means later callbacks from this
                // interstitial have no listener from this loader to reach.
                if (isSingleUse()) {
                    atInterstitial.setAdListener(null);
                }
                // The result is read from the interstitial's top ad at the moment the load
                // completes.
                final AdLoadResult adRet = buildResult(atInterstitial.checkAdStatus().getATTopAdInfo());
                listener.onAdLoaded(adWrap, adRet, false);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Logger.d("ToSdk", TAG, "onInterstitialAdLoadFail", getPlacementId(), adError.printStackTrace());
                final AdLoadError error = new AdLoadError(adError);
                // A failure carries the default result, which holds no ad info.
                AdLoadResult result = getDefaultResult();
                listener.onAdLoadFailed(error, result);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                // Playback, click, show and close events pass the SDK's ATAdInfo straight to the
                // wrapper; no AdLoadResult is built for them.
                if (adWrap != null) {
                    adWrap.onVideoStart(atAdInfo);
                }
                Logger.d("ToSdk", TAG, "onInterstitialAdVideoStart", getPlacementId());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                if (adWrap != null) {
                    adWrap.onVideoEnd(atAdInfo);
                }
                Logger.d("ToSdk", TAG, "onInterstitialAdVideoEnd", getPlacementId());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                if (adWrap != null) {
                    adWrap.onVideoError(adError);
                }
                Logger.d("ToSdk", TAG, "onInterstitialAdVideoError", getPlacementId());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                if (adWrap != null) {
                    adWrap.onClicked(atAdInfo);
                }
                Logger.d("ToSdk", TAG, "onInterstitialAdClicked", getPlacementId());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

                if (adWrap != null) {
                    adWrap.onShow(atAdInfo);
                }
                Logger.d("ToSdk", TAG, "onInterstitialAdShow", getPlacementId());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (adWrap != null) {
                    adWrap.onClosed(atAdInfo);
                }
                Logger.d("ToSdk", TAG, "onInterstitialAdClose", getPlacementId());
            }
        });
        // The download listener is bound to this loader's AdContext.
        atInterstitial.setAdDownloadListener(new AdDownloadListener(this.adContext));
    }

}
