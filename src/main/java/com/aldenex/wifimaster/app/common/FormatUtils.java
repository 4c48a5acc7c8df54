/*
 * Turns byte counts into display strings. formatSpeed picks B/S, KB/S or MB/S with two decimals;
 * formatBandwidth converts bytes per second into whole megabits and never goes below 1. Both use
 * binary units: 1024 bytes per KB and 1048576 per MB.
 */
package com.aldenex.wifimaster.app.common;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import java.text.DecimalFormat;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class FormatUtils {

    public static final long KB_SIZE = 1024;

    /**
     * 1024 × 1024.
     */
    public static final long MB_SIZE = 1048576;

    /**
     * Formats a rate in bytes per second as B/S, KB/S or MB/S.
     */
    public static String formatSpeed(long bytesPerSecond) {
        // The ".00" pattern forces two fraction digits and only the integer digits needed. Both
        // branches that use it format values of at least 1, so a leading digit always appears.
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.print("joajfger", "amvajroear");
            DisplayHelper.setScale(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
        }
        String speedText;
        // Worked cases: 1572864 gives 1.5, printed as "1.50MB/S"; 2048 gives "2.00KB/S"; exactly
        // 1024 fails the strict > test below and prints as "1024B/S".
        if (bytesPerSecond >= MB_SIZE) {
            float speedValue = bytesPerSecond / 1.0f / MB_SIZE;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                DisplayHelper.setScale(32.0F);
                AppUtils.init();
                FirstRunTracker.getAppId();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
            }
            speedText = decimalFormat.format(speedValue) + "MB/S";
        } else if (bytesPerSecond > KB_SIZE) {
            float speedValue = bytesPerSecond / 1.0f / KB_SIZE;
            speedText = decimalFormat.format(speedValue) + "KB/S";
        } else {
            speedText = bytesPerSecond + "B/S";
        }
        return speedText;
    }

    /**
     * Converts bytes per second to whole megabits, at least "1MB".
     */
    public static String formatBandwidth(long bandwidth) {
        long bitPerSeconds = 8;
        // Bytes become bits by multiplying by 8, and integer division then truncates. For example,
        // 262144 × 8 / 1048576 = 2, giving "2MB", while 200000 × 8 / 1048576 truncates to 1.
        int mbSize = (int) ((bitPerSeconds * bandwidth) / MB_SIZE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.setScale(32.0F);
            ReportHelper.report(null);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.print("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
        // Any value under one megabit, including 0 or negative input, is reported as "1MB".
        if (mbSize < 1) {
            return "1MB";
        }
        return mbSize + "MB";
    }
}
