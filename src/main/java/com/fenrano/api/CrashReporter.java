/*
 * Logs an exception's stack trace and reports it as an event, then rethrows it wrapped in a
 * RuntimeException when the crash switch is open.
 */
package com.fenrano.api;

import android.util.Log;

import com.didi.hawaii.log.HWLog;
import com.didi.map.common.ApolloHawaii;

@CrashReportable
public class CrashReporter {
    @KeepField
    public static final String CRASH_TAG = "hawaii_crash";

    public static void reportCrash(Exception e) {
        // A null exception is replaced by a fresh one so a stack trace is still logged.
        String error = Log.getStackTraceString(e == null ? new Exception() : e);

        HWLog.i(CRASH_TAG, error);

        /** Report as an event */
        EventReporter2.report(CRASH_TAG, error);

        if (ApolloHawaii.isHawaiiLogCrashOpen()) {
            throw new RuntimeException(e);
        }
    }

}
