// Stand-in for the DiDi map SDK's marker options (under the copied SDK's renamed name; not in the repository): what
// a marker shows and where, as plain fields with builder and bean accessors.
package com.fenrano.api;

import android.graphics.PointF;

import com.didi.map.outer.model.BaseMarkerOption;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.MarkerInfoWindowOption;

public class MarkerOptions2 extends BaseMarkerOption {
    private LatLng position;
    private BitmapDescriptor2 icon;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float rotateAngle;
    private float alpha = 1f;
    private float zIndex;
    private int level;
    private boolean flat;
    private boolean visible = true;
    private boolean clickable = true;
    private boolean draggable;
    private boolean fixed;
    private int gravity;
    private int infoWindowType = ControlledMarker.INFO_WINDOW_TYPE_MARKER;
    private boolean infoWindowEnable = true;
    private MarkerInfoWindowOption infoWindowOption;
    private String title;
    private String snippet;
    private PointF offset;
    private PointF scale;
    private boolean groundIconEnabled;
    private LatLngBounds groundBounds;

    public MarkerOptions2() {
    }

    public MarkerOptions2(LatLng position) {
        this.position = position;
    }

    public MarkerOptions2 anchor(float u, float v) {
        setAnchor(u, v);
        return this;
    }

    public MarkerOptions2 icon(BitmapDescriptor2 icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions2 rotation(float angle) {
        this.rotateAngle = angle;
        return this;
    }

    public MarkerOptions2 flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions2 level(int level) {
        this.level = level;
        return this;
    }

    public MarkerOptions2 zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public BitmapDescriptor2 getIconDescriptor() { return icon; }
    public void setIconDescriptor(BitmapDescriptor2 icon) { this.icon = icon; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    public float getRotateAngle() { return rotateAngle; }
    public void setRotateAngle(float angle) { rotateAngle = angle; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public boolean isDraggable() { return draggable; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
    public boolean isFixed() { return fixed; }
    public void setFixed(boolean fixed) { this.fixed = fixed; }
    public int getGravity() { return gravity; }
    public void setGravity(int gravity) { this.gravity = gravity; }
    public int getInfoWindowType() { return infoWindowType; }
    public boolean isInfoWindowEnable() { return infoWindowEnable; }
    public void setInfoWindowEnabled(boolean enable) { infoWindowEnable = enable; }
    public void setInfoWindowOption(MarkerInfoWindowOption option) { infoWindowOption = option; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public PointF getOffset() { return offset; }
    public void setOffset(PointF offset) { this.offset = offset; }
    public void setScale(PointF scale) { this.scale = scale; }
    public boolean isGroundIconEnabled() { return groundIconEnabled; }
    public void setGroundIconEnabled(boolean enabled) { groundIconEnabled = enabled; }
    public LatLngBounds getGroundBounds() { return groundBounds; }
    public void setGroundBounds(LatLngBounds bounds) { groundBounds = bounds; }
}
