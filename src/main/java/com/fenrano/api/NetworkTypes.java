package com.fenrano.api;

/**
 * The kinds of active network that NetworkUtils3 reports.
 */
public final class NetworkTypes {

    public enum NetworkType {
        NONE,
        WIFI,
        MOBILE,
        MOBILE_2G,
        MOBILE_3G,
        MOBILE_4G
    }
}
