/*
 * Stand-in for the service interface of DiDi's driver-recorder SDK (no registry serves it); no
 * implementation is registered, so ServiceLocator finds none.
 */
package com.fenrano.api;

import android.content.Context;

public interface DriverRecorderService {
    boolean useDriverRecorderService(Context context);
}
