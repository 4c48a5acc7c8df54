// Stand-in for the Tencent GDT ad SDK, which no registry serves: called members only.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onClick();

    void onExposed();

    void onAdClosed();

    void onRenderFail();

    void onRenderSuccess();
}
