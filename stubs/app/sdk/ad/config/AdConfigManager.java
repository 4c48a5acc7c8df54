// Stand-in for the in-house ad layer (app.*), which no registry serves: called members only.
package app.sdk.ad.config;

/** Remote render config: none is fetched, so renderers use their defaults. */
public class AdConfigManager {
    public static AdConfig getConfig() { return null; }
}
