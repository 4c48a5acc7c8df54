package com.aldenex.wifimaster.splash;

import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Where a screen was opened from ("splash from"), carried from screen to screen in the intent.
 * 0 is the app itself; the notification, shortcut and out-of-app scene codes are listed below.
 */
public class SplashSourceHelper {

    private static final String EXTRA_SPLASH_FROM = "intent_key_splash_from";

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 20, 21, 22})
    public @interface SplashSourceType {
    }

    private static final SparseArray<String> NAMES = new SparseArray<>();

    static {
        NAMES.put(0, "app内");
        NAMES.put(1, "常驻通知栏-清理");
        NAMES.put(2, "常驻通知栏-加速");
        NAMES.put(3, "常驻通知栏");
        NAMES.put(5, "常驻通知栏-降温");
        NAMES.put(10, "WiFi通知栏");
        NAMES.put(11, "常驻通知栏-测速");
        NAMES.put(12, "常驻通知栏-防蹭网");
        NAMES.put(18, "桌面快捷方式-降温");
        NAMES.put(19, "桌面快捷方式-加速");
        NAMES.put(20, "桌面快捷方式-WiFi");
        NAMES.put(21, "桌面快捷方式-防蹭网");
        // Out-of-app scenes (each has its own config slot, see guide.GuideBase).
        NAMES.put(6, "外部-内存");
        NAMES.put(7, "外部-解锁");
        NAMES.put(8, "外部-WiFi");
        NAMES.put(9, "外部-充电");
        NAMES.put(13, "外部-拔电");
        NAMES.put(14, "外部-场景14");
        NAMES.put(15, "外部-场景15");
        NAMES.put(16, "外部-电量");
        NAMES.put(22, "外部-内存2");
    }

    public static void putSplashFrom(Intent intent, int from) {
        intent.putExtra(EXTRA_SPLASH_FROM, from);
    }

    /** The source the intent carries; 0 (the app itself) when it carries none. */
    public static int getSplashFrom(Intent intent) {
        return intent == null ? 0 : intent.getIntExtra(EXTRA_SPLASH_FROM, 0);
    }

    public static String describeSource(int from) {
        String name = NAMES.get(from);
        return name != null ? name : "其他(" + from + ")";
    }

    /** True for the out-of-app scenes (memory, unlock, Wi-Fi, charge, ...). */
    public static boolean isExternalSource(int from) {
        switch (from) {
            case 6: case 7: case 8: case 9: case 13: case 14: case 15: case 16: case 22:
                return true;
            default:
                return false;
        }
    }

    /** True for a known source outside the app's own screens (notification, shortcut, outside scene). */
    public static boolean isValidSource(int from) {
        return from != 0 && NAMES.get(from) != null;
    }
}
