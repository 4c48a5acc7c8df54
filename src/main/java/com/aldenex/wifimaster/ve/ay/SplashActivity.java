/*
 * Configures the splash screen on top of ToSplashAdActivity. The getters give the base class its
 * logo, background, progress and no-ad layout resources and a no-ad timeout of 1000, while the
 * lifecycle hooks record the entry source, report exposure and permission results, and finally
 * hand off to MainActivity. The source value is read from the launching intent into mFrom in
 * onCreate and copied into the MainActivity intent in onGoNext, so onCreate has to run first. If
 * LaunchChecker intercepts the launch, FileOpener.open runs in place of the splash exposure
 * report.
 */
package com.aldenex.wifimaster.ve.ay;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.common.base.BaseApplication;
import com.lib.common.launch.LaunchChecker;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.DebugLog;
import com.lib.sensors.SensorsTracker;
import com.to.base.common.DebugLogger;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.to.withdraw.activity.ToSplashAdActivity;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.appicon.AppIconCache;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.lib.common.utils.FileOpener;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends ToSplashAdActivity {

    /**
     * Entry-source value taken from the starting intent in onCreate and passed unchanged to
     * MainActivity in onGoNext.
     */
    private int mFrom;


    /**
     * Besides returning the logo, this sends an app_start analytics event on every call. The event
     * count therefore follows how often the base class asks for the logo.
     */
    @Override
    public int getLogoResId() {
        EventBuilder.create("app_start").send();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            AppUtils.refresh();
        }
        return R.drawable.img_startup_logo;
    }

    @Override
    public int getNoAdLayoutResId() {
        return R.layout.activity_first_splash;
    }

    @Override
    public int getProgressResId() {
        return R.drawable.progress_splash;
    }

    @Override
    public int getBgImgResId() {
        return R.drawable.img_startpage;
    }

    /**
     * Handed to the base class as its no-ad timeout interval; this class does no timing itself.
     */
    @Override
    public int getNoAdTimeOutInterval() {
        return 1000;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flags are applied before super.onCreate, so the window is fullscreen with the
        // navigation bar hidden from the start. IMMERSIVE_STICKY makes a swipe show the bars only
        // briefly. Below API 21 no flags are set.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
        super.onCreate(savedInstanceState);
        // Read after super.onCreate and kept for onGoNext, which forwards it to MainActivity.
        mFrom = SplashSourceHelper.getSplashFrom(getIntent());
        // Exactly one branch runs: either the intercept path opens a file through FileOpener, or
        // the splash page exposure is reported.
        if (LaunchChecker.shouldIntercept(this)) {
            FileOpener.open(this);
        } else {
            StatisticReporter.reportPageExposure(AppSaPage.SPLASH);
        }
    }

    /**
     * Runs after the base class finishes its ad permission requests. The icon cache is filled
     * through the application instance rather than this activity, so it does not hold the
     * short-lived splash screen.
     */
    @Override
    public void onRequestAdPermissionsDone() {
        super.onRequestAdPermissionsDone();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        AppIconCache.cacheAllAppIcons(BaseApplication.getInstance());
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    @Override
    public void onGoNext() {
        // Writes false to sp_key_first_enter in the cleaner_cache preferences before leaving, so
        // any later read of that key sees false.
        SharedPrefs.getInstance("cleaner_cache").putBoolean("sp_key_first_enter", false);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            AppUtils.refresh();
            ReportHelper.report(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
        // Forwards the source captured in onCreate, so MainActivity gets the same value this
        // screen was started with.
        SplashSourceHelper.putSplashFrom(intent, mFrom);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            ReportHelper.report(null);
        }
        startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0F);
        }
        // Must follow startActivity to replace the default animation for this transition.
        overridePendingTransition(R.anim.anim_main_in, R.anim.anim_alpha_out);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
        }
        // Removes the splash from the back stack, so Back from MainActivity does not return here.
        finish();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Sends one appLimits event per requested permission, pairing its name with whether the
     * matching result is PERMISSION_GRANTED. For example, permissions [A, B] with results
     * [GRANTED, DENIED] send {limits_type: A, is_succeed: true} and then {limits_type: B,
     * is_succeed: false}.
     */
    @Override
    public void onRequestAdPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestAdPermissionsResult(permissions, grantResults);
        // Reads both arrays at index i and relies on grantResults having one entry per permission.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // A fresh object per permission keeps each event's fields separate. If put throws, the
            // stack trace is printed and the possibly partial object is still tracked.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("limits_type", permission);
                jsonObject.put("is_succeed", grantResults[i] == PackageManager.PERMISSION_GRANTED);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.getInstance().trackEvent("appLimits", jsonObject);
        }
    }
}
