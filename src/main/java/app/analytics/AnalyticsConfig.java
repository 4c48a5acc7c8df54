/*
 * Holds the analytics constants: the Umeng package name, a debug switch and the release channel
 * name.
 */
package app.analytics;

public final class AnalyticsConfig {

    /**
     * 友盟中的包名
     */
    public static final String UMENG_PACKAGE_NAME = "com.to.umeng";
    public static final boolean DEBUG_ENABLED = false;
    public static final String RELEASE_CHANNEL = "release";
}
