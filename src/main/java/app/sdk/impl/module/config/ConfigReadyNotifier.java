package app.sdk.impl.module.config;

/**
 * Told when loading the app config has ended (with or without an answer). Nothing in this build
 * waits for that moment, so there is no one to tell.
 */
public class ConfigReadyNotifier {

    public static void notifyConfigReady() {
    }
}
