/*
 * Collects the string ids for reported events. Feature-flow events sit in the nested FeatureEvents
 * interface: entry clicks from the main screen (click_main_*), detail and result screens, cleaning
 * categories, permissions, wallpaper, install/uninstall, widgets and exit-flow events. The outer
 * interface holds popup, ad, news-feed, lock-screen and privacy-agreement events. A nested
 * interface inside an interface is implicitly public static, so its ids are read as
 * StatisticEvents.FeatureEvents.name. They are not visible by simple name to code that only
 * implements StatisticEvents. In nearly every case, the value is the field name written in lower
 * snake case.
 */
package com.aldenex.wifimaster.function.statistic;

/**
 * 上报事件标识符常量
 *
 */
public interface StatisticEvents {
    // 功能事件
    interface FeatureEvents {
        /**
         * app启动
         */
        String appStart = "app_start";

        /**
         * 主界面展示
         */
        String showMain = "show_main";

        /**
         * AB测试成功
         */
        String abtestSucceed = "abtest_succeed";
        /**
         * AB测试失败
         */
        String abtestFailed = "abtest_failed";

        /**
         * 打开我的
         */
        String showMine = "show_mine";

        /**
         * 打开视频
         */
        String showVideo = "show_video";
        /**
         * 打开新闻
         */
        String showNews = "show_news";
        /**
         * 打开wifi
         */
        String showWifi = "show_wifi";
        /**
         * 打开手机加速
         */
        String clickMainPhoneSpeed = "click_main_phone_speed";
        /**
         * 打开手机加速详情页面
         */
        String showPhoneSpeedDetail = "show_phone_speed_detail";
        /**
         * 点击手机加速
         */
        String clickPhoneSpeedBtn = "click_phone_speed_btn";

        /**
         * 显示手机加速结果
         */
        String showPhoneSpeedResult = "show_phone_speed_result";

        /**
         * 主界面打开手机降温详情
         */
        String clickMainPhoneCool = "click_main_phone_cool";

        /**
         * 显示手机降温详情
         */
        String showPhoneCoolDetail = "show_phone_cool_detail";

        /**
         * 显示手机降温结果
         */
        String showPhoneCoolResult = "show_phone_cool_result";

        /**
         * 点击手机降温
         */
        String clickPhoneCoolBtn = "click_phone_cool_btn";


        /**
         * 主界面打开wifi测速详情
         */
        String clickMainWifiTest = "click_main_wifi_test";

        /**
         * 显示wifi测速结果
         */
        String showWifiTestResult = "show_wifi_test_result";

        /**
         * 主界面打开网络加强详情
         */
        String clickMainNetworkImprove = "click_main_network_improve";

        /**
         * 显示网络加强结果
         */
        String showNetworkImproveResult = "show_network_improve_result";

        /**
         * wifi 开启
         */
        String wifiOn = "wifi_on";

        /**
         * wifi 关闭
         */
        String wifiOff = "wifi_off";


        /**
         * 主界面打开垃圾清理详情
         */
        String clickMainRubbishClean = "click_main_rubbish_clean";

        /**
         * 主界面点击垃圾详情
         */
        String clickMainRubbishDetail = "click_main_rubbish_detail";

        /**
         * 展示垃圾清理详情
         */
        String showRubbishCleanDetail = "show_rubbish_clean_detail";

        /**
         * 点击垃圾清理
         */
        String clickRubbishCleanBtn = "click_rubbish_clean_btn";

        /**
         * 展示垃圾清理结果
         */
        String showRubbishCleanResult = "show_rubbish_clean_result";
        /**
         * 主界面打开微信专清
         */
        String clickMainWechatClean = "click_main_wechat_clean";

        /**
         * 展示微信专清界面
         */
        String showWechatRubbish = "show_wechat_rubbish";

        /**
         * 微信类别一键清理
         */
        String clickWechatCategoryClean = "click_wechat_category_clean";

