package com.aldenex.wifimaster.guide;

import java.util.Random;

import app.adconfig.ConfigAccessor;
import app.adconfig.ConfigSnapshot;
import app.sdk.core.FirstRunTracker;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import androidx.annotation.Nullable;

/**
 * 引导页抽象基类，统一处理随机文案等共性逻辑。
 * 配置通过 ConfigAccessor 按场景类型获取。
 */
public abstract class GuideBase implements GuideSpec {

    @SplashSourceHelper.SplashSourceType
    protected int type;
    @Nullable
    protected ConfigSnapshot.SlotConfig config;

    /**
     * Each type reads its own slot, so 6 and 22 are separate slots. Types not listed leave config
     * null, which makes isEnabled return false.
     */
    protected GuideBase(@SplashSourceHelper.SplashSourceType int type) {
        this.type = type;
        // 按场景类型获取对应槽位配置
        switch (type) {
            case 6:
                config = ConfigAccessor.getSlotA();
                break;
            case 7:
                config = ConfigAccessor.getSlotB();
                break;
            case 8:
                config = ConfigAccessor.getSlotC();
                break;
            case 9:
                config = ConfigAccessor.getSlotD();
                break;
            case 13:
                config = ConfigAccessor.getSlotE();
                break;
            case 14:
                config = ConfigAccessor.getSlotF();
                break;
            case 15:
                config = ConfigAccessor.getSlotH();
                break;
            case 16:
                config = ConfigAccessor.getSlotI();
                break;
            case 22:
                config = ConfigAccessor.getSlotJ();
                break;
            default:
                config = null;
                break;
        }
    }

    /**
     * 工具方法：从文案池随机选一项。
     *
     * @param texts    文案数组
     * @param defaultText 默认文案
     * @return 随机选中或默认值
     */
    protected static String pickRandomText(String[] texts, String defaultText) {
        // A null or empty pool yields the default text. Each call draws again, so two calls can
        // return different entries; for example, three texts give index 0, 1 or 2.
        if (texts == null || texts.length == 0) return defaultText;
        Random random = new Random();
        return texts[random.nextInt(texts.length)];
    }

    @Override
    public boolean isEnabled() {
        // A null config from an unlisted type counts as disabled.
        return config != null && config.enabled;
    }

    @Override
    public String getCleanButtonText() {
        return pickRandomText(config.cleanTexts, "\u7acb\u5373\u6e05\u7406");
    }

    @Override
    public String getTitle() {
        return pickRandomText(config.titleTexts, "\u8b66\u544a\u26a0\ufe0f");
    }

    @Override
    public String getDeepCleanText() {
        return pickRandomText(config.deepCleanTexts, "\u6df1\u5ea6\u6e05\u7406");
    }

    @Override
    public int getAccentColor() {
        // 首日使用特殊配色
        return FirstRunTracker.isWithinFirstDay() ? config.accentColorFirstDay : config.accentColor;
    }

    @Override
    public boolean isDismissible() {
        return config.dismissible;
    }

    @Override
    public String getPromptText() {
        return pickRandomText(config.promptTexts, "\u8bf7\u7acb\u5373\u6e05\u7406");
    }
}
