/*
 * Writes one DebugLog entry tagged TaskRunner and run, and does nothing else.
 */
package thirdparty.sdk.base.tool;

import com.lib.common.utils.DebugLog;

/**
 * Task run.
 */
public class TaskRunner {

    public static void run() {
        DebugLog.log("TaskRunner", "run");
    }
}
