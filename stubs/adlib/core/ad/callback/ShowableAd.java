// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.core.ad.callback;

import android.app.Activity;

public interface ShowableAd {
    void show(Activity activity);
}
