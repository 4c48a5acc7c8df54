package com.aldenex.wifimaster.guide;

import com.aldenex.wifimaster.R;

/**
 * OPPO 通用引导页（支持解锁、充电、拔电、内存、电池）。
 * 配置读取：根据 type 获取对应槽位配置。
 */
public class OppoCommonGuide extends GuideBase {

    protected OppoCommonGuide(int type) {
        super(type);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_guide_oppo_common;
    }

    /**
     * Types 6 and 22 share the memory animation even though they read separate configs. Types 14,
     * 15 and any other type get no animation.
     */
    @Override
    public String getLottiePath() {
        // 根据类型返回对应动画路径
        switch (type) {
            case 7:
                return "lottie/outside/oppo/unlock";
            case 9:
                return "lottie/outside/oppo/charge";
            case 13:
                return "lottie/outside/oppo/unplug";
            case 6:
            case 22:
                return "lottie/outside/oppo/memory";
            case 16:
                return "lottie/outside/oppo/battery";
            default:
                return null;
        }
    }

    @Override
    public int getIconRes() {
        return 0; // 通用引导页不使用图标
    }
}
