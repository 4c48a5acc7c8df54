// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import adlib.core.ad.listener.BaseClickListener;

/** No ad is served: a native load answers "no ad" through the listener's failure callback. */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() { return INSTANCE; }

    public void load(Context context, AdRequest request, final BaseClickListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(new AdError());
            }
        });
    }

    public void preloadAd(Context context, AdRequest request) {
    }

    public void showRewardAd(Activity activity, AdRequest request) {
    }

    public void showInteractionAd(Activity activity, AdRequest request) {
    }
}
