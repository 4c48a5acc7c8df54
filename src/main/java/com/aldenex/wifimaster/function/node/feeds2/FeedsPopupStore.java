/*
 * Persists feeds popup state in the "cleaner_cache" preferences: when the popup last showed, how
 * many times it has shown, and a separate trigger counter that can be incremented and reset.
 */
package com.aldenex.wifimaster.function.node.feeds2;

import com.lib.common.utils.SharedPrefs;

/**
 * 节点流自动弹出页面的数据存储
 */
public class FeedsPopupStore {
    /**
     * Created once when the class loads and shared by every static method.
     */
    private static SharedPrefs cacheStore = SharedPrefs.getInstance("cleaner_cache");

    /**
     * 记录节点已弹出
     */
    static void recordShown() {
        // The time is written before the count, so a read between the two writes sees the new time
        // with the old count.
        cacheStore.putLong("sp_key_node_feeds_popup_time", System.currentTimeMillis());
        int count = getPopupCount();
        cacheStore.putInt("sp_key_node_feeds_popup_count", count + 1);
    }

    /**
     * Only the trigger counter is cleared; the popup count and time are kept.
     */
    static void resetTriggerCount() {
        cacheStore.putInt("sp_key_node_feeds_popup_trigger_count", 0);
    }

    static int getTriggerCount() {
        return cacheStore.getIntOrDefault("sp_key_node_feeds_popup_trigger_count", 0);
    }

    static void incrementTriggerCount() {
        // Read then write: starting from 0, the first call stores 1 and the next stores 2.
        int count = getTriggerCount();
        cacheStore.putInt("sp_key_node_feeds_popup_trigger_count", count + 1);
    }

    /**
     * 获取节点已弹出次数
     */
    static int getPopupCount() {
        return cacheStore.getIntOrDefault("sp_key_node_feeds_popup_count", 0);
    }

    /**
     * 获取节点弹出时间
     */
    static long getPopupTime() {
        // A value of 0 means no popup has been recorded yet.
        return cacheStore.getLongOrDefault("sp_key_node_feeds_popup_time", 0L);
    }
}
