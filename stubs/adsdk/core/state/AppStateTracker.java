// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.state;

public class AppStateTracker {
    private static final AppStateTracker INSTANCE = new AppStateTracker();

    public static AppStateTracker getInstance() { return INSTANCE; }

    public void init() {
    }

    public void reset() {
    }
}
