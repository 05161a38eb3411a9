/*
 * Forwards a GPS on/off request to the shared location manager, only when the navigation config
 * enables FLP and a context is given.
 */
package com.fenrano.api;

import android.content.Context;

import com.didi.hawaii.log.HWLog;

public final class GpsFlpHelper {
    public static void setFlpUse(boolean use, Context ctx) {
        if (NaviApolloConfig.isNavSdkUseFlp() && ctx != null) {
            HWLog.i("hw", "flp use " + use);
            LocationManagerFacade.getInstance(ctx).setGpsEnabled(use);
        }
    }
}
