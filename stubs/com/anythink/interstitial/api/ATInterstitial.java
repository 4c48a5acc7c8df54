// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.interstitial.api;

import android.content.Context;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATDownloadListener;
import com.anythink.core.api.NoFill;

/** An interstitial slot: a load answers "no fill" through onInterstitialAdLoadFail. */
public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void setAdDownloadListener(ATDownloadListener listener) {
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(); }

    public void load() {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(NoFill.error());
                }
            }
        });
    }
}
