// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only (remote switches: features on, ads off).
package adsdk.core.config.remote;

public class RemoteSwitch {
    public static boolean isAdEnabled() { return false; }

    public static boolean isExtraFunctionsEnabled() { return true; }
}
