package com.to.base.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;

import java.io.File;
import java.util.Locale;

/**
 * App and device information for the SDK requests, the fast-click guard and small parse helpers.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";
    private static final long FAST_CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    /**
     * True when called again less than 500 ms after the last accepted click.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressWarnings("MissingPermission")
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // No READ_PHONE_STATE permission, or not readable on Android 10 and later.
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        WifiInfo info = getWifiInfo(context);
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    /**
     * SSID of the connected Wi-Fi without the surrounding quotes, or "" when not connected.
     */
    public static String getWifiName(Context context) {
        WifiInfo info = getWifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    private static WifiInfo getWifiInfo(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm == null ? null : wm.getConnectionInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Drawable getAppIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppName() {
        return getAppName(getContext());
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemLang() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * True when an su binary is found in one of the usual places.
     */
    public static boolean isRoot() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The number in the text, or 0 when it is empty or not a number.
     */
    public static float parseFloat(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * An amount sent by the server as text, 0 when missing or malformed.
     */
    public static float parseAmount(String text) {
        return parseFloat(text);
    }

    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * Empties the app's cache directory.
     */
    public static void clearCache() {
        Context context = getContext();
        if (context != null) {
            deleteChildren(context.getCacheDir());
        }
    }

    /**
     * Deletes the temporary files the app left in its cache directory.
     */
    public static void clearTemp() {
        Context context = getContext();
        File[] files = context == null ? null : context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".tmp")) {
                    file.delete();
                }
            }
        }
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                FileSizeFormatter.deleteFile(file);
            }
        }
    }

    public static void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void init() {
        DebugLog.log(TAG, "init");
    }

    public static void initialize() {
        DebugLog.log(TAG, "initialize");
    }

    public static void ensureInit() {
        DebugLog.log(TAG, "ensureInit");
    }

    public static void prepare() {
        DebugLog.log(TAG, "prepare");
    }

    public static void check() {
        DebugLog.log(TAG, "check");
    }

    public static void checkState() {
        DebugLog.log(TAG, "checkState");
    }

    public static void refresh() {
        DebugLog.log(TAG, "refresh");
    }

    public static void reset() {
        DebugLog.log(TAG, "reset");
    }

    public static void run() {
        DebugLog.log(TAG, "run");
    }

    public static void update() {
        DebugLog.log(TAG, "update");
    }
}
