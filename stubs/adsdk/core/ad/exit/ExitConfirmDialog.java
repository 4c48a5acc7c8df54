// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.ad.exit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** A plain exit confirmation: "退出" calls the listener. */
public class ExitConfirmDialog {
    public static void show(Activity activity, final ExitConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .show();
    }
}
