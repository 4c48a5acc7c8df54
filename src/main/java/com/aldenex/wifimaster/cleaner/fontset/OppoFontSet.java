/*
 * Guide assets under lottie/font_set/oppo. The tip has two newline-separated steps: open the font
 * size entry, then use the slider to pick a size.
 */
package com.aldenex.wifimaster.cleaner.fontset;

public class OppoFontSet implements FontSet {
    @Override
    public String getDataPath() {
        return "lottie/font_set/oppo/data.json";
    }

    @Override
    public String getImagesPath() {
        return "lottie/font_set/oppo/images";
    }

    @Override
    public String getTipText() {
        return "一、点击[字体大小]\n二、点击[滑动条]，选择合适的字体大小";
    }
}
