/*
 * Variant A of the feeds popup: it inflates a fixed layout without binding any node data, and
 * turns each event callback into one StatisticReporter call tagged FEEDS_NODE_POPUP_A. Plain show
 * reports page exposure, while the two position-aware callbacks pass positionId on to the
 * install-succeed and download-succeed reports. Click, misclick and close all go through
 * reportElementClick and differ only in their label text.
 */
package com.aldenex.wifimaster.function.node.feeds2;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.sdk.core.config.node.NodeBean;
import app.sdk.core.FirstRunTracker;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

public class FeedsPopupNodeA implements FeedsNodeView {

    @Override
    public View createView(NodeBean node, String positionId) {
        // Both arguments are ignored. The layout is inflated with the application context and a
        // null root, so the returned view has no parent yet.
        return View.inflate(BaseApplication.getInstance(), R.layout.view_feeds_popup_node_a, null);
    }

    @Override
    public void onShow() {
        // Nothing here de-duplicates, so calling onShow twice counts two exposures.
        StatisticReporter.reportPageExposure(AppSaPage.FEEDS_NODE_POPUP_A);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
        }
    }

    @Override
    public void onShowWithSource(String positionId) {
        // Despite the method name, this sends an install-succeed report, not an exposure.
        // positionId is forwarded unchanged.
        StatisticReporter.reportInstallSucceed(AppSaPage.FEEDS_NODE_POPUP_A, positionId);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
        }
    }

    /**
     * Left empty, so a failed download produces no statistic for this variant.
     */
    @Override
    public void onDownloadFailed() {
    }

    @Override
    public void onShowReport(String positionId) {
        // Forwards positionId to the download-succeed report rather than to an exposure report.
        StatisticReporter.reportDownloadSucceed(AppSaPage.FEEDS_NODE_POPUP_A, positionId);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            System.out.println("hahaha");
        }
    }

    @Override
    public void onClick() {
        // All three click-type callbacks use the same page tag, so this label text is the only
        // thing that separates clicks from misclicks and closes in the element-click report.
        StatisticReporter.reportElementClick(AppSaPage.FEEDS_NODE_POPUP_A, "点击立即前往");
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
    }

    @Override
    public void onMisclick() {
        // Uses the same report as onClick with a different label, so editing either label splits
        // or merges those counts.
        StatisticReporter.reportElementClick(AppSaPage.FEEDS_NODE_POPUP_A, "误点击");
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    @Override
    public void onClose() {
        // Close is also tracked as an element click rather than as a separate event type.
        StatisticReporter.reportElementClick(AppSaPage.FEEDS_NODE_POPUP_A, "点击关闭按钮");
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.init();
            System.out.println("kpopkcmlrj");
        }
    }
}
