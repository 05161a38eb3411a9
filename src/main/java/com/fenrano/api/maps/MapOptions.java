/*
 * A fluent options holder for MapView: each setter stores its field and returns this, so calls can
 * be chained, and MapView converts the result with Converter before it builds the inner map. By
 * default night mode, navigation mode and traffic are off, info windows are of marker type, and
 * the camera starts at a fixed position.
 */
package com.fenrano.api.maps;

import com.fenrano.api.maps.model.CameraPosition;
import com.fenrano.api.maps.model.InfoWindowType;
import com.fenrano.api.maps.model.LatLng;

public final class MapOptions {
    public boolean isNight =  false;
    public boolean isNavi = false;
    public boolean isTraffic = false;
    public InfoWindowType mInfoWindowType = InfoWindowType.MARKER;
    /**
     * The default starting camera is built from hard-coded coordinates; cameraPosition() replaces
     * it with the value given.
     */
    public CameraPosition mCameraPosition =
            new CameraPosition(new LatLng(39.9034155951, 116.3977432251), 17.0, 0, 0);

    public MapOptions cameraPosition(CameraPosition cameraPosition) {
        this.mCameraPosition = cameraPosition;
        return this;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public InfoWindowType getInfoWindowType() {
        return mInfoWindowType;
    }

    public MapOptions infoWindowType(InfoWindowType infoWindowType) {
        this.mInfoWindowType = infoWindowType;
        return this;
    }

    public MapOptions isNavi(boolean isNavi) {
        this.isNavi = isNavi;
        return this;
    }

    public MapOptions isNight(boolean isNight) {
        this.isNight = isNight;
        return this;
    }

    public MapOptions isTraffic(boolean isTraffic) {
        this.isTraffic = isTraffic;
        return this;
    }

    public boolean isNavi() {
        return isNavi;
    }

    public boolean isNight() {
        return isNight;
    }

    public boolean isTraffic() {
        return isTraffic;
    }
}
