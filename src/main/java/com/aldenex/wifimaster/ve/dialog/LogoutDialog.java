/*
 * Shows a centered logout confirmation dialog on top of AlertDialogFragment. A static helper
 * creates the fragment, attaches the caller's builder and listener, and shows it on the given
 * FragmentManager. The overrides supply the layout, theme, gravity and width for that dialog.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class LogoutDialog extends AlertDialogFragment {
    /**
     * The builder and listener are attached before show() is called, so both are on the fragment
     * by the time it is displayed.
     */
    public static void showBuilder(FragmentManager fragmentManager,
                                   AlertDialogFragment.DialogBuilder builder,
                                   AlertDialogFragment.DialogListener listener) {
        LogoutDialog fragment = new LogoutDialog();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            ReportHelper.report(null);
            AppUtils.check();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        fragment.setBuilder(builder);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        fragment.setListener(listener);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.check();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        fragment.show(fragmentManager);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
    }

    @Override
    public int getDialogWidth() {
        // Width is the screen width minus 60 dp, about 30 dp on each side. For example, if
        // dpToPx(60) returns 180, a 1080 px wide screen gives 1080 - 180 = 900 px.
        return ScreenUtils.screenWidth - ScreenUtils.dpToPx(60.0F);
    }

    @Override
    public int getGravity() {
        // 指定窗口位置
        return Gravity.CENTER;
    }

    @Override
    protected int getThemeResId() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated as the dialog's content; the theme above only controls its style.
        return R.layout.dialog_logout;
    }
}
