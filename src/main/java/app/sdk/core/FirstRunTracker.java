/*
 * Keeps the time the SDK first initialised in the "sp_name_sdk" preferences and answers whether
 * the current time is within 24 hours of it. init loads that time, or records now if none is
 * stored, and keeps the slot's name as the app id. mark, and its aliases record and recordLaunch,
 * record the time only when none is stored.
 */
package app.sdk.core;

import com.lib.common.utils.DebugLog;
import com.to.base.common.SpHelper;
import com.to.tosdk.AdSlot;

/**
 * ToSdk首次启动时间管理器
 */
public class FirstRunTracker {

    /**
     * Stays 0 until init or mark sets it; isFirstRun reads the preferences instead of this field.
     */
    private static long firstInitTime;
    private static String sdkAppId;
    private static final String SP_NAME = "sp_name_sdk";
    private static final String SP_KEY_FIRST_INIT_TIME = "sp_key_first_init_time";

    /**
     * 初始化，没有持久化的首次初始化时间时记录当前时间，否则读取持久化的时间
     */
    public static void init(AdSlot adSlot) {
        sdkAppId = adSlot.name;
        SpHelper helper = SpHelper.getPrefs(SP_NAME);
        firstInitTime = helper.getLong(SP_KEY_FIRST_INIT_TIME);
        // A stored value of zero or less counts as no value.
        if (firstInitTime <= 0) {
            firstInitTime = System.currentTimeMillis();
            helper.putLong(SP_KEY_FIRST_INIT_TIME, firstInitTime);
        }
    }

    /**
     * 首次启动是否在24小时内
     */
    public static boolean isWithinFirstDay() {
        // 24 * 3600 * 1000 is 86,400,000 ms, which fits in an int. Before init, firstInitTime is
        // 0, so the difference is huge and this returns false.
        return System.currentTimeMillis() - firstInitTime < 24 * 3600 * 1000;
    }

    public static long getFirstInitTime() {
        return firstInitTime;
    }

    public static String getAppId() {
        return sdkAppId;
    }

    /**
     * 是否还没有记录首次启动时间
     */
    public static boolean isFirstRun() {
        return SpHelper.getPrefs(SP_NAME).getLong(SP_KEY_FIRST_INIT_TIME) <= 0;
    }

    /**
     * 没有持久化的首次启动时间时记录当前时间
     */
    public static void mark() {
        SpHelper helper = SpHelper.getPrefs(SP_NAME);
        // When a time is already stored, this leaves the static field untouched, so without init
        // it stays 0.
        if (helper.getLong(SP_KEY_FIRST_INIT_TIME) <= 0) {
            firstInitTime = System.currentTimeMillis();
            helper.putLong(SP_KEY_FIRST_INIT_TIME, firstInitTime);
        }
    }

    public static void record() {
        mark();
    }

    public static void recordLaunch() {
        mark();
    }

    public static boolean check() {
        return isWithinFirstDay();
    }

    public static void track() {
        // Only logs the current value.
        DebugLog.log("FirstRunTracker", "track", firstInitTime);
    }

}
