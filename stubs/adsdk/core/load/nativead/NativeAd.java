// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.load.nativead;

import android.app.Activity;

public interface NativeAd {
    void show(Activity activity);

    void destroy();

    void pause();

    void resume();

    boolean handleBackPress();
}
