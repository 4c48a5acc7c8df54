/*
 * Native ad callbacks with empty defaults, so a subclass overrides only the events it needs.
 */
package com.to.adsdk.ad.nativewrap;

import android.view.View;

import sdkbase.core.model.AdError;

public abstract class NativeAdListener {
    public void onAdError(AdError error) {
    }

    public void onAdShown(View view, int position) {
    }

    public void onAdClicked(View view) {
    }

    public void onAdClosed() {
    }
}
