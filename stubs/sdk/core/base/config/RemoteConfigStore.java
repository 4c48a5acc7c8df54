// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.base.config;

/** Remote ad config: none is fetched, so there is no config to refresh. */
public class RemoteConfigStore {
    public static class Config {
        public void refresh() {
        }
    }

    private static final RemoteConfigStore INSTANCE = new RemoteConfigStore();

    public static RemoteConfigStore get() { return INSTANCE; }

    public Config getConfig() { return null; }
}
