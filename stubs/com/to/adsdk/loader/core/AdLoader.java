// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.loader.core;

import android.content.Context;
import com.to.adsdk.AdContext;
import com.to.tosdk.AdConfig;
import adbase.load.result.AdLoadResult;

/** Base of the network loaders: the slot, its context and the hooks the loaders fill in. */
public abstract class AdLoader<T> {
    protected final Context context;
    protected final AdContext adContext;
    protected final AdLoadListener<T> listener;

    public AdLoader(Context context, AdContext adContext, AdLoadListener<T> listener) {
        this.context = context;
        this.adContext = adContext;
        this.listener = listener;
    }

    public String getPlacementId() {
        return adContext.getPlacementId();
    }

    /** A loaded ad is handed out once; its listener is detached after the load. */
    protected boolean isSingleUse() {
        return true;
    }

    protected String getCustomData() {
        return adContext.getExtraJson();
    }

    protected abstract void loadAd(AdLoadListener listener);

    protected void loadFromCache(T ad) {
    }

    protected abstract void initNetwork(Context context, AdContext adContext, AdLoadListener listener);

    protected void applyAdType(AdConfig.Builder builder) {
    }

    protected void fillAdInfo(AdConfig.Builder builder, AdLoadResult result) {
    }
}
