/*
 * Static string and int reads and writes over one private SharedPreferences file; the file is
 * fetched from the SDK application on each call, so that application must exist before any use.
 */
package com.to.base.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.impl.SdkCore;

/**
 * The app's general key-value store (prefs file "sp_name_base").
 */
public class BasePrefs {

    private static SharedPreferences prefs() {
        return SdkCore.getApplication().getSharedPreferences("sp_name_base", Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static int get(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
