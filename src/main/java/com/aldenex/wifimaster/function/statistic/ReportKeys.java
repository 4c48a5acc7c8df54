package com.aldenex.wifimaster.function.statistic;

/**
 * 上报键名常量
 *
 */
public interface ReportKeys {
    /**
     * 元素点击
     */
    String elementClick = "elementClick";
    /**
     * 应用限制
     */
    String appLimits = "appLimits";
    /**
     * 页面曝光
     */
    String pageExposure = "pageExposure";
    /**
     * 安装成功
     */
    String installSucceed = "installSucceed";
    /**
     * 下载成功
     */
    String downloadSucceed = "downloadSucceed";
    /**
     * 极光push唤醒
     */
    String jpushWake = "jpushWake";
    /**
     * 应用守护
     */
    String protectProcess = "protectProcess";

}
