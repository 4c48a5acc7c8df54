// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.NoFill;
import java.util.Map;

/** A native slot: a request answers "no fill" through onNativeAdLoadFail, so there is no ad to get. */
public class ATNative {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(); }

    public NativeAd getNativeAd() { return null; }

    public void makeAdRequest() {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeAdLoadFail(NoFill.error());
                }
            }
        });
    }
}
