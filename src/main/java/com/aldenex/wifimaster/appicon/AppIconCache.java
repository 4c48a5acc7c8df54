package com.aldenex.wifimaster.appicon;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Icons of the installed apps, loaded once in the background so that lists show them at once. */
public class AppIconCache {

    private static final Map<String, Drawable> ICONS = new ConcurrentHashMap<>();

    /** Loads the icon of every installed app on a background thread. */
    public static void cacheAllAppIcons(final Application application) {
        Thread thread = new Thread(() -> {
            PackageManager pm = application.getPackageManager();
            List<ApplicationInfo> apps = pm.getInstalledApplications(0);
            for (ApplicationInfo app : apps) {
                try {
                    ICONS.put(app.packageName, app.loadIcon(pm));
                } catch (RuntimeException ignored) {
                }
            }
        }, "app-icon-cache");
        thread.setDaemon(true);
        thread.start();
    }
}
