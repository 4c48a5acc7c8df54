package com.aldenex.wifimaster.guide;

import com.aldenex.wifimaster.R;

/**
 * 华为网络类引导页（无 Lottie 动画，显示华为 WiFi 图标）。
 * 配置读取：根据 type 获取对应槽位配置。
 */
public class HuaweiNetGuide extends GuideBase {

    protected HuaweiNetGuide(int type) {
        super(type);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_guide_hw_net;
    }

    @Override
    public String getLottiePath() {
        return null;
    }

    @Override
    public int getIconRes() {
        // GuideFactory routes only type 8 here; this page shows the brand WiFi icon and has no
        // animation.
        return R.drawable.ic_popup_huawei_wifi;
    }
}
