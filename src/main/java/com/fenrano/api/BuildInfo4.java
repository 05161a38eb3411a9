/*
 * Holds fixed build constants; debugEnabled comes from parsing a string at class load, so unlike
 * the literal fields it is not a compile-time constant that callers inline.
 */
package com.fenrano.api;

public final class BuildInfo4 {

	/** Whether we are in debug mode. */
	public static final boolean debugEnabled = Boolean.parseBoolean("true");

	public static final String groupId = "org.xutils";

	public static final String versionName = "3.5.1";

	public static final String buildType = "release";

	public static final String flavor = "" ;

	public static final int versionCode = 20190317 ;
}
