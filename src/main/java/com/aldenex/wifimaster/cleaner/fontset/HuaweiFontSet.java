/*
 * Default guide assets under lottie/font_set/hw. The tip has two steps: open the font and display
 * size setting, then drag the slider.
 */
package com.aldenex.wifimaster.cleaner.fontset;

public class HuaweiFontSet implements FontSet {
    @Override
    public String getDataPath() {
        return "lottie/font_set/hw/data.json";
    }

    @Override
    public String getImagesPath() {
        return "lottie/font_set/hw/images";
    }

    @Override
    public String getTipText() {
        return "一、点击[字体与显示大小]\n二、点击[滑动条]，选择合适的字体大小";
    }
}
