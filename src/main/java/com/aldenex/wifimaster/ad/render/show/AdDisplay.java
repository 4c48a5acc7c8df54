/*
 * Defines the contract for an object that shows a ready ad on a given activity.
 */
package com.aldenex.wifimaster.ad.render.show;

import android.app.Activity;

/**
 * <p>广告展示器</p>
 */

public interface AdDisplay {

    void show(Activity activity);

}
