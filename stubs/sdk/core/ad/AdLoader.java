// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import adlib.core.ad.listener.BaseClickListener;
import sdk.core.ad.reward.RewardAdListener;

/** No ad is served: native and reward loads answer "no ad" through their failure callbacks. */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdLoader getInstance() { return INSTANCE; }

    public void load(Context context, AdRequest request, final BaseClickListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(new AdError());
            }
        });
    }

    public void loadAd(Context context, AdRequest request, BaseClickListener listener) {
        load(context, request, listener);
    }

    public void load(Activity activity, AdRequest request, final RewardAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError(new AdError(), null);
            }
        });
    }

    public void preload(Activity activity, AdRequest request) {
    }

    public void release(Activity activity, AdRequest request) {
    }
}
