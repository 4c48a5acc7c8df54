// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.rewardvideo.api;

import android.content.Context;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATDownloadListener;
import com.anythink.core.api.NoFill;
import java.util.Map;

/** A rewarded-video slot: a load answers "no fill" through onRewardedVideoAdFailed. */
public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    public void setAdDownloadListener(ATDownloadListener listener) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(); }

    public void load() {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(NoFill.error());
                }
            }
        });
    }
}
