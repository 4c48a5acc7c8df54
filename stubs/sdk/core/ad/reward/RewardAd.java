// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad.reward;

import android.app.Activity;

public interface RewardAd {
    void show(Activity activity);
}
