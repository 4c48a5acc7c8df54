/*
 * Defines string keys for home-page entries as constants in an annotation type with SOURCE
 * retention, so the annotation itself is dropped at compile time while the constants remain usable
 * by name. The values use two prefixes, key_entry_ and key_main_entry_.
 */
package com.aldenex.wifimaster.clean.entry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 首页入口Key值定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EntryKeys {
    String mainClean = "key_entry_main_clean";
    String speedTest = "key_entry_speed_test";
    String wifiAntiRub = "key_entry_wifi_anti_rub";
    String deepClean = "key_main_entry_deep_clean";
    String appManager = "key_main_entry_app_manager";
    String network = "key_main_entry_network";
    String qq = "key_main_entry_qq";
    String weChat = "key_main_entry_we_chat";
    String shortVideo = "key_main_entry_short_video";
    String widget = "key_main_entry_widget";
    String cooling = "key_main_entry_cooling";
    String speedup = "key_main_entry_speedup";
    String otherEntry = "key_entry_main_other";
}
