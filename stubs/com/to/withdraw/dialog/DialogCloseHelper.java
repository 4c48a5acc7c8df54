// Stand-in for the in-house reward/withdraw module (com.to.withdraw), which no registry serves: called members only.
package com.to.withdraw.dialog;

import android.app.Activity;

/** Closing a reward dialog: it closes at once (no keep-the-reward prompt). */
public class DialogCloseHelper {
    public interface DismissListener {
        void onReceive();

        void onDismiss();
    }

    public static void close(Activity activity, DismissListener listener) {
        listener.onDismiss();
    }
}
