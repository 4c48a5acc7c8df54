/*
 * Variant B of the feeds popup: unlike A, it fills its layout from the node, setting a scene icon
 * chosen by FeedsPopupManager plus the node's title and subtitle. The event callbacks mirror A one
 * for one but are tagged FEEDS_NODE_POPUP_B, and the click label names a different action.
 * positionId is unused while building the view and is only forwarded by the show-with-source and
 * show-report callbacks. Download failure records nothing.
 */
package com.aldenex.wifimaster.function.node.feeds2;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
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

public class FeedsPopupNodeB implements FeedsNodeView {

    @Override
    public View createView(NodeBean node, String positionId) {
        // Inflated with the application context and a null root, so the view has no parent. The
        // ids looked up below must exist in this layout, or the setter calls that follow throw
        // NullPointerException.
        View view = View.inflate(BaseApplication.getInstance(), R.layout.view_feeds_popup_node_b, null);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLog.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // The icon resource id comes from FeedsPopupManager based on the node, so this variant's
        // look depends on node data while A's does not.
        ivIcon.setImageResource(FeedsPopupManager.getSceneIconRes(node));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // node must be non-null here because its fields are read directly. A null title just
        // leaves the TextView empty, since TextView treats null text as empty.
        tvTitle.setText(node.title);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        TextView tvSubtitle = view.findViewById(R.id.tv_subtitle);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
        // Bound the same way as the title. A null subtitle leaves an empty TextView, and this code
        // does not change its visibility.
        tvSubtitle.setText(node.subtitle);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Returned fully bound. No field keeps a reference to it, so the later callbacks cannot
        // touch the view.
        return view;
    }

    @Override
    public void onShow() {
        // Each call counts one exposure; repeated onShow calls are all counted.
        StatisticReporter.reportPageExposure(AppSaPage.FEEDS_NODE_POPUP_B);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
        }
    }

    @Override
    public void onShowWithSource(String positionId) {
        // Sends an install-succeed report for positionId, as A does, but under this variant's page
        // tag.
        StatisticReporter.reportInstallSucceed(AppSaPage.FEEDS_NODE_POPUP_B, positionId);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
        }
    }

    /**
     * Empty, so a failed download is not reported for B either.
     */
    @Override
    public void onDownloadFailed() {
    }

    @Override
    public void onShowReport(String positionId) {
        // Forwards positionId to the download-succeed report.
        StatisticReporter.reportDownloadSucceed(AppSaPage.FEEDS_NODE_POPUP_B, positionId);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    @Override
    public void onClick() {
        // The label differs from A's click label, so the two variants' click counts are separated
        // both by page tag and by label text.
        StatisticReporter.reportElementClick(AppSaPage.FEEDS_NODE_POPUP_B, "点击放大字体");
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
    }

    @Override
    public void onMisclick() {
        // Misclick shares the element-click report with onClick and onClose; only the label tells
        // them apart.
        StatisticReporter.reportElementClick(AppSaPage.FEEDS_NODE_POPUP_B, "误点击");
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            DebugLog.d("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            FirstRunTracker.track();
        }
    }

    @Override
    public void onClose() {
        // Uses the same close label as A, so the close counts of the two variants differ only by
        // page tag.
        StatisticReporter.reportElementClick(AppSaPage.FEEDS_NODE_POPUP_B, "点击关闭按钮");
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger", "amvajroear");
        }
    }
}
