package com.aldenex.wifimaster.ad.render.show;

import adlib.core.ad.AdLoadResult;
import adsdk.core.ad.AdAdapter;
import adsdk.core.ad.AdMedia;

/**
 * Only show, onDismiss and onShowFailed are required. The load, render and shown hooks default to no-ops.
 */
public abstract class AdShowCallback {
    public abstract void show(AdDisplay adDisplay, AdAdapter displayAd);

    public abstract void onDismiss(AdAdapter displayAd);

    public abstract void onShowFailed(AdAdapter displayAd);

    public void onLoaded(AdAdapter loadAd) {

    }

    public void onLoadedWithExtra(AdAdapter loadAd, AdLoadResult loadResult) {

    }

    public void onRendered(AdMedia media, AdAdapter displayAd) {

    }

    public void onAdShown(AdAdapter displayAd) {

    }
}
