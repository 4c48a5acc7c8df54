// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.base.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import adsdk.base.ad.listener.AdListener;

/** No ad is served: loads and preloads do nothing, a show answers "no ad" through onAdLoadFailed. */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() { return INSTANCE; }

    public void loadAd(Activity activity, AdRequest request) {
    }

    public void preloadAd(Context context, AdRequest request) {
    }

    public void showAd(Activity activity, AdRequest request, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadFailed(new AdError(), new AdInfo());
            }
        });
    }
}
