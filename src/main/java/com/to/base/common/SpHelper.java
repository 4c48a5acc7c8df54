/*
 * Each instance wraps one named private SharedPreferences file and reads with fixed defaults: an
 * empty string, 0 and false. getPrefs opens the file through the SDK application each time it is
 * called, and every write goes through apply.
 */
package com.to.base.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.impl.SdkCore;

/**
 * A SharedPreferences file of the SDK.
 */
public class SpHelper {
    private final SharedPreferences prefs;

    private SpHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SpHelper getPrefs(String name) {
        return new SpHelper(SdkCore.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key in this file only; files opened under other names are untouched.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
