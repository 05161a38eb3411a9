// Stand-in for the DMap SDK's public camera update (not in the repository): what CameraUpdateFactory asks the camera
// to do, as a kind and its values.
package com.fenrano.api.maps.model;

public final class CameraUpdate {
    public final CameraUpdateParams params;

    public CameraUpdate(CameraUpdateParams params) {
        this.params = params;
    }

    public static final class CameraUpdateParams {
        public enum CameraUpdateType {
            CENTER, CENTER_ZOOM, BOUNDS, BOUNDS_RECT, CAMERA_POSITION, ROTATE_TO, SCROLL_BY, ZOOM_BY, ZOOM_IN, ZOOM_OUT, ZOOM_TO
        }

        public CameraUpdateType type;
        public LatLng latLng;
        public double level;
        public float bearing;
        public float tilt;
        public float scrollbyX;
        public float scrollbyY;
        public LatLngBounds latlngbounds;
        public int marginLeft;
        public int marginRight;
        public int marginTop;
        public int marginBom;

        public CameraUpdateParams(CameraUpdateType type) {
            this.type = type;
        }

        public void setPadding(int padding) {
            marginLeft = marginRight = marginTop = marginBom = padding;
        }
    }
}
