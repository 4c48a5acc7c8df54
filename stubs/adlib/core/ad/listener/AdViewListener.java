// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.core.ad.listener;

import android.view.View;
import adlib.core.ad.AdError;

public interface AdViewListener {
    void onViewRender(View adView);

    void onViewDetached(View adView);

    void onAdError(AdError error);
}