        /**
         * 微信清理结果
         */
        String showWechatCleanResult = "show_wechat_clean_result";

        /**
         * 点击微信类别
         */
        String clickWechatCategory = "click_wechat_category";

        /**
         * 点击微信类别清理
         */
        String clickWechatCleanBtn = "click_wechat_clean_btn";


        /**
         * 主界面QQ专清
         */
        String clickMainQqClean = "click_main_qq_clean";
        /**
         * 展示QQ专清界面
         */
        String showQqRubbish = "show_qq_rubbish";

        /**
         * qq类别一键清理
         */
        String clickQqCategoryClean = "click_qq_category_clean";

        /**
         * qq清理结果
         */
        String showQqCleanResult = "show_qq_clean_result";

        /**
         * 点击qq类别
         */
        String clickQqCategory = "click_qq_category";

        /**
         * 点击QQ类别清理
         */
        String clickQqCleanBtn = "click_qq_clean_btn";

        /**
         * 主界面点击短视频专清
         */
        String clickMainVideoClean = "click_main_video_clean";
        /**
         * 展示短视频专清界面
         */
        String showVideoRubbish = "show_video_rubbish";
        /**
         * 点击短视频类别清理
         */
        String clickVideoCleanBtn = "click_video_clean_btn";

        /**
         * 显示短视频清理结果
         */
        String showVideoCleanResult = "show_video_clean_result";

        /**
         * 主界面打开软件管理详情
         */
        String clickMainSoftwareManage = "click_main_software_manage";
        /**
         * 展示软件管理详情
         */
        String showSoftwareManageList = "show_software_manage_list";


        /**
         * 点击软件管理删除按钮
         */
        String clickSoftwareDeleteBtn = "click_software_delete_btn";

        /**
         * 点击省电加速按钮
         */
        String clickLowPowerBtn = "click_low_power_btn";

        /**
         * 展示省电结果
         */
        String showLowPowerResult = "show_low_power_result";
        /**
         * 主界面点击wifi加速
         */
        String clickMainWifiSpeed = "click_main_wifi_speed";
        /**
         * 展示省电页面
         */
        String showLowPower = "show_low_power";

        /**
         * 展示wifi加速结果
         */
        String showWifiSpeedResult = "show_wifi_speed_result";

        /**
         * 主界面点击深度清理
         */
        String clickMainDeepClean = "click_main_deep_clean";
        /**
         * 展示深度清理页面
         */
        String showDeepCleanDetail = "show_deep_clean_detail";

        /**
         * 展示完成之后页面
         */
        String showDeepCleanResult = "show_deep_clean_result";

        /**
         * 展示大文件清理页面
         */
        String showDeepCleanHugeFile = "show_deep_clean_huge_file";
        /**
         * 展示垃圾文件清理页面
         */
        String showDeepCleanTrashFile = "show_deep_clean_trash_file";
        /**
         * 展示重复文件页面
         */
        String showDeepCleanRepeatFile = "show_deep_clean_repeat_file";
        /**
         * 展示无用apk清理页面
         */
        String showDeepCleanUselessApk = "show_deep_clean_useless_apk";


        /**
         * 权限挽留弹窗展示
         */
        String permissionDetainShow = "permission_detain_show";

        /**
         * 点击去开启权限
         */
        String clickPermissionDetainOpen = "click_permission_detain_open";

        /**
         * 点击残忍放弃权限
         */
        String clickPermissionDetainAbandon = "click_permission_detain_abandon";
        /**
         * 主界面点击权限引导
         */
        String clickMainPermissionGuide = "click_main_permission_guide";
        /**
         * 点击辅助功能权限
         */
        String clickPermissionAccessibilityAssistance = "click_permission_accessibility_assistance";

        /**
         * 授权辅助功能成功
         */
        String clickPermissionAccessibilityAssistanceSucceed = "click_permission_accessibility_assistance_succeed";

        /**
         * 后台进程激活
         */
        String activeBackgroundProcess = "active_background_process";

