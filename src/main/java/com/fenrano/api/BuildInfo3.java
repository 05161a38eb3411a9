/*
 * Constants marking this build as a non-debug release and naming its library package.
 */
package com.fenrano.api;

public final class BuildInfo3 {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String LIBRARY_PACKAGE_NAME = "com.didi.vdrcache";

}
