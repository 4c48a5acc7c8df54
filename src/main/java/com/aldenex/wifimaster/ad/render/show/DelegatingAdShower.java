/*
 * Adapts either a DisplayableAd or a ShowableAd to the AdDisplay interface. Each constructor sets
 * just one of the two fields, and show forwards the Activity to whichever one was supplied.
 */
package com.aldenex.wifimaster.ad.render.show;

import android.app.Activity;
import android.os.Build;

import com.lib.common.utils.DebugLog;
import adlib.core.ad.callback.ShowableAd;
import adlib.core.ad.display.DisplayableAd;
import me.drakeet.support.toast.ToastCompat;

public class DelegatingAdShower implements AdDisplay {

    private DisplayableAd primaryShower;
    private ShowableAd fallbackShower;

    public DelegatingAdShower(ShowableAd fallbackShower) {
        this.fallbackShower = fallbackShower;
    }

    public DelegatingAdShower(DisplayableAd primaryShower) {
        this.primaryShower = primaryShower;
    }

    @Override
    public void show(Activity activity) {
        // The primary shower is checked first. If the constructor received null, neither field is
        // set and show does nothing.
        if (primaryShower != null) {
            primaryShower.show(activity);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
            }
        } else if (fallbackShower != null) {
            fallbackShower.show(activity);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
    }
}
