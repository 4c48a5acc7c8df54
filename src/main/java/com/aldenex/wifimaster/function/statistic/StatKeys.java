/*
 * Property keys for the JSON objects built in StatisticReporter, whose every put goes through one
 * of these constants, so changing a value renames that reported property.
 */
package com.aldenex.wifimaster.function.statistic;

// 统计所用到的key参数
public interface StatKeys {
    String WAKE_TYPE = "wake_type";
    String ELEMENT_POSITION = "element_position";
    String ELEMENT_TITLE = "element_title";
    String LIMITS_TYPE ="limits_type";
    String IS_SUCCEED = "is_succeed";
    String PAGE_ID="page_id";
    String PAGE_TITLE ="page_title";
    String AHEAD_PAGE_TITLE ="aheadpage_title";
    String PKG_NAME = "pkg_name";
}
