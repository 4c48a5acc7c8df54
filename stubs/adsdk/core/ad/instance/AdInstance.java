// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.ad.instance;

import android.app.Activity;

public interface AdInstance {
    void attachActivity(Activity activity);

    void destroy();

    void pause();

    void resume();
}
