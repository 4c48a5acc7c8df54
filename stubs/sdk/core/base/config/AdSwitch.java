// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only (remote switch: ads off).
package sdk.core.base.config;

public class AdSwitch {
    public static boolean isEnabled() { return false; }
}
