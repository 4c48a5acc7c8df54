package com.aldenex.wifimaster.guide;

import com.aldenex.wifimaster.R;

/**
 * OPPO 网络类引导页（无 Lottie 动画，显示 OPPO WiFi 图标）。
 * 配置读取：根据 type 获取对应槽位配置。
 */
public class OppoNetGuide extends GuideBase {

    protected OppoNetGuide(int type) {
        super(type);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_guide_oppo_net;
    }

    @Override
    public String getLottiePath() {
        return null;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_popup_oppo_wifi;
    }
}
