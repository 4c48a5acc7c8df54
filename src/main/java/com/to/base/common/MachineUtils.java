/*
 * Reports device facts: whether the app is built debuggable, a one-line hardware and screen
 * summary, and network availability. Each method accepts a null context.
 */
package com.to.base.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Device facts the SDK reports and checks.
 */
public class MachineUtils {

    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Brand, model, device, OS release/API level, ABI and screen size, joined with "|".
     */
    public static String getMachineInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        // A device whose first ABI is arm64-v8a gives brand|model|device|release|api|arm64-v8a; an
        // empty ABI list leaves the last field blank.
        sb.append(Build.BRAND).append('|').append(Build.MODEL).append('|').append(Build.DEVICE)
                .append('|').append(Build.VERSION.RELEASE).append('|').append(Build.VERSION.SDK_INT)
                .append('|').append(Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
        // Without a context, the screen field and its separator are left out, so the string has
        // six fields instead of seven.
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            sb.append('|').append(String.format(Locale.US, "%dx%d", dm.widthPixels, dm.heightPixels));
        }
        return sb.toString();
    }

    public static boolean isNetworkConnected(Context context) {
        return context != null && com.lib.common.utils.MachineUtils.isNetworkAvailable(context);
    }
}