        /**
         * 拉活
         */
        String pullLive = "pull_live";


        //--------------------------长驻通知栏------------------------

        /**
         * 长驻通知栏展示
         */
        String residentNotificationShow = "resident_notification_show";

        /**
         * 长驻通知栏点击
         */
        String residentNotificationClick = "resident_notification_click";

        // ---------------------------程序动态壁纸----------------------------//

        /**
         * 点击手动程序动态壁纸
         */
        String clickPermissionWallPaper = "click_permission_wall_paper";

        /**
         * 手动设置动态壁纸成功
         */
        String setPermissionWallPaperSucceed = "set_permission_wall_paper_succeed";


        /**
         * 展示自动设置动态壁纸
         */
        String showAutoPermissionWallPaper = "show_auto_permission_wall_paper";

        /**
         * 自动设置动态壁纸成功
         */
        String setAutoPermissionWallPaperSucceed = "set_auto_permission_wall_paper_succeed";



        //-------------------------------卸载apk-------------------------------

        /**
         * 展示卸载应用页面
         */
        String showUninstallApp = "show_uninstall_app";

        /**
         * 点击卸载应用按钮
         */
        String clickUninstallAppBtn = "click_uninstall_app_btn";

        /**
         * 点击清理无用安装包
         */
        String clickCleanUselessApk = "click_clean_useless_apk";

        /**
         * 卸载结果页
         */
        String showUninstallAppResult = "show_uninstall_app_result";

        /**
         * 出现安装应用页面
         */
        String showInstallApp = "show_install_app";

        /**
         * 点击安装应用按钮
         */
        String clickInstallAppBtn = "click_install_app_btn";

        /**
         * 显示应用安装完成页面
         */
        String showInstallAppResult = "show_install_app_result";


        /**
         * quit app trigger
         */
        String quitAppTrigger = "quit_app_trigger";

        /**
         * quit app show page
         */
        String quitAppShowPage = "quit_app_show_page";

        /**
         * quit app show ad
         */
        String quitAppShowAd = "quit_app_show_ad";

        /**
         * quit app action
         */
        String quitAppAction = "quit_app_action";

        /**
         * 测速结果展示
         */
        String showSpeedTestResult = "show_speed_test_result";


        /**
         * 展示桌面小部件等引导页
         */
        String showWidgetGuide = "show_widget_guide";
        /**
         * 主界面点击小部件
         */
        String clickMainWidget = "click_main_widget";
        /**
         * 小部件删除成功
         */
        String deleteWidgetSucceed = "delete_widget_succeed";
        /**
         * 添加小部件
         */
        String addWidgetSucceed = "add_widget_succeed";

        /**
         * 打开测速详情
         */
        String clickMainSpeedTest = "click_main_speed_test";

        /**
         * 显示测速详情
         */
        String showSpeedTestDetail = "show_speed_test_detail";

        /**
         * 点击清理大文件
         */
        String clickCleanHugeFile = "click_clean_huge_file";

        /**
         * 点击清理垃圾文件
         */
        String clickCleanTrashFile = "click_clean_trash_file";
        /**
         * 点击清理重复文件
         */
        String clickCleanRepeatFile = "click_clean_repeat_file";

        /*************防蹭网类**************/
        /**
         * 展示防蹭网结果
         */
        String showProtectNetResult = "show_protect_net_result";
        /**
         * This is the main-screen entry click for the anti-leech feature. It has no doc comment of
         * its own and follows the click_main_ prefix shared by the other entry clicks. Its show
         * counterpart, showProtectNetResult, sits just above under the same section marker.
         */
        String clickMainProtectNet = "click_main_protect_net";


    }

    /**
     * 弹窗配置为空时触发
     */
    String triggerPopupConfigNull = "trigger_popup_config_null";

    /**
     * 桌面悬浮窗展示
     */
    String showDesktopFloat = "show_desktop_float";

    /**
     * 隐私协议弹窗展示
     */
    String appPrivacyPermissionShown = "app_privacy_permission_shown";

