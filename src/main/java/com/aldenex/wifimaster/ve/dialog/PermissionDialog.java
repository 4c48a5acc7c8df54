/*
 * Shows a permission guide dialog and records what the user does with it. An event is sent when
 * its view is created. Tapping the action button opens PermissionActivity, dismisses the dialog
 * and sends an "open" event. Any other dismissal sends an "abandon" event. The actionClicked flag,
 * shared by onActionClick and onDismiss, tells these two dismissal paths apart. The button reaches
 * onActionClick through PermissionDialog_ViewBinding.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.lib.common.base.BaseDialog;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.PermissionActivity;

import app.analytics.EventBuilder;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class PermissionDialog extends BaseDialog {

    /**
     * Only onActionClick sets this, and onDismiss reads it. Each show() builds a fresh dialog, so
     * the flag starts false for every display and each display is counted on its own.
     */
    private boolean actionClicked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_guide;
    }

    @Override
    protected int getDialogWidth() {
        // The dialog fills the full width of its window rather than using a fixed pixel width.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * The dialog is added through a fragment transaction committed with state loss allowed.
     * Calling this after the activity has saved its state therefore does not throw, but the dialog
     * may be missing after a later state restore. The commit is scheduled, so the dialog appears
     * asynchronously. The tag lets the fragment be found again by findFragmentByTag.
     */
    public static void show(AppCompatActivity activity) {
        PermissionDialog dialog = new PermissionDialog();
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, "permission_dialog")
                .commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    @OnClick(R.id.tv_action)
    public void onActionClick() {
        // Set before the dismissal below, so that when onDismiss runs the tap is not reported as
        // an abandon.
        actionClicked = true;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.check();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
        }
        // 跳转到 PermissionActivity
        PermissionActivity.startSelf(getActivity());
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.check();
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
        }
        // Dismisses with state loss allowed, so no exception is thrown if the host activity has
        // already saved its state, which can happen once PermissionActivity starts.
        dismissAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // The open event is sent after the dismissal request and does not depend on whether
        // onDismiss has already run.
        EventBuilder.create("click_permission_detain_open").send();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.check();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
        }
        if (!actionClicked) {
            EventBuilder.create("click_permission_detain_abandon").send();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.check();
                System.out.println("hahaha");
            }
        }
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.check();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
        EventBuilder.create("permission_detain_show").send();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            AppUtils.check();
            ReportHelper.report(null);
        }
    }
}
