// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.ad.nativewrap.render;

import com.to.adsdk.AdContext;
import com.to.adsdk.nativerender.BaseNativeRenderer;
import com.to.adsdk.nativerender.NativeAtItemRenderer;
import com.to.adsdk.nativerender.NativeStyle2Renderer;
import com.to.adsdk.nativerender.NativeStyle6Renderer;
import com.to.adsdk.nativerender.NativeStyle7Renderer;

/** The renderer for a style number: 2, 6 and 7 have their own layouts, any other the item layout. */
public class NativeRendererFactory {
    public static BaseNativeRenderer create(AdContext adContext, int type) {
        switch (type) {
            case 2:
                return new NativeStyle2Renderer(type);
            case 6:
                return new NativeStyle6Renderer(type);
            case 7:
                return new NativeStyle7Renderer(type);
            default:
                return new NativeAtItemRenderer(type);
        }
    }
}
