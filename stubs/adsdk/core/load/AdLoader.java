// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.load;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import adlib.core.ad.listener.BaseClickListener;

/** No ad is served: a full-screen native load ends at once as closed, with no ad. */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() { return INSTANCE; }

    public void load(Context context, AdRequest request, final BaseClickListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed(new AdResult());
            }
        });
    }
}
