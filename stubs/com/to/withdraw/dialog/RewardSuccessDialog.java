// Stand-in for the in-house reward/withdraw module (com.to.withdraw), which no registry serves: called members only.
package com.to.withdraw.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import java.util.Locale;

/** Tells the user the reward was credited. */
public class RewardSuccessDialog {
    public static void show(Activity activity, float amount, boolean fromGame) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(String.format(Locale.CHINA, "领取成功 +%.2f元", amount))
                .setPositiveButton("好的", null)
                .show();
    }
}
