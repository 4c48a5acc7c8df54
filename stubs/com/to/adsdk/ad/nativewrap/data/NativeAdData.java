// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.ad.nativewrap.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import com.to.adsdk.AdContext;

/** What a renderer shows of a native ad; each part is absent unless a network's data supplies it. */
public abstract class NativeAdData {
    public String getTitle() { return null; }
    public String getDescription() { return null; }
    public String getButtonText() { return null; }
    public String getSource() { return null; }
    public String getAdChoiceIconUrl() { return null; }
    public String getIconImageUrl() { return null; }
    public String getImageUrl() { return null; }
    public Bitmap getLogo() { return null; }
    public Bitmap getLogoBitmap() { return getLogo(); }
    public View getAdIconView() { return null; }
    public View getVideoView(Context context, ViewGroup parent, int width) { return null; }
    public AdContext getAdContext() { return null; }
}
