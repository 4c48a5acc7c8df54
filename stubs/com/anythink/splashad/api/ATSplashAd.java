// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATDownloadListener;
import com.anythink.core.api.NoFill;
import java.util.Map;

/** A splash slot: a load answers "no fill" through onNoAdError, so it is never ready to show. */
public class ATSplashAd {
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, Object defaultAdSource, ATSplashAdListener listener, int fetchAdTimeout) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATDownloadListener listener) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(); }

    public boolean isAdReady() { return false; }

    public void show(Activity activity, ViewGroup container) {
    }

    public void loadAd() {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAdError(NoFill.error());
                }
            }
        });
    }
}
