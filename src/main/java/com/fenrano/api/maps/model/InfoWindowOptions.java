package com.fenrano.api.maps.model;

/**
 * {@link Marker} 气泡控制类
 **/
public final class InfoWindowOptions {
    /**
     * Info windows are enabled unless switched off. MarkerOptions.isInfoWindowEnable reads this
     * flag.
     */
    public boolean isInfoWindowEnable = true;
    // The anchor point in the image used as a pop off of infoWindow
    // 锚点的位置比例（相对于整个view的显示）
    public float infoWindowAnchorU = 0.5F;
    /**
     * Anchor fractions default to 0.5, 0.5, the centre of the window view. The setter stores them
     * with no range check.
     */
    public float infoWindowAnchorV = 0.5F;

    public float getInfoWindowAnchorU() {
        return infoWindowAnchorU;
    }

    public float getInfoWindowAnchorV() {
        return infoWindowAnchorV;
    }

    /**
     * 设置气泡 锚点的位置
     */
    public InfoWindowOptions infoWindowAnchor(float infoWindowAnchorU, float infoWindowAnchorV) {
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        return this;
    }

    /**
     * 设置气泡是否可用
     */
    public InfoWindowOptions infoWindowEnable(boolean infoWindowEnable) {
        isInfoWindowEnable = infoWindowEnable;
        return this;
    }

    public boolean isInfoWindowEnable() {
        return isInfoWindowEnable;
    }
}
