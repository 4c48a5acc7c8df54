// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: called members only.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded splash ad. */
public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    void setSplashInteractionListener(AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    View getSplashView();
}
