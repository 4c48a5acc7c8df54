// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk.ad.reward;

/** The custom data sent with a reward request: the slot's extra data as it is, or "". */
public class RewardUserData {
    public static String build(String customData) {
        return customData != null ? customData : "";
    }
}
