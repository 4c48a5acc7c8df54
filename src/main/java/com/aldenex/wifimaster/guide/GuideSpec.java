package com.aldenex.wifimaster.guide;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

/**
 * 引导页配置接口，提供文案、启停、颜色、动画与布局等信息。
 */
public interface GuideSpec {

    /**
     * 是否启用该引导页
     */
    boolean isEnabled();

    /**
     * 获取引导页文案（随机从配置中选取）
     */
    String getPromptText();

    /**
     * 获取清理按钮文案（随机从配置中选取）
     */
    String getCleanButtonText();

    /**
     * 获取标题文案（随机从配置中选取）
     */
    String getTitle();

    /**
     * 获取深度清理文案（随机从配置中选取）
     */
    String getDeepCleanText();

    /**
     * 获取强调色（首日使用单独配置的颜色）
     */
    int getAccentColor();

    /**
     * 是否可关闭
     */
    boolean isDismissible();

    /**
     * 获取Lottie动画路径（null 表示无动画，如网络类引导页）
     */
    String getLottiePath();

    /**
     * 获取图标资源 ID
     */
    @DrawableRes
    int getIconRes();

    /**
     * 获取布局资源 ID
     */
    @LayoutRes
    int getLayoutRes();
}
