/*
 * Shows a Lottie animation, and tapping it opens the system font-size settings. About 200 ms later
 * the fragment starts a guide activity on top of that screen. openFontSettings picks a
 * vendor-specific settings screen on Xiaomi or Vivo ROMs. It falls back to the general display
 * settings when no vendor screen applies or when starting that screen throws. Taps that
 * ThrottleGate refuses are ignored entirely.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.RomUtils;
import com.lib.common.utils.ThrottleGate;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.FontSetGuideActivity;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class FontSizeFragment extends BaseFragment {
    
    /**
     * Fallback target that opens the standard display settings screen. It has no try block, so an
     * exception from startActivity here reaches the caller, even when this runs inside
     * openFontSettings' catch clause.
     */
    private static void openDisplaySettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            FirstRunTracker.record();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
        }
        // Starts the settings screen in a new task rather than in this app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.update();
            FirstRunTracker.record();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
        }
        activity.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.record();
        }
    }
    
    /**
     * Set by the generated binding's constructor and reset to null by its unbind, so it is only
     * usable while the view is bound.
     */
    @BindView(R.id.lottie_font_size)
    LottieAnimationView mLottieFontSize;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_size;
    }
    
    @OnClick(R.id.lottie_font_size)
    public void onFontSizeClick() {
        // When the shared gate refuses, neither the settings screen nor the guide is opened for
        // this tap.
        if (!ThrottleGate.getInstance().allow()) {
            return;
        }
        // The settings screen is started first. The guide is then posted 200 ms later on the
        // animation view's handler so it lands above that screen. getActivity() is called again
        // when the delayed task runs.
        openFontSettings(getActivity());
        mLottieFontSize.postDelayed(
            () -> {
                FontSetGuideActivity.startSelf(getActivity());
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                }
            },
            200L
        );
    }
    
    /**
     * Static and public, so other screens can call it with any Activity. It needs no fragment
     * state.
     */
    public static void openFontSettings(Activity activity) {
        // ACTION_VIEW alone names no target; the explicit component set below decides which screen
        // opens.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.update();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            FirstRunTracker.record();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        // Stays null on ROMs other than the two checked below, which sends control to the general
        // display settings.
        ComponentName component = null;
        // Xiaomi is tested before Vivo, so a device matching both checks gets the Xiaomi page.
        if (RomUtils.isXiaomi()) {
            component = new ComponentName("com.android.settings", "com.android.settings.Settings$PageLayoutActivity");
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.record();
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        } else if (RomUtils.isVivo()) {
            component = new ComponentName("com.bbk.theme", "com.bbk.theme.font.FontSizeBig");
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.record();
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
            }
        }
        // The vendor component may not exist on a given build. Any Exception thrown while setting
        // it or starting it, such as an activity-not-found error, falls through to the display
        // settings.
        if (null != component) {
            try {
                intent.setComponent(component);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.record();
                    AppUtils.update();
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.update();
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                }
                activity.startActivity(intent);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.update();
                    FirstRunTracker.record();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                }
            } catch (Exception e) {
                // Retries with the general display settings after the vendor screen failed to
                // start.
                openDisplaySettings(activity);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        } else {
            // With no vendor page known, the display settings are opened directly with no try
            // block.
            openDisplaySettings(activity);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.update();
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                DebugLog.log("joajfger", "amvajroear");
            }
        }
    }
}
