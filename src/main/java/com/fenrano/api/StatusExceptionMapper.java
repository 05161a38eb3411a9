/*
 * Declares how a failed Google Play services Status is turned into the exception reported for it.
 */
package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

@KeepForSdk
public interface StatusExceptionMapper
{
    @KeepForSdk
    @RecentlyNonNull
    Exception getException(@RecentlyNonNull Status paramStatus);
}
