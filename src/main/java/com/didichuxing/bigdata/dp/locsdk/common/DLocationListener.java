package com.didichuxing.bigdata.dp.locsdk.common;

/**
 * Receives the fixes and errors of a location plugin.
 */
public interface DLocationListener {
    void onLocationChanged(DLocation location);

    void onLocationError(DLocationError error);
}
