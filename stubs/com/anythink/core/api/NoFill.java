// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/** Posts the "no fill" answer that every ad request gets, as the network would, on the main thread. */
public final class NoFill {
    public static final String CODE = "4001";

    public static AdError error() {
        return new AdError(CODE, "no fill");
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
