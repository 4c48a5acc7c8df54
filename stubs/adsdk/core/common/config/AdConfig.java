// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only (remote switches: features on, ads off).
package adsdk.core.common.config;

public class AdConfig {
    /** The exit settings: Back on the main screen asks first, then shows the exit page (neither has an ad). */
    public static class ExitConfig {
        public boolean exitDialogEnabled = true;
        private boolean exitPageEnabled = true;

        public boolean isExitPageEnabled() { return exitPageEnabled; }
    }

    private static final ExitConfig EXIT_CONFIG = new ExitConfig();

    public static ExitConfig getExitConfig() { return EXIT_CONFIG; }

    public static boolean isNewsEnabled() { return true; }

    public static boolean isKsEnabled() { return true; }

    public static boolean isMineToolsEnabled() { return true; }

    public static boolean isFeedsEnabled() { return true; }
}
