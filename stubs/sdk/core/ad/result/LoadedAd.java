// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad.result;

import android.app.Activity;

public interface LoadedAd {
    void show(Activity activity);

    void pause();

    void resume();

    void destroy();
}
