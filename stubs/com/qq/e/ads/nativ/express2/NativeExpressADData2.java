// Stand-in for the Tencent GDT ad SDK, which no registry serves: called members only.
package com.qq.e.ads.nativ.express2;

import android.view.View;

/** A loaded express native ad. */
public interface NativeExpressADData2 {
    void setAdEventListener(AdEventListener listener);

    void render();

    View getAdView();

    void destroy();
}
