// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: called members only.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded express (template) native ad. */
public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void render();

    int getImageMode();

    int getInteractionType();

    void destroy();
}
