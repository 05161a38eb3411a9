/*
 * Keeps a process-wide flag recording whether GL context sharing is supported, logging each change
 * made through the setter under TAG.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

/** Holds whether sharing of the GL context is supported. */
public final class GLContextSharing {

	/**
	 * Starts false; the field is public, so a direct write changes it without the log message.
	 */
	public static boolean shareSupported = false;

	@NonNull
	public static final String TAG = "ShareGLContext";

	public static void setShareSupported(boolean shareSupported) {
		DebugLog2.d(TAG, "ShareContext support: " + shareSupported);
		GLContextSharing.shareSupported = shareSupported;
	}

	public static boolean getShareSupported() {
		return shareSupported;
	}
}
