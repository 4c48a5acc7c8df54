/*
 * Stores values in a dedicated preferences file wrapped in a TimedValue that records when they
 * were saved, and reads them back only if DateUtils.isSameDay accepts that save time. Values go
 * through JsonConverter on the way in and out, so getSameDay returns whatever type the converter
 * produces for the stored value.
 */
package com.lib.common.utils;

import android.text.TextUtils;

public class SameDayStore {

    public static final String PREFS_NAME = "SameDaySPUtils";

    /**
     * Same wrapping as putDeferred; the two differ only in calling commitString rather than
     * putString on SharedPrefs.
     */
    public static void put(String key, Object value) {

        TimedValue tv = new TimedValue(value, System.currentTimeMillis());

        SharedPrefs.getInstance(PREFS_NAME)
                .commitString(key, JsonConverter.toJson(tv));
    }

    public static void putDeferred(String key, Object value) {

        TimedValue tv = new TimedValue(value, System.currentTimeMillis());

        SharedPrefs.getInstance(PREFS_NAME)
                .putString(key, JsonConverter.toJson(tv));
    }


    /**
     * Returns the stored value only if it was saved today. A missing,
     * empty, unparsable or rejected entry gives null.
     */
    public static Object getSameDay(String key) {

        String json = SharedPrefs.getInstance(PREFS_NAME).getString(key);

        if (!TextUtils.isEmpty(json)) {
            TimedValue tv = JsonConverter.fromJson(json, TimedValue.class);

            // A parse result of null or a save time on another day both fall through to null, so
            // callers cannot tell a stale entry from a missing one.
            if (tv != null &&
                    DateUtils.isSameDay(tv.savedAtMillis)) {
                return tv.value;
            }
        }
        return null;
    }

    public static String getSameDayString(String key, String def) {
        Object v = getSameDay(key);
        // Any non-String result, including null from an expired or absent entry, yields the
        // default.
        return v instanceof String ? (String) v : def;
    }

    public static boolean getSameDayBoolean(String key, boolean def) {
        Object v = getSameDay(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    public static class TimedValue {
        public Object value;
        public long savedAtMillis;

        public TimedValue(Object value, long savedAtMillis) {
            this.value = value;
            this.savedAtMillis = savedAtMillis;
        }
    }
}