    /**
     * 前往后能正确展示(充电弹窗)
     */
    String showPageFromChargePopup = "show_page_from_charge_popup";

    /**
     * 点击不再提醒(解锁弹窗)
     */
    String clickNoPromptFromUnlockPopup = "click_no_prompt_from_unlock_popup";

    /**
     * 点击功能详情
     */
    String clickFunctionDetail = "click_function_detail";

    /**
     * 广告显示(主页弹窗)
     */
    String showAdFromHomePopup = "show_ad_from_home_popup";

    /**
     * 桌面悬浮窗点击
     */
    String clickDesktopFloat = "click_desktop_float";

    /**
     * 点击不再提醒(主页弹窗)
     */
    String clickNoPromptFromHomePopup = "click_no_prompt_from_home_popup";

    /**
     * 点击不再提醒(充电弹窗)
     */
    String clickNoPromptFromChargePopup = "click_no_prompt_from_charge_popup";

    /**
     * 显示通知栏清理结果
     */
    String showNoticeCleanResult = "show_notice_clean_result";

    /**
     * 锁屏信息流展示
     */
    String showLockFeeds = "show_lock_feeds";

    /**
     * 拔电源弹窗展示
     */
    String showUnplugPopup = "show_unplug_popup";

    /**
     * 页面触发(解锁弹窗)
     */
    String triggerPageFromUnlockPopup = "trigger_page_from_unlock_popup";

    /**
     * 页面触发(拔电源弹窗)
     */
    String triggerPageFromUnplugPopup = "trigger_page_from_unplug_popup";

    /**
     * 悬浮广告展示
     */
    String showSuspensionAd = "show_suspension_ad";

    /**
     * 点击访问应用权限成功
     */
    String clickPermissionVisitAppSucceed = "click_permission_visit_app_succeed";

    /**
     * 广告显示(拔电源弹窗)
     */
    String showAdFromUnplugPopup = "show_ad_from_unplug_popup";

    /**
     * 主页弹窗展示
     */
    String showHomePopup = "show_home_popup";

    /**
     * 锁屏信息流按钮点击
     */
    String clickLockFeedsButton = "click_lock_feeds_button";

    /**
     * 点击关闭手机加速详情
     */
    String clickCloseFromPhoneSpeedDetail = "click_close_from_phone_speed_detail";

    /**
     * 充电弹窗展示
     */
    String showChargePopup = "show_charge_popup";

    /**
     * 新闻流广告展示
     */
    String showNewsFeedsAd = "show_news_feeds_ad";

    /**
     * 新闻流广告点击
     */
    String clickNewsFeedsAd = "click_news_feeds_ad";

    /**
     * 新闻卡片展示
     */
    String showNewsCard = "show_news_card";

    /**
     * 点击前往后能正确展示(解锁弹窗)
     */
    String showPageFromUnlockPopup = "show_page_from_unlock_popup";

    /**
     * 新闻详情展示
     */
    String showNewsDetail = "show_news_detail";

    /**
     * 新闻信息流展示
     */
    String showNewsFeeds = "show_news_feeds";

    /**
     * 展示详情页
     */
    String showFunctionDetail = "show_function_detail";

    /**
     * 点击前往后能正确展示(主页弹窗)
     */
    String showPageFromHomePopup = "show_page_from_home_popup";

    /**
     * 广告显示(切换网络弹窗)
     */
    String showAdFromSwitchNetworkPopup = "show_ad_from_switch_network_popup";

    /**
     * 切换网络弹窗展示
     */
    String showSwitchNetworkPopup = "show_switch_network_popup";

    /**
     * 关闭功能引导页
     */
    String closeFunctionGuide = "close_function_guide";

    /**
     * 插屏广告展示
     */
    String insertPhotoAdShow = "insert_photo_ad_show";

    /**
     * 隐私协议点击返回确认
     */
    String appPrivacyPermissionBackConfirm = "app_privacy_permission_back_confirm";

