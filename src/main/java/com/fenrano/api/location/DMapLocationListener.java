/*
 * Receives both updates and errors from DMapLocationClient as DMapLocation objects.
 */
package com.fenrano.api.location;

import androidx.annotation.NonNull;

public interface DMapLocationListener {
    void onLocationChanged(@NonNull DMapLocation location);
}
