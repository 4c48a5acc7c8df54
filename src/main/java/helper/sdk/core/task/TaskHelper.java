/*
 * Writes one DebugLog entry tagged TaskHelper and run, and does nothing else.
 */
package helper.sdk.core.task;

import com.lib.common.utils.DebugLog;

/**
 * Task run.
 */
public class TaskHelper {

    public static void run() {
        DebugLog.log("TaskHelper", "run");
    }
}
