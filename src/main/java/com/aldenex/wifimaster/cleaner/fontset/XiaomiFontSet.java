/*
 * Guide assets under lottie/font_set/xm. Its single-step tip is the same text as VivoFontSet's,
 * and only the animation paths differ.
 */
package com.aldenex.wifimaster.cleaner.fontset;

public class XiaomiFontSet implements FontSet {
    @Override
    public String getDataPath() {
        return "lottie/font_set/xm/data.json";
    }

    @Override
    public String getImagesPath() {
        return "lottie/font_set/xm/images";
    }

    @Override
    public String getTipText() {
        return "一、点击[滑动条]，选择合适的字体大小";
    }
}
