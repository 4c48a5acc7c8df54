/*
 * Shows a DialogLauncher, a LogoutDialog subtype, using the builder and listener types of
 * AlertDialogFragment. Its static showBuilder follows the same steps as
 * AlertDialogFragment.showBuilder, calling setBuilder, setListener and show inherited through
 * LogoutDialog. The only difference is that the fragment it creates and attaches is this class.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class DialogLauncher extends LogoutDialog {

    /**
     * A static method is chosen by the type written at the call site, not by an instance, so
     * callers must name DialogLauncher to get this dialog class.
     */
    public static void showBuilder(FragmentManager manager, AlertDialogFragment.DialogBuilder builder,
                                   AlertDialogFragment.DialogListener listener) {
        DialogLauncher dialogLauncher = new DialogLauncher();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            AppUtils.getContext();
        }
        // The arguments are written before show, so they are present when the view is created; the
        // listener is set before any click can arrive.
        dialogLauncher.setBuilder(builder);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
        dialogLauncher.setListener(listener);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.getContext();
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
        }
        dialogLauncher.show(manager);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.getContext();
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
        }
    }
}
