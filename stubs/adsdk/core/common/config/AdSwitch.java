// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only (remote switch: ads off).
package adsdk.core.common.config;

public class AdSwitch {
    public static boolean isAdDisabled() { return true; }
}
