package sdk.core.util.warning;

import com.lib.common.utils.DebugLog;

/**
 * Low API level warning upload.
 */
public class LowApiWarningHelper {

    public static void upload() {
        DebugLog.log("LowApiWarningHelper", "upload");
    }
}
