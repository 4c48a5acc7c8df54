/*
 * Logs one DebugLog line under the AdUtils tag and does nothing else.
 */
package adsdk.core.util.helper;

import com.lib.common.utils.DebugLog;

/**
 * Ad state refresh.
 */
public class AdUtils {

    public static void refresh() {
        DebugLog.log("AdUtils", "refresh");
    }
}
