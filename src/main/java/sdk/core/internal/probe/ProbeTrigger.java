/*
 * Writes one DebugLog entry tagged ProbeTrigger and trigger, and does nothing else.
 */
package sdk.core.internal.probe;

import com.lib.common.utils.DebugLog;

/**
 * Probe trigger.
 */
public class ProbeTrigger {

    public static void trigger() {
        DebugLog.log("ProbeTrigger", "trigger");
    }
}
