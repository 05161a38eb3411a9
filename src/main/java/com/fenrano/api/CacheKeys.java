/*
 * Holds two string constants naming cache keys, kept visible for SDK callers by their annotations.
 */
package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class CacheKeys {
    @RecentlyNonNull
    @KeepForSdk
    public static final String LOCAL_KEY = "local";

    @RecentlyNonNull
    @KeepForSdk
    public static final String URL_KEY = "url";
}
