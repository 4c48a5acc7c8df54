/*
 * Abstract base for the splash wrappers: each subclass exposes its SDK's ad object of type T
 * through getAd and draws it with show.
 */
package com.to.adsdk.splash.wrap;

import android.app.Activity;
import android.view.ViewGroup;

import com.to.adsdk.AdContext;
import com.to.adsdk.splash.base.AdWrapBase;

public abstract class SplashAdWrapper<T> extends AdWrapBase {
    public SplashAdWrapper(AdContext adContext) {
        super(adContext);
    }

    public abstract T getAd();

    public abstract void show(Activity activity, ViewGroup adContainer);
}
