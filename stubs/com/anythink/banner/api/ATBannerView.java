// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATDownloadListener;
import com.anythink.core.api.NoFill;

/** A banner slot: a load answers "no fill" through onBannerFailed. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }

    public void setAdDownloadListener(ATDownloadListener listener) {
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(); }

    public void loadAd() {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerFailed(NoFill.error());
                }
            }
        });
    }
}
