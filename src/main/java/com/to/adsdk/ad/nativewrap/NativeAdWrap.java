/*
 * Base for each network's native ad wrap: subclasses implement the lifecycle and renderView, and
 * share a position passed to onAdShown plus a rendered flag that report helpers read.
 */
package com.to.adsdk.ad.nativewrap;

import android.content.Context;

import com.to.adsdk.AdContext;
import com.to.adsdk.ad.base.AdWrapBase;

public abstract class NativeAdWrap extends AdWrapBase {

    public NativeAdWrap(AdContext adContext) {
        super(adContext);
    }

    /**
     * Every subclass passes this with onAdShown.
     */
    protected int position;

    private boolean rendered;

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    public boolean getRendered() {
        return rendered;
    }

    //销毁
    public abstract void destroy();

    //重新进入
    public abstract void resume();

    //暂停
    public abstract void pause();

    //渲染
    public abstract void renderView(Context context, NativeAdListener nativeAdListener);
}
