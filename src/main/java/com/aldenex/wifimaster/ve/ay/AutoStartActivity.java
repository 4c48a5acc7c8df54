/*
 * Starts the automatic variant of the accelerate detail screen. The launch helper builds an
 * explicit intent for this subclass, marks it with IS_AUTO, copies in the caller's source value
 * and starts it from whatever context it is given.
 */
package com.aldenex.wifimaster.ve.ay;

import accelerate.AccelerateDetailActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.common.AppUtils;
import com.to.tosdk.ActivityMarker;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import com.aldenex.wifimaster.splash.SplashSourceHelper;

/**
 * Adds no screen behaviour of its own: everything shown comes from AccelerateDetailActivity, and
 * the static launch helper is its only member.
 */
public class AutoStartActivity extends AccelerateDetailActivity implements ActivityMarker {

    /**
     * from is an entry-source value that SplashSourceHelper.putSplashFrom writes into the intent
     * unchanged; it is not read or checked here.
     */
    public static void launch(Context context, int from) {
        Intent intent = new Intent(context, AutoStartActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        }
        // Starting an activity from a service, receiver or application context needs
        // FLAG_ACTIVITY_NEW_TASK because there is no calling task to join, while an Activity
        // caller keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
            }
        }
        // Set to true on every intent built here, so any instance opened through launch carries
        // the flag.
        intent.putExtra("IS_AUTO", true);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            AppUtils.refresh();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        // Extras must be in place before startActivity below, because the intent is handed over at
        // that call and later changes are not seen by the started screen.
        SplashSourceHelper.putSplashFrom(intent, from);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
        }
        context.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32.0F);
            AppUtils.refresh();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

}
