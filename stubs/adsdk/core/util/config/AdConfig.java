// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only (remote switch).
package adsdk.core.util.config;

public class AdConfig {
    /** Result pages request an ordinary display ad, not a rewarded video. */
    public static boolean useRewardedVideo() { return false; }
}
