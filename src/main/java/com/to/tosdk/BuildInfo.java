/*
 * Fixed build constants: debugging off, plus flavor, variant and package name strings.
 */
package com.to.tosdk;

public final class BuildInfo {
    public static final boolean DEBUG = false;

    public static final String FLAVOR = "selfTool";

    public static final String BUILD_VARIANT = "releaseNoMinify";

    public static final String PACKAGE_NAME = "com.to.tosdk";
}
