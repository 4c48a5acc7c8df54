/*
 * Loads native ads with an AnyThink ATNative and reports the outcome to the load listener. loadAd
 * creates the ATNative with a network listener, passes the size from AdContext as local extras,
 * sends the request and then reports load start. A new AtNativeAdWrap around the loaded ATNative
 * is created only when a load succeeds; a failure sends the default result.
 */
package com.to.adsdk.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.to.adsdk.AdContext;
import com.to.adsdk.FallbackAdLoader;
import com.to.adsdk.ad.nativewrap.AtNativeAdWrap;
import com.to.adsdk.loader.core.AdLoadListener;
import com.to.base.common.Logger;

import java.util.HashMap;
import java.util.Map;

import adbase.load.result.AdLoadError;

public class NativeAdLoader extends BaseAdLoader<AtNativeAdWrap> {

    private static final String TAG = "ToATNativeAdLoader";

    /**
     * The listener reads this field when it fires, not when it was created, so it always sees the
     * ATNative from the latest loadAd call.
     */
    private ATNative nativeAd;

    public NativeAdLoader(Context ctx, AdContext adContext, AdLoadListener<AtNativeAdWrap> listener) {
        super(ctx, adContext, listener);
    }

    @Override
    protected void loadAd(@NonNull AdLoadListener listener) {
        nativeAd = new ATNative(context, getPlacementId(), new ATNativeNetworkListener() {

            @Override
            public void onNativeAdLoaded() {
                Logger.d("ToSdk", TAG, "loadNativeAd onNativeAdLoaded", getPlacementId());
                // The result comes from the ATNative's top ad at the moment the load completes.
                listener.onAdLoaded(
                        new AtNativeAdWrap(nativeAd, adContext),
                        buildResult(nativeAd.checkAdStatus().getATTopAdInfo()),
                        false);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Logger.w("ToSdk", TAG, "loadNativeAd onNativeAdLoadFail", adError.getCode(), adError.getDesc(), getPlacementId());
                // A failure carries the default result, which holds no ad info.
                listener.onAdLoadFailed(new AdLoadError(adError), getDefaultResult());
            }

        });
        Logger.d("ToSdk", TAG, "ATNativeAdWrap", adContext.getWidth(), adContext.getHeight());
        // Width and height go into the request exactly as AdContext holds them.
        Map<String, Object> localParams = new HashMap<>();
        //设置原生广告大小
        localParams.put("key_width", adContext.getWidth());
        localParams.put("key_height", adContext.getHeight());
        //高度为0时的特殊处理
        if (adContext.getHeight() == 0) {
            localParams.put("tt_image_height", 0);
            localParams.put("gdtad_height", -2);
        }
        // The extras are set before makeAdRequest(), so they apply to this request.
        nativeAd.setLocalExtra(localParams);
        nativeAd.makeAdRequest();
        // Load start is reported after the request has been sent, so this path relies on a
        // non-null listener.
        listener.onLoadStart(getDefaultResult());
    }

    @Override
    protected void initNetwork(Context ctx, AdContext adContext, AdLoadListener listener) {
        FallbackAdLoader.getInstance().initNative(ctx, adContext, listener);
    }

}
