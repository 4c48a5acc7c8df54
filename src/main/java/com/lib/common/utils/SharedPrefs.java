/*
 * Wraps one SharedPreferences file with typed getters and setters that supply fixed defaults.
 * getInstance caches the SharedPreferences object for each file name and builds a new wrapper on
 * every call. The put and remove methods save with apply, which updates memory at once and writes
 * to disk in the background. The commit methods, removeSync and clear write synchronously, and the
 * commit methods return whether the save succeeded.
 */
package com.lib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.lib.common.base.BaseApplication;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 偏好设置 get、set
 * Provide shared preferences operation
 */
public class SharedPrefs {

    private SharedPreferences prefs;

    /**
     * The map is keyed by file name. A SoftReference lets an entry be reclaimed under memory
     * pressure, after which getInstance loads it again from the application context.
     */
    private static Map<String, SoftReference<SharedPreferences>> instances = new HashMap<>();

    private SharedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefs getInstance(String sharePrefs) {
        SharedPreferences sp;

        // A key that is present can still hold a cleared reference, so sp may be null on this path
        // too.
        if (instances.containsKey(sharePrefs)) {
            SoftReference<SharedPreferences> ref = instances.get(sharePrefs);
            sp = ref.get();
        } else {
            sp = null;
        }

        if (sp == null) {
            sp = BaseApplication.getInstance().getSharedPreferences(sharePrefs, Context.MODE_PRIVATE);
            instances.put(sharePrefs, new SoftReference<>(sp));
        }

        return new SharedPrefs(sp);
    }

    /**
     * Opens the file directly, skipping the cache, and returns the raw SharedPreferences rather
     * than a wrapper.
     */
    public static SharedPreferences openPrefs(String preferenceFile) {
        return BaseApplication.getInstance().getSharedPreferences(preferenceFile, Context.MODE_PRIVATE | 4);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putFloat(String key, float value) {
        edit().putFloat(key, value).apply();
    }

    /**
     * Returns -1 when the key is absent, so a stored -1 looks the same as a missing value;
     * getLongOrDefault lets the caller choose another default.
     */
    public long getLong(String key) {
        return prefs.getLong(key, -1);
    }

    /**
     * Reads with a default of 0 and writes back with apply, so the first call on a missing key
     * stores 1.
     */
    public void increment(String key) {
        int i = getIntOrDefault(key, 0);
        putInt(key, i + 1);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public Editor edit() {
        return prefs.edit();
    }

    /**
     * A null or empty key list does nothing. Otherwise all removals go into one editor and are
     * saved together.
     */
    public void remove(String... keys) {
        if (null != keys && keys.length > 0) {
            Editor editor = edit();
            for (String key : keys) {
                editor.remove(key);
            }
            editor.apply();
        }
    }

    public boolean commitBoolean(String key, boolean value) {
        return edit().putBoolean(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value).apply();
    }

    public boolean commitInt(String key, int value) {
        return edit().putInt(key, value).commit();
    }

    public void putInt(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public boolean commitLong(String key, long value) {
        return edit().putLong(key, value).commit();
    }

    public void putLong(String key, long value) {
        edit().putLong(key, value).apply();
    }

    public boolean commitString(String key, String value) {
        return edit().putString(key, value).commit();
    }

    public void putString(String key, String value) {
        edit().putString(key, value).apply();
    }

    /**
     * Returns -1 when the key is absent.
     */
    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    public boolean commitFloat(String key, float value) {
        return edit().putFloat(key, value).commit();
    }

    public void clear() {
        edit().clear().commit();
    }

    public void removeSync(String... keys) {
        if (null != keys && keys.length > 0) {
            Editor editor = edit();
            for (String key : keys) {
                editor.remove(key);
            }
            editor.commit();
        }
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Returns false when the key is absent.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);

    }

    public int getIntOrDefault(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);

    }

    public long getLongOrDefault(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);

    }

    /**
     * Returns -1.0f when the key is absent.
     */
    public float getFloat(String key) {
        return prefs.getFloat(key, -1.0f);
    }


}
