// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.network.ks;

import android.content.Context;
import java.util.Map;

/** Sets up the Kuaishou network inside AnyThink: nothing to set up here. */
public class KSATInitManager {
    private static final KSATInitManager INSTANCE = new KSATInitManager();

    public static KSATInitManager getInstance() { return INSTANCE; }

    public void initSDK(Context context, Map<String, Object> config) {
    }
}
