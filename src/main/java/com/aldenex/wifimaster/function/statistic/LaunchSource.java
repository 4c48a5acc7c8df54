/*
 * Holds only string constants, implicitly public static final, read as LaunchSource.NAME.
 */
package com.aldenex.wifimaster.function.statistic;

// 统计用的启动来源取值
public interface LaunchSource {
    String ACTIVE_OPEN = "主动打开";
    String OUTSIDE_ENTER = "端外进入";
    String NOTIFICATION = "通知栏";
    String OUTSIDE = "端外";
    String MENU = "menu";
}
