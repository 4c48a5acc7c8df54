// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.ad;

import android.app.Activity;
import adsdk.core.ad.display.AdShowListener;
import adsdk.core.ad.video.RewardedVideoAdListener;

/**
 * No ad is served. A display or rewarded-video load never delivers: the callers keep no ad and go
 * on to their result page without one.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() { return INSTANCE; }

    public void loadAd(Activity activity, AdRequest request, AdShowListener listener) {
    }

    public void loadRewardedVideo(Activity activity, AdRequest request, RewardedVideoAdListener listener) {
    }
}
