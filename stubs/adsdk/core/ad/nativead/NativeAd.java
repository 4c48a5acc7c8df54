// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.ad.nativead;

import android.app.Activity;

public interface NativeAd extends sdk.core.ad.controller.AdController {
    void show(Activity activity);

    void render(Activity activity);
}
