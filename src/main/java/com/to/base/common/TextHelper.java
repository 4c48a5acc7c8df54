/*
 * Text hook that only logs the given text to the debug log.
 */
package com.to.base.common;

import com.lib.common.utils.DebugLog;

/**
 * Text handling.
 */
public class TextHelper {

    public static void handle(String text) {
        DebugLog.log("TextHelper", "handle", text);
    }
}
