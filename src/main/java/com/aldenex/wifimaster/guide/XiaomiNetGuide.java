package com.aldenex.wifimaster.guide;

import com.aldenex.wifimaster.R;

/**
 * 小米网络类引导页（无 Lottie 动画，显示小米 WiFi 图标）。
 * 配置读取：根据 type 获取对应槽位配置。
 */
public class XiaomiNetGuide extends GuideBase {

    protected XiaomiNetGuide(int type) {
        super(type);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_guide_xm_net;
    }

    @Override
    public String getLottiePath() {
        return null;
    }

    @Override
    public int getIconRes() {
        // GuideFactory routes only type 8 here; this page shows the brand WiFi icon and has no
        // animation.
        return R.drawable.ic_popup_xiaomi_wifi;
    }
}
