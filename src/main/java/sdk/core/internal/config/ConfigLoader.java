/*
 * Hands the given object to DebugLog.log, tagged ConfigLoader and load, and does nothing else.
 */
package sdk.core.internal.config;

import com.lib.common.utils.DebugLog;

/**
 * Config load.
 */
public class ConfigLoader {

    public static void load(Object data) {
        DebugLog.log("ConfigLoader", "load", data);
    }
}
