// Stand-in for the ByteDance Hume channel SDK, which no registry serves: called members only.
package com.bytedance.hume.readapk;

import android.content.Context;

/** The channel written into the APK's signing block: this build carries none. */
public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
