// Stand-in for the DiDi map SDK's circle (under the copied SDK's renamed name; not in the repository): a circle the
// map keeps, with its centre, radius in metres and colours; nothing is drawn.
package com.fenrano.api;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;

public class CircleDelegate {
    private final DidiMap map;
    private final LatLng center;
    private double radius;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    private int zIndex;
    private boolean visible;

    public CircleDelegate(DidiMap map, LatLng center, double radius, int fillColor, int strokeColor, float strokeWidth,
                          int zIndex, boolean visible) {
        this.map = map;
        this.center = center;
        this.radius = radius;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.zIndex = zIndex;
        this.visible = visible;
    }

    public boolean contains(LatLng point) {
        return AngleUtils.getDistance(center, point) <= radius;
    }

    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int color) { strokeColor = color; }
    public float getStrokeWidth() { return strokeWidth; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(int zIndex) { this.zIndex = zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public void remove() {
        map.removeOverlay(this);
    }
}
