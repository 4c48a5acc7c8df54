package app.sdk.impl.module.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners that loading the app config has ended (with or without an answer). A listener
 * added afterwards runs at once.
 */
public class ConfigReadyNotifier {
    private static final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean ready;

    public static boolean isReady() {
        return ready;
    }

    public static void addListener(Runnable listener) {
        if (ready) {
            listener.run();
        } else {
            listeners.add(listener);
        }
    }

    public static void notifyConfigReady() {
        ready = true;
        for (Runnable listener : listeners) {
            listeners.remove(listener);
            listener.run();
        }
    }
}
