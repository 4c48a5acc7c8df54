/*
 * Writes one DebugLog entry tagged ViewHelper and update, and does nothing else.
 */
package helper.base.common.view;

import com.lib.common.utils.DebugLog;

/**
 * View update.
 */
public class ViewHelper {

    public static void update() {
        DebugLog.log("ViewHelper", "update");
    }
}
