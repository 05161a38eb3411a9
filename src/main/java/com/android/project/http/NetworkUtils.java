package com.android.project.http;

import android.content.Context;

/**
 * Network state for the http layer; the check itself is util.NetworkUtils.
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        return com.android.project.util.NetworkUtils.isNetworkConnected(context);
    }
}
