// Stand-in for the TA mediation ad SDK, which no registry serves: called members only.
package com.tasdk.api.nativead;

import android.app.Activity;

/** A loaded native ad. */
public interface TANativeAd {
    void setAdEventListener(TANativeAdEventListener listener);

    boolean isAdReady();

    void show(Activity activity);

    void resume();

    void pause();

    void destroy();
}
