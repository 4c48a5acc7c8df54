// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.ad.nativewrap;

import android.content.Context;
import android.view.View;
import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;
import com.to.adsdk.AdContext;
import java.util.ArrayList;
import java.util.List;

/** Renders an AnyThink native ad; no ad is served, so it has no views to click. */
public class AtNativeAdRender implements ATNativeAdRenderer {
    public interface RenderListener {
        void onAdRendered();

        void onAdClose();
    }

    private final List<View> clickViews = new ArrayList<>();
    private RenderListener listener;

    public AtNativeAdRender(Context context, NativeAd nativeAd, AdContext adContext) {
    }

    public void setListener(RenderListener listener) {
        this.listener = listener;
    }

    public List<View> getClickViews() {
        return clickViews;
    }
}
