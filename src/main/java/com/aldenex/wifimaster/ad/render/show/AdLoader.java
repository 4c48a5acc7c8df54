/*
 * Defines the contract for starting an ad load on an activity and reporting its progress to a
 * callback, and for later detaching that callback.
 */
package com.aldenex.wifimaster.ad.render.show;

import android.app.Activity;
import adsdk.core.ad.AdRequest;

/**
 * <p>广告加载器</p>
 */

public interface AdLoader {

    void loadAd(Activity activity, AdRequest adRequest, AdRequest fallbackRequest, AdShowCallback listener);
    void releaseLoader();
}
