// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.nativerender;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.to.adsdk.ad.nativewrap.data.NativeAdData;
import java.util.List;

/**
 * Binds native-ad data to a layout. Renderers fill either bindView or renderAd; bind and
 * getClickViews are the same steps under the names the TA render uses.
 */
public interface NativeRenderer {
    int getLayoutId();

    List<View> getClickableViews();

    default void bindView(Context context, View adView, NativeAdData data) {
        renderAd(context, adView, data);
    }

    default void renderAd(Context context, View adView, NativeAdData data) {
    }

    default void bind(Context context, ViewGroup adView, NativeAdData data) {
        bindView(context, adView, data);
    }

    default TextView getInstallButton() { return null; }

    default View getDislikeView() { return null; }

    default TextView getDescriptionView() { return null; }

    default View getIconView() { return null; }

    default View getAdView() { return null; }

    default TextView getTitleView() { return null; }

    default List<View> getClickViews() { return getClickableViews(); }
}
