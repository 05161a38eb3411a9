/*
 * Wraps the inner UI settings, forwarding each getter and setter and mapping the Scroll, Tilt and
 * Zoom names to the inner gesture methods. Construction disables the my-location button at once,
 * and DiMap builds this object on its first getUiSettings call. The zoom-in-tap-center switch goes
 * to the map instead of the UI settings. The SHOW_ constants are the mode values meant for
 * setScaleAndLogoMode.
 */
package com.fenrano.api.maps;

import androidx.annotation.NonNull;

import com.didi.map.outer.map.DidiMap;
import com.fenrano.api.InnerUiSettings;

public final class UiSettings {

    // 同时显示比例尺和logo
    public final static int SHOW_BOTH_LOGO_SCALE = 3;
    // 只显示logo
    public final static int SHOW_LOGO_ONLY = 1;
    // logo和比例尺互斥
    public final static int SHOW_LOGO_SCALE_EXCLUSIVE = 4;
    // 不显示logo也不显示比例尺
    public final static int SHOW_NO_LOGO_SCALE = 5;
    // 只显示比例尺
    public final static int SHOW_SCALE_ONLY = 2;
    /**
     * Kept only for setZoomInTapCenterSwitch, which the inner UI settings does not handle.
     */
    public final DidiMap map;
    @NonNull
    public final InnerUiSettings uiSettings;

    public UiSettings(@NonNull InnerUiSettings uiSettings, DidiMap map) {
        this.uiSettings = uiSettings;
        // Runs once, when the object is built, so callers who want the button must enable it again
        // through the inner settings.
        this.uiSettings.setMyLocationButtonEnabled(false);
        this.map = map;
    }

    public boolean isRotateGesturesEnabled() {
        return this.uiSettings.isRotateGesturesEnabled();
    }

    public boolean isScaleViewVisible() {
        return this.uiSettings.isScaleViewVisible();
    }

    /**
     * This and the tilt and zoom methods forward to the inner methods named with GesturesEnabled.
     */
    public boolean isScrollEnabled() {
        return this.uiSettings.isScrollGesturesEnabled();
    }

    public boolean isTiltEnabled() {
        return this.uiSettings.isTiltGesturesEnabled();
    }

    public boolean isZoomControlsEnabled() {
        return this.uiSettings.isZoomControlsEnabled();
    }

    public boolean isZoomEnabled() {
        return this.uiSettings.isZoomGesturesEnabled();
    }

    public void setAllGesturesEnabled(boolean allGesturesEnabled) {
        // Affects all gestures at once; the individual gesture getters then report the state the
        // inner settings holds.
        this.uiSettings.setAllGesturesEnabled(allGesturesEnabled);
    }

    public void setCompassEnabled(boolean enabled) {
        this.uiSettings.setCompassEnabled(enabled);
    }


    public void setLogoBottom(int padding) {
        this.uiSettings.setLogoBottom(padding);
    }

    public void setLogoLeft(int padding) {
        this.uiSettings.setLogoLeft(padding);
    }

    public void setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
        this.uiSettings.setRotateGesturesEnabled(rotateGesturesEnabled);
    }

    /**
     * 设置Logo显示模式
     * <li>同时显示比例尺和logo <br>
     * <li>只显示logo <br>
     * <li>只显示比例尺<br>
     * <li>logo和比例尺互斥<br>
     * <li>不显示logo也不显示比例尺
     *
     */
    public void setScaleAndLogoMode(int mode) {
        // The mode is passed through unchanged, and this class does not check it against the SHOW_
        // constants.
        this.uiSettings.setScaleAndLogoMode(mode);
    }

    /**
     * 设置比例尺距下边距离
     */
    public void setScaleViewBottom(int scaleViewBottomMargin) {
        this.uiSettings.setScaleViewBottom(scaleViewBottomMargin);
    }

    public void setScaleViewLeft(int scaleViewLeftMargin) {
        this.uiSettings.setScaleViewLeft(scaleViewLeftMargin);
    }

    public void setScrollEnabled(boolean enabled) {
        this.uiSettings.setScrollGesturesEnabled(enabled);
    }

    public void setTiltEnabled(boolean tiltGesturesEnabled) {
        this.uiSettings.setTiltGesturesEnabled(tiltGesturesEnabled);
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.uiSettings.setZoomControlsEnabled(enabled);
    }

    public void setZoomEnabled(boolean gesture) {
        this.uiSettings.setZoomGesturesEnabled(gesture);
    }

    public void setZoomInTapCenterSwitch(boolean enabled) {
        // Goes to the map rather than the UI settings object.
        this.map.setZoomInTapCenterSwitch(enabled);
    }
}
