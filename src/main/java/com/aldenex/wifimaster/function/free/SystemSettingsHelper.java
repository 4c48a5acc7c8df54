package com.aldenex.wifimaster.function.free;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import com.aldenex.wifimaster.service.OptNotificationService;

/** The system settings the permission page fixes: the app's live wallpaper and notification access. */
public class SystemSettingsHelper {

    /** True while this app's live wallpaper is the current wallpaper. */
    public static boolean isLiveWallpaperActive(Context context) {
        try {
            WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
            return info != null && context.getPackageName().equals(info.getPackageName());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** True while a setting of the permission page is still missing (its guide icon then shows). */
    public static boolean isUnsupported(Context context) {
        return !isLiveWallpaperActive(context) || !OptNotificationService.isListenerEnabled(context);
    }
}
