package com.lib.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.WindowManager;

/**
 * Device capabilities: display APIs, status bar, network and Wi-Fi.
 */
public class MachineUtils {

    /** Display.getSize exists from API 13. */
    public static final boolean supportsDisplayGetSize = Build.VERSION.SDK_INT >= 13;
    /** Display.getRealSize exists from API 17. */
    public static final boolean supportsRealSize = Build.VERSION.SDK_INT >= 17;

    /** Honeycomb tablets (API 11-13) used the taller "status_bar_height_large". */
    public static boolean useLargeStatusBar() {
        return Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 14;
    }

    /** True when the context is an Activity whose window is full screen. */
    public static boolean shouldHideStatusBar(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).getWindow() == null) {
            return false;
        }
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The app's tools need Wi-Fi hardware. */
    public static boolean isSupportedDevice(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
    }
}
