package llLi1LL.IIillI.IIillI.ll;

import app.sdk.core.FirstRunTracker;

/**
 * Tracker under its obfuscated name; tracks like FirstRunTracker.track.
 */
public class IIillI_2 {

    public static void L11lll1() {
        FirstRunTracker.track();
    }
}
