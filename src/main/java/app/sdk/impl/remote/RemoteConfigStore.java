/*
 * Keeps one process-wide holder of the latest CloudConfig. update replaces it and getCurrent
 * returns it, which is null until the first update.
 */
package app.sdk.impl.remote;

import com.to.base.network2.CloudConfig;

/**
 * The latest remote parameters (CloudConfig) the server sent.
 */
public class RemoteConfigStore {
    private static final RemoteConfigStore INSTANCE = new RemoteConfigStore();
    private volatile CloudConfig current;

    public static RemoteConfigStore getInstance() {
        return INSTANCE;
    }

    public void update(CloudConfig config) {
        current = config;
    }

    public CloudConfig getCurrent() {
        return current;
    }
}
