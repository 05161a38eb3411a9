/*
 * Puts four clock readings behind one interface: wall-clock milliseconds, elapsed realtime in
 * milliseconds and in nanoseconds, and a nanosecond counter.
 */
package com.fenrano.api;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
@ShowFirstParty
public interface ClockSource {
    @KeepForSdk
    long getCurrentTimeMillis();

    @KeepForSdk
    long getElapsedRealtime();

    @KeepForSdk
    long getElapsedRealtimeNanos();

    @KeepForSdk
    long getNanoTime();
}
