// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.core.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import adlib.core.ad.listener.AdViewListener;

/** Show and click tracking is dropped; a draw-ad load answers "no ad" through onAdError. */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() { return INSTANCE; }

    public void trackShow(Context context, AdRequest request) {
    }

    public void trackClick(Context context, AdRequest request) {
    }

    public void loadAd(Activity activity, AdRequest request, final AdViewListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError(new AdError());
            }
        });
    }
}
