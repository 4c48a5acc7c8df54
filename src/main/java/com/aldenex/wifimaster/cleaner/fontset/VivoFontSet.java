/*
 * Guide assets under lottie/font_set/vivo. The tip is a single step telling the user to choose a
 * suitable size with the slider.
 */
package com.aldenex.wifimaster.cleaner.fontset;

public class VivoFontSet implements FontSet {
    @Override
    public String getDataPath() {
        return "lottie/font_set/vivo/data.json";
    }

    @Override
    public String getImagesPath() {
        return "lottie/font_set/vivo/images";
    }

    @Override
    public String getTipText() {
        return "一、点击[滑动条]，选择合适的字体大小";
    }
}
