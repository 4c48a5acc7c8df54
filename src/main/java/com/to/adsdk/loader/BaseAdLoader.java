/*
 * Holds the behaviour shared by the banner, interstitial, native and reward video loaders. It
 * builds AdLoadResult objects through the AdReporter singleton, and subclasses call this for load
 * starts, failures and events. It also fixes the user id on the AdConfig builder and copies the
 * network details of a loaded ad into that builder.
 */
package com.to.adsdk.loader;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.to.adsdk.AdContext;
import com.to.adsdk.ad.base.AdWrapBase;
import com.to.adsdk.loader.AdReporter;
import com.to.adsdk.loader.core.AdLoadListener;
import com.to.adsdk.loader.core.AdLoader;
import com.to.tosdk.AdConfig;

import adbase.load.result.AdLoadResult;

public abstract class BaseAdLoader<T extends AdWrapBase> extends AdLoader<T> {

    public BaseAdLoader(Context ctx, AdContext adContext, AdLoadListener listener) {
        super(ctx, adContext, listener);
    }

    @Override
    protected void applyAdType(AdConfig.Builder builder) {
        // Every loader that derives from this class writes the same fixed user id string.
        builder.setUserId(String.valueOf(2));
    }

    protected AdLoadResult getDefaultResult() {
        // The default result is built with null ad info and is used for load starts and failures.
        return buildResult(null);
    }

    protected AdLoadResult buildResult(ATAdInfo atAdInfo) {
        return AdReporter.getInstance().createResult(adContext, atAdInfo);
    }

    @Override
    protected void fillAdInfo(AdConfig.Builder builder, AdLoadResult result) {
        // When the result or its ad info is null, nothing is written, and the builder keeps
        // whatever it already held.
        if (result != null) {
            final ATAdInfo adInfo = result.getAdInfo();
            if (adInfo != null) {
                // The network firm id becomes the placement id as a string. The eCPM is cast to
                // int, which drops the fraction; for example, 12.9 becomes 12.
                builder.setPlacementId(String.valueOf(adInfo.getNetworkFirmId()))
                        .setContent(adInfo.getNetworkPlacementId())
                        .setCategory(adInfo.getEcpmLevel())
                        .setCount((int) adInfo.getEcpm())
                ;
            }
        }
    }

}
