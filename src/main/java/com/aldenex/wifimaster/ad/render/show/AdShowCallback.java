package com.aldenex.wifimaster.ad.render.show;

import adlib.core.ad.AdInfo;
import adlib.core.ad.AdLoadResult;

/**
 * Only show, onDismiss and onShowFailed are required. The load and render hooks default to no-ops.
 */
public abstract class AdShowCallback {
    public abstract void show(AdDisplay adDisplay, AdInfo displayAd);

    public abstract void onDismiss(AdInfo displayAd);

    public abstract void onShowFailed(AdInfo displayAd);

    public void onLoaded(AdInfo loadAd) {

    }

    public void onLoadedWithExtra(AdInfo loadAd, AdLoadResult loadResult) {

    }

    public void onRendered(AdLoadResult loadResult, AdInfo displayAd) {

    }
}
