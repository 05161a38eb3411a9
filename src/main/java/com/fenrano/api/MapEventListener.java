/*
 * Callback set for map events: camera moves and zoom changes, route points added, removed, updated
 * or loaded, timeouts, region changes, item selection and state changes.
 */
package com.fenrano.api;

public interface MapEventListener {

    void onCameraMove(GpsFix cameraPosition);

    void onZoomChanged(CameraInfo2 cameraInfo2, float zoomLevel);

    void onPointAdded(Route point);

    void onPointRemoved(Route point);

    void onPointUpdated(Route point);

    void onTimeout(long waitTime, int accuracy);

    void onRegionChanged(long timestamp, long tag, boolean isOutage);

    void onTileLoaded(Route point, int height);

    void onItemSelected(MapLocation shopInfo);

    void onStateChanged(int status);
}
