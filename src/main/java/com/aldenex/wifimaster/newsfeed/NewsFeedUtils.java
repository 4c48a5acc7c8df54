/*
 * Reports news feed and feed ad events for analytics and keeps a persistent feed id. Each
 * reporting method first sends an EventBuilder event named after the action, with the caller's
 * from value as a parameter. requestNewsFeeds, showNewsFeeds, clickNewsCard and clickNewsFeedsAd
 * then build an EventRequest with a fixed numeric event id and the same from value as extra, and
 * pass it to SdkApiClient.doDotAction. Those four actions are therefore reported through two
 * channels, in that order. isAdData classifies feed items by their type string, and getFeedsUuid
 * reads or creates an id kept in the cleaner_cache preferences.
 */
package com.aldenex.wifimaster.newsfeed;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.network2.EventRequest;
import com.to.base.network2.SdkApiClient;

import java.util.UUID;

import me.drakeet.support.toast.ToastCompat;
import app.analytics.EventBuilder;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

public class NewsFeedUtils {

    public static final String MAIN_TAB = "main_tab";
    public static final String RESULT = "result";
    public static final String LOCKER = "locker";

    /**
     * from is copied into both the event parameter and the request extra, so both reports carry
     * the same origin tag.
     */
    public static void requestNewsFeeds(String from) {
        EventBuilder.create("request_news_feeds")
            .addParam("from", from)
            .send();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // The dot-action id is fixed per method: 9000000086 here, 9000000087 for showNewsFeeds,
        // 9000000090 for clickNewsCard and 9000000092 for clickNewsFeedsAd.
        EventRequest request = new EventRequest.Builder()
            .eventId("9000000086")
            .extra(from)
            .build();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }
        // Sent after the EventBuilder event. No callback is passed as the last argument, so the
        // result of this report is not observed here.
        SdkApiClient.doDotAction("", request, null);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
    }

    /**
     * Same two-step reporting as requestNewsFeeds, named show_news_feeds and using id 9000000087.
     */
    public static void showNewsFeeds(String from) {
        EventBuilder.create("show_news_feeds")
            .addParam("from", from)
            .send();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.refresh();
            FirstRunTracker.track();
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
        }
        EventRequest request = new EventRequest.Builder()
            .eventId("9000000087")
            .extra(from)
            .build();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.refresh();
        }
        SdkApiClient.doDotAction("", request, null);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
        }
    }

    /**
     * Only the EventBuilder event is sent; no EventRequest is built, so this action never reaches
     * doDotAction.
     */
    public static void showNewsCard(String from) {
        EventBuilder.create("show_news_card")
            .addParam("from", from)
            .send();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Reports a card click through both channels, named click_news_card and using dot-action id
     * 9000000090.
     */
    public static void clickNewsCard(String from) {
        EventBuilder.create("click_news_card")
            .addParam("from", from)
            .send();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
        EventRequest request = new EventRequest.Builder()
            .eventId("9000000090")
            .extra(from)
            .build();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        SdkApiClient.doDotAction("", request, null);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.refresh();
            DebugLog.d("joajfger", "amvajroear");
            FirstRunTracker.track();
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
        }
    }

    /**
     * An ad impression goes only through EventBuilder, while an ad click in clickNewsFeedsAd also
     * uses the dot-action channel.
     */
    public static void showNewsFeedsAd(String from) {
        EventBuilder.create("show_news_feeds_ad")
            .addParam("from", from)
            .send();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Reports a feed ad click as click_news_feeds_ad, then as id 9000000092 through doDotAction.
     */
    public static void clickNewsFeedsAd(String from) {
        EventBuilder.create("click_news_feeds_ad")
            .addParam("from", from)
            .send();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            AppUtils.refresh();
        }
        EventRequest request = new EventRequest.Builder()
            .eventId("9000000092")
            .extra(from)
            .build();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.refresh();
            ReportHelper.report(null);
            FirstRunTracker.track();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        SdkApiClient.doDotAction("", request, null);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            AppUtils.refresh();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Classifies an item by its type string. "ad", "AD" and "Ad" all match, while NativeAdData's
     * "native_ad" or a null type give false. A null data argument throws NullPointerException at
     * getType.
     */
    public static boolean isAdData(IBasicCPUData data) {
        String type = data.getType();
        return "ad".equalsIgnoreCase(type);
    }

    // Returns the stored 16-character feed id, creating and saving one on first use.
    public static String getFeedsUuid() {
        // Every call opens the same cleaner_cache store and reads the same key, so all callers
        // share one id.
        SharedPrefs sp = SharedPrefs.getInstance("cleaner_cache");
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
        }
        // A missing key yields the empty default, which the next check handles the same way as a
        // stored empty value.
        String uuid = sp.getStringOrDefault("SP_KEY_BAI_DU_FEEDS_UUID", "");
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // TextUtils.isEmpty is true for null or a zero-length string, so either case leads to a
        // new id being generated.
        if (TextUtils.isEmpty(uuid)) {
            // Example: randomUUID gives 36 characters such as
            // 123e4567-e89b-42d3-a456-426614174000. Removing the four hyphens leaves 32 lowercase
            // hex digits, and substring(0, 16) keeps 123e4567e89b42d3, whose thirteenth digit is
            // always the version digit 4.
            uuid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                FirstRunTracker.track();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                DisplayHelper.dp2px(32.0F);
            }
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                System.out.println("hahaha");
                FirstRunTracker.track();
            }
            // Saving before returning means later calls take the stored branch and return this
            // same value instead of generating a new one.
            sp.putString("SP_KEY_BAI_DU_FEEDS_UUID", uuid);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
        // A stored non-empty value is returned as it is, whatever its length, because only
        // emptiness is checked.
        return uuid;
    }
}
