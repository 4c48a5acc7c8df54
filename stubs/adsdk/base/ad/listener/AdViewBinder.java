// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.base.ad.listener;

import android.app.Activity;

public interface AdViewBinder {
    void show(Activity activity);
}
