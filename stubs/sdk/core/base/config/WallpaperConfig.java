// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only (remote switch: feature on).
package sdk.core.base.config;

public class WallpaperConfig {
    public static boolean isEnabled() { return true; }
}
