/*
 * Shows a content-feed ad view from the Baidu mobads SDK inside this tab's root frame and measures
 * how long the tab stays visible. The CpuAdView is created on the BaseFragment lazy-load hook, not
 * in initView; until then cpuAdView is null. After that, this fragment passes onPause, onResume,
 * onDestroy and back-key presses on to it. Each onResume records a start time and reports a page
 * exposure for AppSaPage.VIDEO_TAB. Each onPause sends the whole seconds elapsed since then as a
 * "main_video_stay_duration" event.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.newsfeed.NewsFeedUtils;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;

public class MainVideoFragment extends BaseFragment{
    /**
     * Filled by MainVideoFragment_ViewBinding from R.id.root; loadCpuAd adds the ad view as its
     * child.
     */
    @BindView(R.id.root)
    FrameLayout mFlRoot;
    /**
     * Null until loadCpuAd runs; each lifecycle forward checks it first.
     */
    private CpuAdView cpuAdView;
    /**
     * Set in onResume and read in onPause, so each reported duration covers only the latest
     * visible span.
     */
    private long startTimeMillis;

    /**
     * Passed as the placement argument of the CpuAdView constructor.
     */
    private static final int adPlacementId = 1085;

    @Override
    protected int getLayoutId() {
        // This layout must contain a FrameLayout with id R.id.root, or the view binding throws.
        return R.layout.fragment_main_video;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            AppUtils.update();
            System.out.println("kpopkcmlrj");
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.update();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Each call builds a new CpuAdView, overwrites the field and adds another child to
        // mFlRoot.
        loadCpuAd();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.update();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
        }
        // cpuAdView is null if onLazyLoad never ran, so every lifecycle forward checks for it first.
        if (cpuAdView != null) {
            // Forwarding destroy lets the SDK view release what it holds when the fragment goes
            // away.
            cpuAdView.onDestroy();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.update();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.update();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
        }
        if (cpuAdView != null) {
            cpuAdView.onPause();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.update();
            }
        }

        // Integer division truncates to whole seconds: a resume at 10000 ms and a pause at 12999
        // ms give 2999 / 1000 = 2.
        EventBuilder.create("main_video_stay_duration")
                .setDuration((int) ((System.currentTimeMillis() - startTimeMillis) / 1000))
                .send();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        if (cpuAdView != null) {
            cpuAdView.onResume();
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        // Reset on every resume, so time spent paused is never counted in the next report.
        startTimeMillis = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }

        // Reported on every resume, so returning to the tab counts as a new exposure.
        StatisticReporter.reportPageExposure(AppSaPage.VIDEO_TAB);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * The hosting screen calls this with back-key events; returning the ad view's answer lets it
     * know whether the feed used the press. With no ad view it returns false so the host handles
     * back normally.
     */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        if (cpuAdView != null) {
            return cpuAdView.onKeyBackDown(keyCode, event);
        }
        return false;
    }

    private void loadCpuAd() {
        // Request settings: regular landing-page font, dark mode off, and the feed user id from
        // NewsFeedUtils.getFeedsUuid.
        CPUWebAdRequestParam adRequestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(false)
                .setCustomUserId(NewsFeedUtils.getFeedsUuid())
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        cpuAdView = new CpuAdView(getActivity(), "YOUR_BAIDU_APP_ID", adPlacementId,
                adRequestParam);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.update();
            ReportHelper.report(null);
        }
        // The view is sized to fill mFlRoot in both directions.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            AppUtils.update();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.update();
            System.out.println("hahaha");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Adding to mFlRoot relies on the binding having run, so this must follow view creation.
        mFlRoot.addView(cpuAdView, layoutParams);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.update();
        }
        // A resume that came before this load found cpuAdView null and did not reach it, so the
        // new view is resumed here by hand.
        cpuAdView.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
    }
}
