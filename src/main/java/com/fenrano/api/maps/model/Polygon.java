/*
 * Wraps a DestinationAoi and forwards visibility, colour, z-index and removal to it; two wrappers
 * are equal when their wrapped objects are equal.
 */
package com.fenrano.api.maps.model;

import androidx.annotation.NonNull;

import com.fenrano.api.DestinationAoi;

public final class Polygon {

    /**
     * Not final, so the wrapped object can be swapped after construction.
     */
    @NonNull
    public DestinationAoi polygon;

    public Polygon(@NonNull DestinationAoi polygon) {
        this.polygon = polygon;
    }

    public boolean equals(Object object) {
        if (!(object instanceof Polygon)) {
            return false;
        } else if (this == object) {
            return true;
        } else {
            Polygon polygon = (Polygon)object;
            return this.polygon.equals(polygon.polygon);
        }
    }

    public int getFillColor() {
        return this.polygon.getFillColor();
    }

    public int getStrokeColor() {
        return this.polygon.getStrokeColor();
    }

    public int getStrokeWidth() {
        // The float stroke width is cast to int, dropping the fraction: 2.9 becomes 2.
        return (int)this.polygon.getStrokeWidth();
    }

    public int getZIndex() {
        // The z-index is truncated the same way, while setZIndex passes the int straight through.
        return (int)this.polygon.getZIndex();
    }

    public boolean isVisible() {
        return this.polygon.isVisible();
    }

    public void remove() {
        this.polygon.remove();
    }

    public void setFillColor(int color) {
        this.polygon.setFillColor(color);
    }

    public void setStrokeColor(int color) {
        this.polygon.setStrokeColor(color);
    }

    public void setVisible(boolean visible) {
        this.polygon.setVisible(visible);
    }

    public void setZIndex(int zIndex) {
        this.polygon.setZIndex(zIndex);
    }

}
