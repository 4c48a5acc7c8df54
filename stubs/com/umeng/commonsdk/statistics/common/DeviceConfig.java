// Stand-in for the Umeng analytics SDK, which no registry serves: called members only.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

/** Device ids for the analytics console: none is read here. */
public class DeviceConfig {
    public static String getDeviceIdForGeneral(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }
}
