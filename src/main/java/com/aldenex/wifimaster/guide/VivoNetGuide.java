package com.aldenex.wifimaster.guide;

import com.aldenex.wifimaster.R;

/**
 * vivo 网络类引导页（无 Lottie 动画，显示 vivo WiFi 图标）。
 * 配置读取：根据 type 获取对应槽位配置。
 */
public class VivoNetGuide extends GuideBase {

    protected VivoNetGuide(int type) {
        super(type);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_guide_vivo_net;
    }

    @Override
    public String getLottiePath() {
        return null; // 网络类无动画
    }

    /**
     * GuideFactory routes only type 8 here; this page shows the brand WiFi icon and has no
     * animation.
     */
    @Override
    public int getIconRes() {
        // GuideFactory routes only type 8 here; this page shows the brand WiFi icon and has no
        // animation.
        return R.drawable.ic_popup_vivo_wifi;
    }
}
