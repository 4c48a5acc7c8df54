/*
 * Supplies the TA SDK with the view for one native ad. createView picks a BaseNativeRenderer from
 * the reporter's renderer type for the ad's source, inflates its layout and binds the wrapped ad
 * data; the getters then delegate to that renderer.
 */
package com.to.adsdk.ad.nativewrap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tasdk.api.TAAdInfo;
import com.tasdk.api.nativead.TANativeAdData;
import com.tasdk.api.nativead.TANativeAdRender;
import com.to.adsdk.AdContext;
import com.to.adsdk.ad.nativewrap.data.TaNativeAdDataWrapper;
import com.to.adsdk.nativerender.BaseNativeRenderer;
import com.to.adsdk.ad.nativewrap.render.NativeRendererFactory;
import com.to.adsdk.report.TaAdReporter;

import java.util.List;

/**
 * Accessors return null until createView(Context, TANativeAdData) has found a renderer, or when the
 * factory returns none.
 */
public class TaNativeAdViewRender implements TANativeAdRender {
    private AdContext adContext;
    private TAAdInfo adInfo;
    private BaseNativeRenderer renderer;

    public TaNativeAdViewRender(AdContext adContext, TAAdInfo adInfo) {
        this.adContext = adContext;
        this.adInfo = adInfo;
    }

    // creates the ad view
    public ViewGroup createView(Context context, TANativeAdData adData) {
        ViewGroup group = null;
        // A fresh renderer replaces the previous one on each call, so the getters follow the most
        // recent createView.
        renderer = NativeRendererFactory.create(adContext, TaAdReporter.getInstance().getRendererType(adInfo.getSourceType()));
        if (renderer != null) {
            // Inflated with no parent, so the layout root gets no parent layout params; the cast
            // assumes the renderer's layout root is a ViewGroup.
            group = (ViewGroup) LayoutInflater.from(context).inflate(renderer.getLayoutId(), null);
            // The TA data is wrapped with adContext before binding, so renderers work against
            // TaNativeAdDataWrapper.
            renderer.bind(context, group, new TaNativeAdDataWrapper(adContext, adData));
        }
        return group;
    }


    // returns the ad view
    public View getAdView() {
        if (renderer != null) {
            return renderer.getAdView();
        }
        return null;
    }

    // returns the title view
    public TextView getTitleView() {
        if (renderer != null) {
            return renderer.getTitleView();
        }
        return null;
    }

    // returns the clickable views
    public List<View> getClickViews() {
        if (renderer != null) {
            return renderer.getClickViews();
        }
        return null;
    }
}
