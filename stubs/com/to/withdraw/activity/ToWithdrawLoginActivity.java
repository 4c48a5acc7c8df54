// Stand-in for the in-house reward/withdraw module (com.to.withdraw), which no registry serves: called members only.
package com.to.withdraw.activity;

import android.app.Activity;

/** The withdraw module's sign-in: no sign-in service is available, so nothing opens. */
public class ToWithdrawLoginActivity {
    public static void startSelf(Activity activity) {
    }
}
