/*
 * Checks RomUtils in the order Xiaomi, Vivo, Oppo. Any other ROM falls through to HuaweiFontSet,
 * which makes it the default.
 */
package com.aldenex.wifimaster.cleaner.fontset;

import com.lib.common.utils.RomUtils;

public class FontSetFactory {
    public static FontSet create() {
        if (RomUtils.isXiaomi()) {
            return new XiaomiFontSet();
        } else if (RomUtils.isVivo()) {
            return new VivoFontSet();
        } else if (RomUtils.isOppo()) {
            return new OppoFontSet();
        } else {
            return new HuaweiFontSet();
        }
    }
}
