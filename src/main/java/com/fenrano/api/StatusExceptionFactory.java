package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

@KeepForSdk
public class StatusExceptionFactory implements StatusExceptionMapper {
    @Override
    @RecentlyNonNull
    public final Exception getException(@RecentlyNonNull Status status) {
        // Status code 8 from c() maps to BaseRuntimeException and every other code maps to
        // MapRuntimeException. Both carry the message from n().
        if (status.c() == 8) {
            return new BaseRuntimeException(status.n());
        }
        return new MapRuntimeException(status.n());
    }
}
