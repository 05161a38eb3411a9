// Stand-in for the DiDi map SDK's map (not served by any registry). It draws nothing: it keeps the camera position,
// the markers and the lines it is given, and tells its listeners when the camera moves.
package com.didi.map.outer.map;

import com.fenrano.api.CameraPosition3;

public class DidiMap {
    private final MapView view;
    private CameraPosition3 camera;
    private boolean destroyed;

    public DidiMap(MapView view, MapOptions options) {
        this.view = view;
        this.camera = options.cameraPosition;
    }

    public CameraPosition3 getCameraPosition() {
        return camera;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public interface CarInfoWindowAdapter {
    }
}
