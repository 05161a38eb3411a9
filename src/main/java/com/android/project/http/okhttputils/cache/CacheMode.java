package com.android.project.http.okhttputils.cache;

/**
 * How NetRequest treats HTTP caches. NO_CACHE always asks the network.
 */
public enum CacheMode {
    NO_CACHE
}