    /**
     * 点击关闭手机降温详情
     */
    String clickCloseFromPhoneCoolDetail = "click_close_from_phone_cool_detail";

    /**
     * 点击不再提醒(切换网络弹窗)
     */
    String clickNoPromptFromSwitchNetworkPopup = "click_no_prompt_from_switch_network_popup";

    /**
     * wifi详情展示
     */
    String showWifiDetail = "show_wifi_detail";

    /**
     * 结果页推荐界面刷新
     */
    String clickResultFeedsRefresh = "click_result_feeds_refresh";

    /**
     * 主页视频停留时长
     */
    String mainVideoStayDuration = "main_video_stay_duration";

    /**
     * 悬浮广告点击
     */
    String clickSuspensionAd = "click_suspension_ad";

    /**
     * feeds流请求
     */
    String requestNewsFeeds = "request_news_feeds";

    /**
     * 长驻通知栏点击后查看详情
     */
    String residentNotificationClickDetail = "resident_notification_click_detail";

    /**
     * 页面触发(充电弹窗)
     */
    String triggerPageFromChargePopup = "trigger_page_from_charge_popup";

    /**
     * 点击摄像头检测
     */
    String clickCameraScan = "click_camera_scan";

    /**
     * 解锁弹窗点击
     */
    String clickUnlockPopup = "click_unlock_popup";

    /**
     * 切换网络弹窗点击
     */
    String clickSwitchNetworkPopup = "click_switch_network_popup";

    /**
     * 点击前往后能正确展示(切换网络弹窗)
     */
    String showPageFromSwitchNetworkPopup = "show_page_from_switch_network_popup";

    /**
     * 隐私协议点击同意
     */
    String appPrivacyPermissionYes = "app_privacy_permission_yes";

    /**
     * 隐私协议再次点击拒绝
     */
    String appPrivacyPermissionNoAgain = "app_privacy_permission_no_again";

    /**
     * 新闻卡片点击
     */
    String clickNewsCard = "click_news_card";

    /**
     * 点击不再提醒(拔电源弹窗)
     */
    String clickNoPromptFromUnplugPopup = "click_no_prompt_from_unplug_popup";

    /**
     * 点击功能引导
     */
    String clickFunctionGuide = "click_function_guide";

    /**
     * 充电弹窗点击
     */
    String clickChargePopup = "click_charge_popup";

    /**
     * 解锁弹窗展示
     */
    String showUnlockPopup = "show_unlock_popup";

    /**
     * 广告显示(解锁弹窗)
     */
    String showAdFromUnlockPopup = "show_ad_from_unlock_popup";

    /**
     * 广告显示(充电弹窗)
     */
    String showAdFromChargePopup = "show_ad_from_charge_popup";

    /**
     * 功能引导展示
     */
    String showFunctionGuide = "show_function_guide";

    /**
     * 摄像头检测结果展示
     */
    String showCameraScanResult = "show_camera_scan_result";

    /**
     * 页面触发(主页弹窗)
     */
    String triggerPageFromHomePopup = "trigger_page_from_home_popup";

    /**
     * 拔电源弹窗点击
     */
    String clickUnplugPopup = "click_unplug_popup";

    /**
     * 主页弹窗点击
     */
    String clickHomePopup = "click_home_popup";

    /**
     * 显示通知栏清理权限
     */
    String showNoticeCleanPermission = "show_notice_clean_Permission";

    /**
     * 页面触发(切换网络弹窗)
     */
    String triggerPageFromSwitchNetworkPopup = "trigger_page_from_switch_network_popup";

    /**
     * 点击通知栏清理
     */
    String clickNoticeClean = "click_notice_clean";

    /**
     * 点击前往后能正确展示(拔电源弹窗)
     */
    String showPageFromUnplugPopup = "show_page_from_unplug_popup";

    /**
     * 隐私协议点击拒绝
     */
    String appPrivacyPermissionNo = "app_privacy_permission_no";
}
