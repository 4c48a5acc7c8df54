package com.aldenex.wifimaster.guide;

import com.lib.common.utils.RomUtils;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import androidx.annotation.Nullable;

/**
 * 引导页工厂类，根据品牌和场景类型创建对应的引导页配置实例。
 * 支持华为、小米、OPPO、vivo 四大品牌的引导页配置。
 */
public class GuideFactory {

    /**
     * 创建引导页配置实例。
     *
     * @param type 场景类型（来自 SplashSourceHelper）
     * @return 对应品牌和场景的引导页配置实例，若不在外部进程类型则返回 null
     */
    @Nullable
    public static GuideSpec createGuide(@SplashSourceHelper.SplashSourceType int type) {
        // 仅处理外部进程类型
        if (!SplashSourceHelper.isExternalSource(type)) {
            // Types that are not external get no guide object, so callers receive null.
            return null;
        }
        // 根据品牌分发，类型 8 使用网络类引导页
        if (RomUtils.isHuawei()) {
            // Brands are checked in this order and the first matching ROM wins. Only type 8 gets
            // the network page.
            return type == 8 ? new HuaweiNetGuide(type) : new HuaweiCommonGuide(type);
        } else if (RomUtils.isOppo()) {
            return type == 8 ? new OppoNetGuide(type) : new OppoCommonGuide(type);
        } else if (RomUtils.isVivo()) {
            return type == 8 ? new VivoNetGuide(type) : new VivoCommonGuide(type);
        } else if (RomUtils.isXiaomi()) {
            return type == 8 ? new XiaomiNetGuide(type) : new XiaomiCommonGuide(type);
        } else {
            // Any other ROM falls back to the Huawei common page, whatever the type.
            return new HuaweiCommonGuide(type);
        }
    }
}
