/*
 * Map element that draws a polygon through the canvas. The constructor copies the geometry and
 * colours from PolygonOptions2. onAdded registers the polygon with the canvas, keeps the returned
 * id and posts the z-index calculation to the main handler. updateColors stores new colours and
 * queues a canvas update only when a colour actually changed. onRemove deletes the polygon by the
 * same id, so it relies on onAdded having run first.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.MercatorPoint;

public class PolygonOverlay extends MapElement {
    public int fillColor;
    public float anchorX;
    public float anchorY;
    public MercatorPoint[] points;
    public int strokeWidth;
    public int polygonId;
    public int strokeColor;

    public PolygonOverlay(@NonNull MapEngine engine, @NonNull PolygonOptions2 options) {
        super(engine, options, MapLayer.POLYGON, false);
        points = PolygonOptions2.getPoints(options);
        strokeWidth = PolygonOptions2.getStrokeWidth(options);
        anchorX = PolygonOptions2.getAnchorX(options);
        anchorY = PolygonOptions2.getAnchorY(options);
        fillColor = PolygonOptions2.getFillColor(options);
        strokeColor = PolygonOptions2.getStrokeColor(options);
    }

    /**
     * Static accessors used by the anonymous Runnable in onAdded and the BaseTask in updateColors.
     */
    public static void applyZIndex(PolygonOverlay overlay, int i) {
        overlay.setTrueZIndex(i);
    }

    public static int getStrokeColor(PolygonOverlay overlay) {
        return overlay.strokeColor;
    }

    public static int calculateZIndex(MapLayer layer, int i) {
        return MapElement.calculateTrueZIndex(layer, i);
    }

    public static int getFillColor(PolygonOverlay overlay) {
        return overlay.fillColor;
    }

    public static MapLayer getLayer(PolygonOverlay overlay) {
        return overlay.mLayer;
    }

    public static int getZIndex(PolygonOverlay overlay) {
        return overlay.zIndex;
    }

    public static int getPolygonId(PolygonOverlay overlay) {
        return overlay.polygonId;
    }

    public static MapCanvas getMapCanvas(PolygonOverlay overlay) {
        return overlay.mMapCanvas;
    }

    @Override
    public void onAdded() {
        super.onAdded();
        // The returned id is the only handle that removePolygon and setPolygonColors use later.
        polygonId = mMapCanvas.addPolygon(points, strokeWidth, anchorX, anchorY, fillColor, strokeColor);
        // The z-index is applied later on the main handler. It is derived from the layer and the
        // requested zIndex through MapElement.calculateTrueZIndex.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                int calculateZIndex = calculateZIndex(getLayer(PolygonOverlay.this), getZIndex(PolygonOverlay.this));
                applyZIndex(PolygonOverlay.this, calculateZIndex);
            }
        });
    }

    @Override
    public void onRemove() {
        super.onRemove();
        mMapCanvas.removePolygon(polygonId);
    }

    @Override
    public void onSetAlpha(float f) {
    }

    @Override
    public void onSetVisible(boolean z) {
    }

    public void updateColors(int i, int i2) {
        // Calling with the current fill and stroke queues nothing; a change to either one stores
        // both.
        if (i != fillColor || i2 != strokeColor) {
            fillColor = i;
            strokeColor = i2;
            set(new BaseTask() {
                @Override
                public void run() {
                    // The task reads the id and colours when it runs, not when it is queued, so
                    // the last updateColors before it runs wins.
                    getMapCanvas(PolygonOverlay.this).setPolygonColors(getPolygonId(PolygonOverlay.this), getFillColor(PolygonOverlay.this), getStrokeColor(PolygonOverlay.this));
                }
            });
        }
    }

    /**
     * Options holder read once by the PolygonOverlay constructor through the static getters; the
     * setters set the anchor and the colours in pairs.
     */
    public static class PolygonOptions2 extends MapElement.Options {
        public int fillColor;
        public float anchorX;
        public float anchorY;
        public MercatorPoint[] points;
        public int strokeWidth;
        public int strokeColor;

        public static MercatorPoint[] getPoints(PolygonOptions2 options) {
            return options.points;
        }

        public static int getStrokeWidth(PolygonOptions2 options) {
            return options.strokeWidth;
        }

        public static float getAnchorY(PolygonOptions2 options) {
            return options.anchorY;
        }

        public static int getStrokeColor(PolygonOptions2 options) {
            return options.strokeColor;
        }

        public static int getFillColor(PolygonOptions2 options) {
            return options.fillColor;
        }

        public static float getAnchorX(PolygonOptions2 options) {
            return options.anchorX;
        }

        /**
         * The first argument is fill and the second is stroke, the same order as updateColors.
         */
        public void setColors(int i, int i2) {
            fillColor = i;
            strokeColor = i2;
        }

        public void setAnchor(float f, float f2) {
            anchorX = f;
            anchorY = f2;
        }

        public void setStrokeWidth(int i) {
            strokeWidth = i;
        }

        public void setPoints(MercatorPoint[] points) {
            this.points = points;
        }
    }
}
