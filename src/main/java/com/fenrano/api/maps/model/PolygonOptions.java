/*
 * Mutable polygon settings built by chained setters: an ordered list of vertices plus stroke
 * width, stroke colour, fill colour, z-index, visibility and clickability. The full constructor
 * sets everything at once, and the no-argument one keeps the field defaults.
 */
package com.fenrano.api.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PolygonOptions {

    public List<LatLng> points = new ArrayList<>();
    /**
     * -1 is the starting value for stroke width and both colours when the no-argument constructor
     * is used.
     */
    public float strokeWidth = -1.0F;
    public int strokeColor = -1;
    public int fillColor = -1;
    public int mZIndex = 0;
    public boolean mVisible = true;
    public boolean mClickable = false;

    public PolygonOptions(List<LatLng> points, float strokeWidth, int strokeColor, int fillColor, int zIndex, boolean visible, boolean clickable) {
        // The caller's list is kept as is, so later add calls change that list, and a null or
        // fixed-size list makes them throw.
        this.points = points;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex(zIndex);
        this.visible(visible);
        this.clickable(clickable);
    }

    public PolygonOptions() {

    }

    public PolygonOptions add(LatLng point) {
        this.points.add(point);
        return this;
    }

    public PolygonOptions add(LatLng... points) {
        // Null vertices are kept here, unlike in addAll.
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    public PolygonOptions add(List<LatLng> points) {
        // A null list throws here, whereas addAll ignores it.
        this.points.addAll(points);
        return this;
    }

    public PolygonOptions addAll(Iterable<LatLng> points) {
        // Skips a null iterable and any null element, so only real vertices are appended.
        if (points == null) {
            return this;
        } else {
            Iterator<LatLng> iterator = points.iterator();

            while(iterator.hasNext()) {
                LatLng point = iterator.next();
                if (point != null) {
                    this.points.add(point);
                }
            }

            return this;
        }
    }

    public PolygonOptions clickable(boolean clickable) {
        this.mClickable = clickable;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public List<LatLng> getPoints() {
        // The live list is returned, so changes made through it change these options.
        return this.points;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public int getZIndex() {
        return this.mZIndex;
    }

    public boolean isClickable() {
        return this.mClickable;
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public PolygonOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public PolygonOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public PolygonOptions visible(boolean visible) {
        this.mVisible = visible;
        return this;
    }

    public PolygonOptions zIndex(int zIndex) {
        this.mZIndex = zIndex;
        return this;
    }

}
