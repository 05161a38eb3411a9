package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

@KeepForSdk
public class StatusExceptionFactory implements StatusExceptionMapper {
    @Override
    @RecentlyNonNull
    public final Exception getException(@RecentlyNonNull Status status) {
        // Status code 8 maps to a plain RuntimeException, the base of MapRuntimeException, and
        // every other code maps to MapRuntimeException. Both carry the status message.
        if (status.getStatusCode() == 8) {
            return new RuntimeException(status.getStatusMessage());
        }
        return new MapRuntimeException(status.getStatusMessage());
    }
}
