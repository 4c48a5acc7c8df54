package com.to.base.common;

import com.lib.common.utils.DebugLog;

/**
 * App state refresh.
 */
public class AppState {

    public static void refresh() {
        DebugLog.log("AppState", "refresh");
    }
}
