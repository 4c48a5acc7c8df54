/*
 * Hosts a paged news feed of native ad content for one channel, filling a feeds view as pages
 * arrive. readArguments fills the channel id, scene and feeds id from the bundle that newInstance
 * builds. onLazyLoad then gets or creates a persisted user id, configures a NativeCPUManager and
 * its request, and wires refresh and load-more to loadPage. The ad listener replaces the adapter
 * data while the view is refreshing and appends otherwise. The page counter is the one piece of
 * state shared by the initial load and both gestures.
 */
package com.aldenex.wifimaster.ve.fragment.news;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.DebugLog;
import com.to.base.common.DebugLogger;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.newsfeed.BaseCpuAdListener;
import com.aldenex.wifimaster.newsfeed.NativeAdData;
import com.aldenex.wifimaster.newsfeed.NewsFeedUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.ve.widget.baidu.BaiduFeedsView;

import java.util.List;
import java.util.UUID;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class NewsFeedFragment extends BaseFragment {

    /**
     * newInstance writes these keys and readArguments reads them, so a change to one side must be
     * made on both.
     */
    private static final String ARG_KEY_CHANNEL_ID = "ARGS_CHANNEL_ID";
    private static final String ARG_KEY_FEEDS_SCENE = "ARGS_FEEDS_SCENE";
    private static final String ARG_KEY_FEEDS_ID = "args_feeds_id";

    /**
     * Set by the generated view binding and cleared by its unbind, which is why both ad callbacks
     * check it for null before use.
     */
    @BindView(R.id.feeds)
    BaiduFeedsView mFeedsView;

    /**
     * Passed to every loadAd call and compared with the first tab's order to decide whether an
     * extra ad slot is inserted.
     */
    private int channelId;
    /**
     * Can be null when the bundle exists but lacks the scene key, since readArguments reads it
     * without a default.
     */
    private String feedsScene;
    private String feedsId;
    /**
     * Created in onLazyLoad; loadPage dereferences it, so no page can be requested before
     * onLazyLoad has run.
     */
    private NativeCPUManager cpuManager;
    /**
     * Starts at 1 for the first request and is pre-incremented before every later one, on refresh
     * as well as load-more, so requests go 1, 2, 3 and never repeat a page.
     */
    private int page = 1;

    /**
     * Reads channelId, feedsScene and feedsId, so readArguments must have filled them before this
     * runs.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
        }
        String bdSdkUserId;
        SharedPrefs prefs = SharedPrefs.getInstance("cleaner_cache");
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
        }
        // An empty default means no id has been stored yet in the "cleaner_cache" preferences.
        bdSdkUserId = prefs.getStringOrDefault("SP_KEY_BAI_DU_FEEDS_UUID", "");
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            AppUtils.check();
        }
        if (TextUtils.isEmpty(bdSdkUserId)) {
            // Strips the dashes from a random UUID and keeps the first 16 hex characters, e.g.
            // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3.
            bdSdkUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
            }
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            // Stored so that later loads, and later launches, send the same id instead of a fresh
            // one.
            prefs.putString("SP_KEY_BAI_DU_FEEDS_UUID", bdSdkUserId);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
            }
        }

        // The listener below decides where each loaded page ends up, based on whether the feeds
        // view is refreshing.
        cpuManager = new NativeCPUManager(getActivity(), feedsId, new BaseCpuAdListener() {

            @Override
            public void onAdLoaded(List<IBasicCPUData> ads) {
                // The view may already be unbound when the ad SDK calls back, so the result is
                // dropped.
                if (null == mFeedsView) {
                    return;
                }

                // Only the first tab gets an extra native ad slot, and only on a non-empty page.
                if (NewsPagerFragment.TABS[0].order == channelId && !ads.isEmpty()) {
                    boolean lockerScene = "locker".equals(feedsScene);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        DisplayHelper.dpToPx(32.0F);
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.check();
                    }
                    // Inserts at index 1, after the first item. List.add fails if the list is
                    // unmodifiable. The "locker" scene selects the external-feeds ad scene; any
                    // other scene, null included, selects the internal one.
                    ads.add(1, new NativeAdData(lockerScene ? AdScene.NATIVE_EXTERNAL_FEEDS : AdScene.NATIVE_INTERNAL_FEEDS));
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DisplayHelper.dpToPx(32.0F);
                        AppUtils.check();
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
                // The view is set to refreshing before the first load, so page 1 and any
                // pull-to-refresh result replace the list, while a load-more result falls to the
                // else branch and is appended.
                if (mFeedsView.isRefreshing()) {
                    mFeedsView.getFooterAdapter().setData(ads);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        ReportHelper.report(null);
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                        FirstRunTracker.track();
                    }
                    // Reported only on the replacing path, so appended pages do not trigger it.
                    NewsFeedUtils.showNewsFeeds(feedsScene);
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.check();
                    }
                } else {
                    mFeedsView.getFooterAdapter().addData(ads);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.check();
                        System.out.println("kpopkcmlrj");
                        FirstRunTracker.track();
                    }
                }
                // Runs on both paths so the refresh or load-more indicator stops whatever branch
                // was taken.
                mFeedsView.finishRefreshing();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    AppUtils.check();
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                }
            }

            // Only stops the indicator; the shown data is kept, and because page was already
            // incremented the next gesture asks for the following page rather than retrying this
            // one.
            @Override
            public void onAdError(String error, int code) {
                if (null == mFeedsView) {
                    return;
                }

                mFeedsView.finishRefreshing();
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    AppUtils.check();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                }
            }

            // Dislike clicks are received but ignored; nothing is removed from the list.
            @Override
            public void onDisLikeAdClick(int position, String reason) {
            }
        });

        //设置详情页字体大小
        cpuManager.setLpFontSize(CpuLpFontSize.REGULAR);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
        }

        //设置详情页夜间模式
        cpuManager.setLpDarkMode(false);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ReportHelper.report(null);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
        }

        // Built once here and handed to the manager below, so the confirm policy and user id apply
        // to every later loadAd.
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
        }

        //设置应用下载确认策略
        builder.setDownloadAppConfirmPolicy(1);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            AppUtils.check();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
        // Sends the persisted id, so the SDK sees one stable user across loads.
        builder.setCustomUserId(bdSdkUserId);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }

        //设置请求参数
        cpuManager.setRequestParameter(builder.build());
        // 10 * 1000 below is a 10,000 ms timeout per request.
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }

        //设置超时
        cpuManager.setRequestTimeoutMillis(10 * 1000);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            AppUtils.check();
            ReportHelper.report(null);
        }

        // Both gestures advance the page counter, so after the first load a refresh requests page
        // 2 and replaces the list with it.
        mFeedsView.setLoadAndRefreshListener(new BaiduFeedsView.LoadAndRefreshListener() {
            @Override
            public void onLoadMore() {
                loadPage(++page);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                }
            }

            @Override
            public void onRefresh() {
                loadPage(++page);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    AppUtils.check();
                    DisplayHelper.dpToPx(32.0F);
                }
            }
        });

        // Must come before loadPage so the first response takes the replacing branch of onAdLoaded
        // and triggers the show report.
        mFeedsView.setRefreshing(true);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Passes the same scene, possibly null, that chose the ad scene and the reports.
        mFeedsView.setFeedsScene(feedsScene);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
        }

        // page is still 1 here, so this is the only request made without incrementing.
        loadPage(page);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
        }
        // Made once per onLazyLoad, after the first page request has been started.
        NewsFeedUtils.requestNewsFeeds(feedsScene);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.check();
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
        }
    }

    /**
     * The parameter shadows the field; callers pass the already incremented value, and this method
     * itself never changes the counter.
     */
    private void loadPage(int page) {
        // The channel comes from the field, so every page of this fragment loads the same channel.
        cpuManager.loadAd(page, channelId, true);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
    }

    /**
     * Uses the same default feeds id that readArguments falls back to, so both paths agree when no
     * id is given.
     */
    public static NewsFeedFragment newInstance(int column, String scene) {

        return newInstance(column, scene, "YOUR_BAIDU_APP_ID");
    }

    /**
     * column becomes the channel id, scene the feeds scene and posId the feeds id passed to the
     * NativeCPUManager constructor.
     */
    public static NewsFeedFragment newInstance(int column, String scene, String posId) {
        Bundle args = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            FirstRunTracker.track();
        }
        args.putInt(ARG_KEY_CHANNEL_ID, column);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            AppUtils.check();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
        }
        args.putString(ARG_KEY_FEEDS_SCENE, scene);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            AppUtils.check();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
        }
        args.putString(ARG_KEY_FEEDS_ID, posId);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        NewsFeedFragment fragment = new NewsFeedFragment();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
        }
        // Arguments are set before the fragment is returned, so readArguments finds them when the
        // fragment later reads its bundle.
        fragment.setArguments(args);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        return fragment;
    }

    /**
     * Fills the fields that onLazyLoad reads.
     */
    @Override
    protected void readArguments(View view) {
        super.readArguments(view);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.check();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        Bundle arguments = getArguments();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
        }
        // Falls back to 1022 both when there is no bundle and when the key is missing from it.
        channelId = arguments != null ? arguments.getInt(ARG_KEY_CHANNEL_ID, 1022) : 1022;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
        }
        // "main_tab" is used only when there is no bundle; a bundle without the key yields null,
        // which onAdLoaded then treats as a non-locker scene.
        feedsScene = arguments == null ? "main_tab" : arguments.getString(ARG_KEY_FEEDS_SCENE);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
        }
        // Unlike the scene, this has a default for a missing key as well as for a missing bundle.
        feedsId = arguments != null ? arguments.getString(ARG_KEY_FEEDS_ID, "YOUR_BAIDU_APP_ID") : "YOUR_BAIDU_APP_ID";
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
    }

    /**
     * The layout must contain a view with id feeds of type BaiduFeedsView, which the binding looks
     * up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_feed;
    }
}
