package app.analytics;

/**
 * 系统上报的埋点统计配置
 */
public interface EventNames {
    /*
    * 刷新内容
    * */
    String REQUEST_NEWS_FEEDS = "request_news_feeds";
    /*
    * 新闻卡片显示
    * */
    String SHOW_NEWS_CARD = "show_news_card";
    /*
    * splash页点击Home或多任务键
    * */
    String CLICK_HOME_OR_TASK_ON_SPLASH = "click_home_or_task_on_splash";
    /*
    * 点击新闻卡片
    * */
    String CLICK_NEWS_CARD = "click_news_card";

    /*
    * 点击锁屏加速
    * */
    String CLICK_LOCKER_ACC = "click_locker_acc";

    /*
    * 点击退出页面继续浏览
    * */
    String CLICK_QUIT_POPUP_CONTINUE_BROWSING = "click_quit_popup_continue_browsing";
    /*
    * 点击信息流广告
    * */
    String CLICK_NEWS_FEEDS_AD = "click_news_feeds_ad";
    /*
    * 新闻详情显示
    * */
    String SHOW_NEWS_DETAIL = "show_news_detail";
    /*
    * 点击结果页信息流刷新
    * */
    String CLICK_RESULT_FEEDS_REFRESH = "click_result_feeds_refresh";
    /*
    * 点击退出
    * */
    String CLICK_QUIT_POPUP_CONFIRM_EXIT = "click_quit_popup_confirm_exit";

    /*
    * 新闻内容信息流统计
    * */
    String SHOW_NEWS_FEEDS = "show_news_feeds";

    /*
    * 新闻内容信息流广告统计
    * */
    String SHOW_NEWS_FEEDS_AD = "show_news_feeds_ad";
    /*
    * 锁屏信息流显示
    * */
    String SHOW_LOCK_FEEDS = "show_lock_feeds";
    /*
    * app应用更新
    * */
    String INFO_APP_UPGRADE = "info_app_upgrade";

    /*
    * 退出确认卡片显示
    * */
    String SHOW_QUIT_POPUP= "show_quit_popup";
}
