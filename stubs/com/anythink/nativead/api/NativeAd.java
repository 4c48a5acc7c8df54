// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.api.ATDownloadListener;
import java.util.List;

/** A loaded native ad. */
public interface NativeAd {
    void setNativeEventListener(ATNativeEventListener listener);

    void setAdDownloadListener(ATDownloadListener listener);

    void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer);

    void prepare(ATNativeAdView view, List<View> clickViews, ViewGroup.LayoutParams choiceParams);

    void onResume();

    void onPause();

    void destory();
}
