// Stand-in for the Kuaishou ad/content SDK, which no registry serves: called members only.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

/** Loads content pages and ads: there is no content, and a splash request answers "no ad" through onError. */
public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adCount);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    /** The service's "no ad" code. */
    public static final int NO_AD = 40003;

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD, "no ad");
            }
        });
    }
}
