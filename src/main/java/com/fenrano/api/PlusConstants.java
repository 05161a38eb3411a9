/*
 * Holds an intent action string, an intent extra key and an int filter value, all marked
 * @KeepForSdk; interface fields are implicitly public static final.
 */
package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface PlusConstants
{
    @KeepForSdk
    @RecentlyNonNull
    public static final String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";
    @KeepForSdk
    @RecentlyNonNull
    public static final String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";
    @KeepForSdk
    public static final int FILTER_TYPE = 2;
}
