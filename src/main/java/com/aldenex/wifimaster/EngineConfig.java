/*
 * Holds fixed build constants: an engine name, a version name, a build type, a package name, a
 * debug flag set to false and a count limit of 100.
 */
package com.aldenex.wifimaster;

public final class EngineConfig {

    public static final int MAX_COUNT = 100;

    public static final boolean DEBUG = false;

    public static final String ENGINE_NAME = "WifiEngine";

    public static final String VERSION_NAME = "1.0.0";

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.engine.wifi.junior";
}
