// Stand-in for the DiDi map SDK's UI settings (under the copied SDK's renamed name; not in the repository): the
// gesture and control switches of the map, kept as they are set.
package com.fenrano.api;

public class InnerUiSettings {
    private boolean rotateGestures = true;
    private boolean scrollGestures = true;
    private boolean tiltGestures = true;
    private boolean zoomGestures = true;
    private boolean zoomControls;
    private boolean compass;
    private boolean myLocationButton;
    private boolean scaleViewVisible = true;
    private int logoLeft;
    private int logoBottom;
    private int scaleViewLeft;
    private int scaleViewBottom;
    private int scaleAndLogoMode;

    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public boolean isScaleViewVisible() { return scaleViewVisible; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public void setLogoLeft(int left) { logoLeft = left; }
    public void setLogoBottom(int bottom) { logoBottom = bottom; }
    public void setScaleViewLeft(int left) { scaleViewLeft = left; }
    public void setScaleViewBottom(int bottom) { scaleViewBottom = bottom; }
    public void setScaleAndLogoMode(int mode) { scaleAndLogoMode = mode; }

    public void setAllGesturesEnabled(boolean enabled) {
        rotateGestures = scrollGestures = tiltGestures = zoomGestures = enabled;
    }
}
