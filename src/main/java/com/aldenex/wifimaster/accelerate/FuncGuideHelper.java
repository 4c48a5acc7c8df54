/*
 * Decides whether the in-app feature guide may be shown, records each showing, picks which entry
 * key to promote next, and sends the guide's analytics events. shouldShowGuide checks a remote
 * switch, a stored show count against a configured cap, and a minimum gap in minutes since the
 * last showing. recordGuideShown writes the state those checks read: the shown-entry record, the
 * count and the timestamp. pickNextGuideKey rotates through ENTRY_KEYS using that record and
 * clears it once every key has been used. Each event sends the entry key as its 1-based position
 * in ENTRY_KEYS.
 */
package com.aldenex.wifimaster.accelerate;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.lib.common.utils.SharedPrefs;
import com.to.base.common.BasePrefs;
import com.to.base.common.DebugLogger;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adconfig.ScheduleConfig;
import app.analytics.EventBuilder;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

/**
 * 端内功能引导的展示条件判断、展示记录与打点
 *
 */
public class FuncGuideHelper {
    public static final String TAG = "FuncGuideDialog";

    /**
     * The order matters: toGuideId sends index + 1 as the event id, pickNextGuideKey scans in this
     * order, and index 0 (cooling) gets its own fallback.
     */
    private static final String[] ENTRY_KEYS = {
            "key_main_entry_cooling",
            "key_main_entry_deep_clean",
            "key_main_entry_speedup",
            "key_entry_speed_test",
            "key_entry_wifi_anti_rub"
    };

    /**
     * The close, click, show and detail event methods below differ only in event name; each maps
     * from through toGuideId before sending.
     */
    public static void closeFunctionGuide(String from) {
        EventBuilder.create("close_function_guide")
                .setFrom(toGuideId(from))
                .send();
    }

    /**
     * Returns the first key in ENTRY_KEYS that is neither in the stored record nor equal to
     * currentKey. Example: record ",key_main_entry_cooling" and currentKey
     * "key_main_entry_deep_clean" give "key_main_entry_speedup". currentKey must be non-null
     * because equalsIgnoreCase is called on it.
     */
    public static String pickNextGuideKey(String currentKey) {
        String record = BasePrefs.get("SP_KEY_SHOW_FUNC_GUIDE_RECORD", "");
        // recordGuideShown always prepends a comma, so the split yields a leading "" element,
        // which matches no key.
        List<String> recordList = TextUtils.isEmpty(record) ? new ArrayList<>() : Arrays.asList(record.split(","));
        DebugLog.d(TAG, recordList);
        // 优先用没上报过功能引导的入口
        for (String key : ENTRY_KEYS) {
            // contains() is case-sensitive, while the comparison with currentKey ignores case.
            if (!recordList.contains(key) && !currentKey.equalsIgnoreCase(key)) {
                return key;
            }
        }
        // 都上报过，记录全部清除
        BasePrefs.put("SP_KEY_SHOW_FUNC_GUIDE_RECORD", "");
        // 入口不为降温，返回深度清理入口
        if (!ENTRY_KEYS[0].equalsIgnoreCase(currentKey)) {
            return "key_main_entry_deep_clean";
        }
        // 入口为降温，返回加速入口
        return "key_main_entry_speedup";
    }

    public static void clickFunctionDetail(String from) {
        EventBuilder.create("click_function_detail")
                .setFrom(toGuideId(from))
                .send();
    }

    public static void showFunctionGuide(String from) {
        EventBuilder.create("show_function_guide")
                .setFrom(toGuideId(from))
                .send();
    }

    public static void showFunctionDetail(String from) {
        EventBuilder.create("show_function_detail")
                .setFrom(toGuideId(from))
                .send();
    }

    /**
     * 记录已经上报过的入口来源
     *
     * @param from 入口来源
     */
    public static void recordGuideShown(String from) {
        // 1.记录已上报的入口来源
        String sp_record = BasePrefs.get("SP_KEY_SHOW_FUNC_GUIDE_RECORD", "");
        // The record grows by appending, e.g. "" then ",key_main_entry_cooling" then
        // ",key_main_entry_cooling,key_main_entry_speedup"; duplicates are kept.
        BasePrefs.put("SP_KEY_SHOW_FUNC_GUIDE_RECORD", sp_record + "," + from);
        DebugLog.d(TAG, sp_record + "," + from);
        // 2.记录当天已上报次数
        int times = BasePrefs.get("SP_KEY_SHOW_FUNC_GUIDE_TIMES", 0);
        // This is the only place in this class that changes the count, and nothing here resets it,
        // so shouldShowGuide compares the cap against the total stored here.
        BasePrefs.put("SP_KEY_SHOW_FUNC_GUIDE_TIMES", times + 1);
        // 3.记录当前时间(供判断间隔)
        SharedPrefs.getInstance("cleaner_cache")
                .putLong("SP_KEY_SHOW_FUNC_GUIDE_LAST_TIME", System.currentTimeMillis());
    }

    /**
     * Example: "key_main_entry_cooling" gives "1" and "key_entry_wifi_anti_rub" gives "5"; any
     * other value, including null or a key in different case, gives indexOf -1 and so "0".
     */
    private static String toGuideId(String from) {
        return String.valueOf(Arrays.asList(ENTRY_KEYS).indexOf(from) + 1);
    }

    /**
     * 判断是否满足条件展示引导
     *
     * @return true展示，false不展示
     */
    public static boolean shouldShowGuide() {
        // The checks run in order and return at the first failure: switch, then count, then
        // interval.
        boolean switchOn = ScheduleConfig.isSwitchOn();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.clearTemp();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.applyDensity(32.0F);
            DebugLog.d("joajfger", "amvajroear");
        }
        // 1.配置开关
        if (!switchOn) {
            DebugLog.d(TAG, "端内功能引导开关为关，不展示");
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.clearTemp();
                DebugLogger.print("cjaormcoj,vjhogjari");
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                DisplayHelper.applyDensity(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
            }
            return false;
        }
        // 2.展示次数
        int configCount = ScheduleConfig.getCount();
        int times = BasePrefs.get("SP_KEY_SHOW_FUNC_GUIDE_TIMES", 0);
        DebugLog.dValues(TAG, "当天展示次数", times, "限制展示次数", configCount);
        // Example: a cap of 3 with 3 stored showings returns false; a cap of 0 blocks the guide
        // every time.
        if (times >= configCount) {
            DebugLog.d(TAG, "端内功能引导今天展示次数已满", times);
            return false;
        }
        // 3.展示间隔
        int interval = ScheduleConfig.getInterval();
        long last_time = SharedPrefs.getInstance("cleaner_cache")
                .getLong("SP_KEY_SHOW_FUNC_GUIDE_LAST_TIME");
        DebugLog.dValues(TAG, "离上一次展示间隔", System.currentTimeMillis() - last_time, "展示间隔限制(分钟)", interval);
        // The interval is in minutes, so 30 becomes 1,800,000 ms. The product is computed in int,
        // so it is exact only up to 35,791 minutes.
        if (System.currentTimeMillis() - last_time < interval * 60 * 1000) {
            DebugLog.d(TAG, "端内功能引导展示间隔未够", interval);
            return false;
        }

        DebugLog.d(TAG, "端内功能引导条件判断通过");
        return true;
    }

    /**
     * The positive button is sent as model "1" and any other dismissal as "2".
     */
    public static void clickFunctionGuide(String from, boolean clickPositiveButton) {
        EventBuilder.create("click_function_guide")
                .setFrom(toGuideId(from))
                .setModel(clickPositiveButton ? "1" : "2")
                .send();
    }

}
