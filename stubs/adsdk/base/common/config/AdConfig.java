// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only (remote switch: interstitial ads off).
package adsdk.base.common.config;

public class AdConfig {
    public static boolean isInterstitialEnabled() { return false; }

    public static int getInterstitialMaxTimes() { return 0; }

    /** Minutes between two interstitials. */
    public static int getInterstitialInterval() { return 0; }
}
