// Stand-in for the in-house ad layer (adkit.*), which no registry serves: called members only.
package adkit.core.ad.result;

import android.app.Activity;

public interface LoadedAd {
    void show(Activity activity);
}
