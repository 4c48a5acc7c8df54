/*
 * Loads rewarded video ads with an AnyThink ATRewardVideoAd and routes its callbacks. Load success
 * and failure go to the load listener, while playback, click, close and reward events go to the
 * AtRewardVideoAdWrap. loadAd creates a new ad and wrapper on each call, attaches the callbacks,
 * sets the user id and custom data as local extras, starts the load and then reports load start.
 * loadFromCache re-attaches the callbacks to a cached wrapper without a load listener. For a
 * single-use loader, the SDK listener is removed once the first load arrives.
 */
package com.to.adsdk.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.to.adsdk.AdContext;
import com.to.adsdk.FallbackAdLoader;
import com.to.adsdk.download.AdDownloadListener;
import com.to.adsdk.ad.reward.AtRewardVideoAdWrap;
import com.to.adsdk.ad.reward.RewardUserData;
import com.to.adsdk.loader.core.AdLoadListener;
import com.to.base.common.Logger;
import com.to.base.network2.SdkApiClient;

import java.util.HashMap;
import java.util.Map;

import adbase.load.result.AdLoadError;
import adbase.load.result.AdLoadResult;

public class RewardVideoAdLoader extends BaseAdLoader<AtRewardVideoAdWrap> {

    private static final String TAG = "ToATRewardVideoAdLoader";

    public RewardVideoAdLoader(Context ctx, AdContext adContext, AdLoadListener<AtRewardVideoAdWrap> listener) {
        super(ctx, adContext, listener);
    }

    @Override
    protected void loadFromCache(AtRewardVideoAdWrap adWrap) {
        Logger.d("ToSdk", TAG, "onAdLoadedFromCache", getPlacementId());
        // Re-attaches the SDK callbacks and the download listener to the cached wrapper's ad, with
        // no load listener.
        setAdListener(adWrap, null);
    }

    @Override
    protected void loadAd(@NonNull AdLoadListener listener) {
        final String placementId = adContext.getPlacementId();
        final ATRewardVideoAd atAd = new ATRewardVideoAd(context, placementId);
        final AtRewardVideoAdWrap adWrap = new AtRewardVideoAdWrap(atAd, this.adContext);
        // The callbacks are attached before the extras are set and before load() is called, so the
        // load result has a listener to reach.
        setAdListener(adWrap, listener);
        Map<String, Object> localParams = new HashMap<>();
        // The user id comes from SdkApiClient, and the custom data is built by RewardUserData from
        // getCustomData(). Both are placed before load() so the request carries them.
        localParams.put("user_id", SdkApiClient.getUserId());
        localParams.put("user_custom_data", RewardUserData.build(getCustomData()));
        atAd.setLocalExtra(localParams);
        atAd.load();
        // Load start is always reported here, so this path relies on a non-null listener.
        listener.onLoadStart(getDefaultResult());
    }

    @Override
    protected void initNetwork(Context ctx, AdContext adContext, AdLoadListener listener) {
        FallbackAdLoader.getInstance().initRewardVideo(ctx, adContext, listener);
    }

    private void setAdListener(AtRewardVideoAdWrap adWrap, AdLoadListener listener) {
        // If the wrapper or its ad is missing, the method returns before any SDK or download
        // listener is set.
        if (adWrap == null) {
            return;
        }
        final ATRewardVideoAd rewardVideoAd = adWrap.getRewardVideoAd();
        if (rewardVideoAd == null) {
            return;
        }
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Logger.d("ToSdk", TAG, "onRewardedVideoAdLoaded from network", getPlacementId());
                // Clearing the SDK listener on the first load means later playback, close and
                // reward callbacks from this ad have no listener from this loader to reach.
                if (isSingleUse()) {
                    rewardVideoAd.setAdListener(null);
                }
                // The result is read from the ad's top ad info at the moment the load completes.
                listener.onAdLoaded(adWrap, buildResult(rewardVideoAd.checkAdStatus().getATTopAdInfo()), false);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Logger.d("ToSdk", TAG, "onRewardedVideoAdFailed", getPlacementId(), adError.printStackTrace());
                final AdLoadError error = new AdLoadError(adError);
                final AdLoadResult result = getDefaultResult();
                // A failure is forwarded only when a load listener is present; the cached path
                // passes none.
                if (listener != null) {
                    listener.onAdLoadFailed(error, result);
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Logger.d("ToSdk", TAG, "onRewardedVideoAdPlayStart", getPlacementId());
                // Playback, click, close and reward events pass the SDK's ATAdInfo straight to the
                // wrapper; no AdLoadResult is built for them.
                adWrap.onPlayStart(atAdInfo);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Logger.d("ToSdk", TAG, "onRewardedVideoAdPlayEnd", getPlacementId());
                adWrap.onPlayEnd(atAdInfo);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Logger.d("ToSdk", TAG, "onRewardedVideoAdPlayFailed", getPlacementId(), adError.printStackTrace());
                adWrap.onPlayFailed(adError, atAdInfo);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Logger.d("ToSdk", TAG, "onRewardedVideoAdClosed", getPlacementId());
                adWrap.onClosed(atAdInfo);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Logger.d("ToSdk", TAG, "onRewardedVideoAdPlayClicked", getPlacementId());
                adWrap.onPlayClicked(atAdInfo);
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Logger.d("ToSdk", TAG, "onReward", getPlacementId());
                // A reward event goes only to the wrapper; the load listener never sees it.
                adWrap.onReward(atAdInfo);
            }
        });
        // The download listener is bound to this loader's AdContext.
        rewardVideoAd.setAdDownloadListener(new AdDownloadListener(this.adContext));
    }

}
