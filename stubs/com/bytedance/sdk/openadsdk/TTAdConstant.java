// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: called members only.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** The ad's action downloads an app. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
