/*
 * Reads the "360_channel" string from the application's manifest meta-data through the
 * PackageManager and returns it. If the app's own package cannot be looked up, it returns
 * "360_unknown" instead.
 */
package com.aldenex.wifimaster.app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

/**
 * Read channel
 */
public class ChannelUtils {

    /**
     * The context must be non-null. The lookup uses the context's own package name, so
     * NameNotFoundException is the only path that returns "360_unknown".
     */
    public static String getChannel(Context context) {
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayHelper.setScale(32.0F);
            AppUtils.init();
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // The GET_META_DATA flag is required; without it the returned ApplicationInfo does not
            // carry the manifest meta-data bundle.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DisplayHelper.setScale(32.0F);
                FirstRunTracker.getAppId();
                DebugLog.print("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // Bundle.getString returns null when the key is absent or holds a non-string value, so
            // callers can receive null here rather than the fallback.
            String metaData = applicationInfo.metaData.getString("360_channel");
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
            return metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "360_unknown";
        }
    }
}
