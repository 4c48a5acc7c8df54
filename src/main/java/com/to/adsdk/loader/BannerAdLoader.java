/*
 * Loads banner ads through an AnyThink ATBannerView and turns the view's callbacks into
 * load-listener events and wrapper events. loadAd builds a fresh view and wrapper, sizes the view,
 * attaches the callbacks, starts the load and then reports load start. loadFromCache re-attaches
 * the same callbacks to an already loaded wrapper with no load listener, so only show, click,
 * close and refresh events go anywhere. initNetwork hands setup to the shared FallbackAdLoader.
 */
package com.to.adsdk.loader;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.to.adsdk.AdContext;
import com.to.adsdk.FallbackAdLoader;
import com.to.adsdk.download.AdDownloadListener;
import com.to.adsdk.ad.banner.AtBannerAdWrap;
import com.to.adsdk.loader.core.AdLoadListener;
import com.to.base.common.Logger;

import adbase.load.result.AdLoadError;
import adbase.load.result.AdLoadResult;

public class BannerAdLoader extends BaseAdLoader<AtBannerAdWrap> {

    private static final String TAG = "ToATBannerAdLoader";

    /**
     * Both fields are replaced on every loadAd call, so they only ever hold the view and wrapper
     * from the latest load.
     */
    private ATBannerView bannerView;
    private AtBannerAdWrap bannerAd;

    public BannerAdLoader(Context ctx, AdContext adContext, AdLoadListener<AtBannerAdWrap> listener) {
        super(ctx, adContext, listener);
    }

    @Override
    protected void loadFromCache(AtBannerAdWrap adWrap) {
        Logger.d("ToSdk", TAG, "onAdLoadedFromCache", getPlacementId());
        // A null listener means the load and fail callbacks reach no load listener; the wrapper
        // still receives its display events.
        setBannerListener(adWrap, null);
    }

    @Override
    protected void loadAd(AdLoadListener listener) {
        bannerView = new ATBannerView(context);
        bannerAd = new AtBannerAdWrap(context, bannerView, this.adContext);
        configureView(bannerView);
        // The callbacks are attached before loadAd() is called, so a load result from the view has
        // a listener to reach.
        setBannerListener(bannerAd, listener);
        bannerView.loadAd();
        // Load start is reported only after the load has been requested, and is skipped when no
        // listener is given.
        if (listener != null) {
            listener.onLoadStart(getDefaultResult());
        }
    }

    @Override
    protected void initNetwork(Context cxt, AdContext adContext, AdLoadListener listener) {
        FallbackAdLoader.getInstance().initBanner(cxt, adContext, listener);
    }

    private void configureView(ATBannerView bannerView) {
        final int adHeight = this.adContext.getHeight();
        // A height of 0 or less becomes WRAP_CONTENT; for example, 0 gives WRAP_CONTENT and 150
        // gives 150. The width is passed through unchanged.
        int height = adHeight > 0 ? adHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(this.adContext.getWidth(), height);
        bannerView.setLayoutParams(layoutParams);
        bannerView.setPlacementId(getPlacementId());
    }

    private void setBannerListener(AtBannerAdWrap adWrap, AdLoadListener listener) {
        // With no wrapper, nothing is attached, not even the download listener.
        if (adWrap == null) {
            return;
        }
        final ATBannerView atBannerView = adWrap.getBannerView();
        atBannerView.setBannerAdListener(new ATBannerListener() {

            // Each setBannerListener call creates a new listener, so this flag starts false again
            // when a cached wrapper is re-attached.
            private boolean loadReported;

            @Override
            public void onBannerLoaded() {
                Logger.d("ToSdk", TAG, "onBannerLoaded", getPlacementId());
                // The result is built while the view still reports its top ad.
                AdLoadResult adRet = buildResult(atBannerView.checkAdStatus().getATTopAdInfo());
                // For a single-use loader only the first load is reported to the load listener.
                // Click, show, close and refresh events keep reaching the wrapper.
                if (isSingleUse() && loadReported) {
                    return;
                }
                // For a loader that is not single-use, every load, including later ones, reaches
                // the listener. For a single-use loader, the first load sets the flag and returns
                // nothing; a second load then stops at the return above.
                loadReported = true;
                if (listener != null) {
                    listener.onAdLoaded(adWrap, adRet, false);
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Logger.d("ToSdk", TAG, "onBannerFailed", getPlacementId(), adError.printStackTrace());
                // A failure carries the default result, which holds no ad info.
                if (listener != null) {
                    final AdLoadError error = new AdLoadError(adError);
                    final AdLoadResult result = getDefaultResult();
                    listener.onAdLoadFailed(error, result);
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                Logger.d("ToSdk", TAG, "onBannerClicked", getPlacementId());
                // Display events build their result from the ad info the SDK passes in, not from
                // the view's top ad.
                AdLoadResult adRet = buildResult(atAdInfo);
                adWrap.onClicked(adRet, atAdInfo);
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Logger.d("ToSdk", TAG, "onBannerShow", getPlacementId());
                AdLoadResult adRet = buildResult(atAdInfo);
                adWrap.onShow(adRet, atAdInfo);
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                Logger.d("ToSdk", TAG, "onBannerClose", getPlacementId());
                AdLoadResult adRet = buildResult(atAdInfo);
                adWrap.onClosed(adRet, atAdInfo);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                // The current view size is logged on each refresh.
                Logger.d("ToSdk", TAG, "onBannerAutoRefreshed", getPlacementId(),
                        atBannerView.getWidth(), atBannerView.getHeight());
                AdLoadResult adRet = buildResult(atAdInfo);
                adWrap.onAutoRefreshed(adRet, atAdInfo);
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Logger.d("ToSdk", TAG, "onBannerAutoRefreshFail", getPlacementId(), adError.printStackTrace());
                // A refresh failure goes to the wrapper, not the load listener, and carries the
                // default result.
                adWrap.onAutoRefreshFail(adError, getDefaultResult());
            }

        });
        // The download listener is bound to this loader's AdContext and set after the banner
        // callbacks.
        atBannerView.setAdDownloadListener(new AdDownloadListener(this.adContext));
    }

}
