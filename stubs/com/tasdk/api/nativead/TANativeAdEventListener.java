// Stand-in for the TA mediation ad SDK, which no registry serves: called members only.
package com.tasdk.api.nativead;

import android.view.View;
import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;

public interface TANativeAdEventListener {
    void onAdRendered(View view, TAAdInfo info);

    void onAdShow(TAAdInfo info);

    void onAdClosed(TAAdInfo info);

    void onAdClicked(TAAdInfo info);

    void onAdError(TAAdInfo info, TAAdError error);

    TANativeAdRender getRender(TAAdInfo info);
}
