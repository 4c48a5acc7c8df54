package com.lib.common.utils;

/**
 * ROM rules for pinning the home-screen widget.
 */
public class DeviceUtils {

    /** vivo ROMs report pinning as supported but never show the system pin dialog. */
    public static boolean isPinWidgetRestricted() {
        return RomUtils.isVivo();
    }

    /** ROMs that show the system pin dialog, so the add-widget guide is worth reporting. */
    public static boolean isPinGuideDevice() {
        return RomUtils.isHuawei() || RomUtils.isXiaomi();
    }

    /** ROMs that show the pin dialog only from Android 10 on. */
    public static boolean isPinGuideDeviceOnQ() {
        return RomUtils.isOppo();
    }
}
