/*
 * Returns the CPU time used by the current thread, in milliseconds; the ClockSource argument is
 * ignored.
 */
package com.fenrano.api;

import android.os.SystemClock;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

public abstract class ThreadClock {

    @KeepForSdk
    public static long threadCpuTime(@RecentlyNonNull ClockSource clockSource) {
        return SystemClock.currentThreadTimeMillis();
    }
}
