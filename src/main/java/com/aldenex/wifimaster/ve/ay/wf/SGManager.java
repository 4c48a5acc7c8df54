package com.aldenex.wifimaster.ve.ay.wf;

import com.aldenex.wifimaster.splash.SplashSourceHelper;

import app.analytics.EventBuilder;

/** Reports, per source (splash from), that a function page or its ad was shown. */
public class SGManager {

    public static void onShowPage(int from) {
        EventBuilder.create("show_function_page").setFrom(SplashSourceHelper.describeSource(from)).send();
    }

    public static void onShowAd(int from) {
        EventBuilder.create("show_function_page_ad").setFrom(SplashSourceHelper.describeSource(from)).send();
    }
}
