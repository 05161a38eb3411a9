// Stand-in for the DiDi map SDK's polygon (under the copied SDK's renamed name; not in the repository): an area the
// map keeps, with its outline and colours; nothing is drawn.
package com.fenrano.api;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DestinationAoi {
    private final DidiMap map;
    private final List<LatLng> points;
    private int fillColor;
    private int strokeColor;
    private final float strokeWidth;
    private int zIndex;
    private boolean visible;

    public DestinationAoi(DidiMap map, List<LatLng> points, int fillColor, int strokeColor, float strokeWidth, int zIndex,
            boolean visible) {
        this.map = map;
        this.points = new ArrayList<>(points);
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.zIndex = zIndex;
        this.visible = visible;
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }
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
