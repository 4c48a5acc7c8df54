// Stand-in for the in-house ad layer (adkit.*), which no registry serves: called members only.
package adkit.core.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import adlib.core.ad.listener.BaseClickListener;

/** No ad is served: a feed ad load answers "no ad" through onError. */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() { return INSTANCE; }

    public void load(Context context, AdRequest request, final BaseClickListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError());
            }
        });
    }
}
