// Stand-in for the in-house ad layer's remote config (app.sdk.core.config), which no registry serves: called members only (the tab switches, the same ones MainActivity reads).
package app.sdk.core.config;

import adsdk.core.common.config.AdConfig;

/** The tab bar's switches; they answer as the pager's, so tabs and pages always match. */
public class AdConfigUtils {
    public static boolean isFeedsEnabled() { return AdConfig.isNewsEnabled(); }

    public static boolean isVideoEnabled() { return AdConfig.isKsEnabled(); }

    public static boolean isMineEnabled() { return AdConfig.isMineToolsEnabled(); }
}
