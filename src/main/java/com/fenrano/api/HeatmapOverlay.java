/*
 * Renders a heatmap as 256-pixel map tiles. The constructor copies the radius, data, colour scheme
 * and fade-out function from HeatmapOptions. loadTile builds a DataIndex from the data points the
 * first time it is needed, under the object's lock, then renumbers the requested row in the
 * opposite vertical direction and calls renderTile. renderTile queries points in a box widened by
 * the radius, moves them into tile pixel space, stamps a distance kernel around each point and
 * turns the summed intensities into an ARGB bitmap. setDataPoints and onRemove drop the index so
 * that the next tile load rebuilds it.
 */
package com.fenrano.api;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.didi.map.common.utils.MathBaseUtil;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class HeatmapOverlay extends TileOverlayElement {
    public static final int DEFAULT_LEVEL = 1;
    /**
     * Width and height in pixels of every rendered bitmap, and the unscaled coordinate size of one
     * tile step in Tile.
     */
    public static final int TILE_SIZE = 256;
    /**
     * Kernel radius in pixels; the kernel and each point's footprint are 2*radius pixels square.
     */
    public int radius;
    /**
     * Built on the first tile load and set to null to force a rebuild; every read and write
     * happens inside synchronized(this).
     */
    public DataIndex dataIndex;
    public List<WeightedLatLng> dataPoints;
    public HeatmapStyle.ColorScheme colorScheme;
    /**
     * When set, it replaces both the default kernel and the default colouring in renderTile, and
     * only its computeColors receives colorScheme.
     */
    public HeatmapStyle.FadeOutFunction fadeOutFunction;

    /**
     * Values are copied once, so changing the options object later doesn't reach this overlay,
     * although dataPoints refers to the same list object.
     */
    public HeatmapOverlay(@NonNull MapEngine engine, @NonNull HeatmapOptions heatmapOptions) {
        super(engine, heatmapOptions);
        radius = HeatmapOptions.radiusOf(heatmapOptions);
        dataPoints = HeatmapOptions.dataPointsOf(heatmapOptions);
        fadeOutFunction = HeatmapOptions.fadeOutOf(heatmapOptions);
        colorScheme = HeatmapOptions.colorSchemeOf(heatmapOptions);
    }

    /**
     * Static accessors for the inherited canvas and display id, used by the anonymous refresh task
     * in setDataPoints.
     */
    public static MapCanvas getMapCanvas(HeatmapOverlay heatmapLayer) {
        return heatmapLayer.mMapCanvas;
    }

    public static int getDisplayId(HeatmapOverlay heatmapLayer) {
        return heatmapLayer.mDisplayId;
    }

    // Default kernel: exponential falloff within the radius, zero outside
    private float[] buildKernel() {
        // Builds a row-major (2r)x(2r) grid indexed y*2r+x and centred on (r, r). A cell at
        // distance d gets exp(-d/10) - exp(-r/10), because the exp(0) divisor is 1, so the value
        // falls to 0 exactly at d = r. Example with r = 10: the centre gets 1 - e^-1 ≈ 0.632, and
        // a cell 5 away gets e^-0.5 - e^-1 ≈ 0.239.
        int r = radius;
        // (2r)*(2r) = 4r² entries.
        float[] kernel = new float[(((r * 2) * 2) * r)];
        for (int x = 0; x < radius * 2; x++) {
            for (int y = 0; y < radius * 2; y++) {
                float sqrt = (float) Math.sqrt(((x - r) * (x - r)) + ((y - r) * (y - r)));
                float f = 1.0f - (sqrt / radius);
                float f2 = 0.0f;
                // f is negative only when d > r, and those cells keep 0.
                if (!(f < 0.0f)) {
                    double d = sqrt;
                    f2 = (float) ((Math.exp(-(d / 10.0d)) - Math.exp(-radius / 10.0d)) / Math.exp(0.0d));
                }
                kernel[(y * 2 * radius) + x] = f2;
            }
        }
        return kernel;
    }

    @Override
    public Bitmap loadTile(int x, int y, int zoom) {
        Bitmap bitmap;
        // The lock keeps rebuilding the index and rendering atomic with respect to setDataPoints
        // and onRemove, which null the index under the same lock.
        synchronized (this) {
            // Any earlier setDataPoints or onRemove left this null, so the index is rebuilt here
            // from the current dataPoints.
            if (dataIndex == null) {
                dataIndex = new DataIndex();
                dataIndex.setData(dataPoints);
            }
            // Flip the tile row
            Tile tile = new Tile(x, ((1 << zoom) * TILE_SIZE) / 256 - y - 1, zoom);
            // The zoom's tile scale divides the tile's pixel corners in Tile.getScaledTopLeft and
            // getScaledBottomRight.
            bitmap = renderTile(ZoomUtil.getTileScale(zoom), tile);
        }
        return bitmap;
    }

    public void setDataPoints(@NonNull List<WeightedLatLng> list) {
        // The list is swapped outside the lock and the index is nulled inside it. A render already
        // holding the lock finishes first, and the next load rebuilds from the new list.
        dataPoints = list;
        synchronized (this) {
            dataIndex = null;
        }
        // The refresh runs later as a task on the parent's queue and asks the canvas to refresh
        // this overlay by its display id.
        getParent().queueTask(new BaseTask() {
            @Override
            public void run() {
                getMapCanvas(HeatmapOverlay.this).refreshTileOverlay(getDisplayId(HeatmapOverlay.this));
            }
        });
    }

    @Override
    public void onAdded() {
        // -1 marks the overlay as not registered. An existing registration is removed before
        // re-adding, so the canvas never holds this overlay under two ids.
        if (mDisplayId == -1) {
            mDisplayId = mMapCanvas.addTileOverlay(this);
        } else {
            mMapCanvas.removeTileOverlay(mDisplayId);
            mDisplayId = mMapCanvas.addTileOverlay(this);
        }
    }

    @Override
    public void onRemove() {
        // This resets the id to the -1 sentinel that onAdded checks, and the index is dropped so a
        // re-added overlay rebuilds it.
        mMapCanvas.removeTileOverlay(mDisplayId);
        mDisplayId = -1;
        synchronized (this) {
            dataIndex = null;
        }
    }

    @Override
    public void onSetAlpha(float f) {
    }

    @Override
    public void onSetVisible(boolean z) {
    }

    private Bitmap renderTile(double scale, Tile tile) {
        HeatmapStyle.FadeOutFunction fadeOut = fadeOutFunction;
        // A fade-out function supplies its own kernel for the radius; otherwise the exponential
        // default is rebuilt for every tile.
        float[] kernel = fadeOut == null ? buildKernel() : fadeOut.generateFadeOutMatrix(radius);
        DoublePoint scaledTopLeft = tile.getScaledTopLeft(scale);
        DoublePoint scaledBottomRight = tile.getScaledBottomRight(scale);
        // pow = 2^-(22 - z). At z = 20 it is 0.25, so radius / pow widens the query box by
        // 4*radius units on each side.
        double pow = 1.0d / Math.pow(2.0d, 22 - tile.getZ());
        // Widen the query area by the radius so points just outside the tile still contribute
        double topLeftRadius = radius;
        // Tile y grows upward, so the top-left corner gets +radius in y and the bottom-right
        // corner gets -radius.
        DoublePoint queryTopLeft = new DoublePoint(scaledTopLeft.x - topLeftRadius / pow, scaledTopLeft.y + (topLeftRadius / pow));
        double bottomRightRadius = radius;
        DoublePoint queryBottomRight = new DoublePoint(scaledBottomRight.x + (bottomRightRadius / pow), scaledBottomRight.y - (bottomRightRadius / pow));
        List<HeatPoint> queryPoints = dataIndex.queryPoints(queryTopLeft, queryBottomRight, pow);
        List<WeightedPoint> tilePoints = new ArrayList<>();
        // When the index returns no list, this tile has no bitmap.
        if (queryPoints == null) {
            return null;
        }
        for (HeatPoint heatPoint : queryPoints) {
            DoublePoint position = heatPoint.getPosition();
            double value = heatPoint.getValue();
            // Offsets are measured from the tile's top-left corner. dy is top minus point, so it
            // grows downward like bitmap rows, and both offsets are then scaled by
            // MathBaseUtil.getScaleFrom20 for this zoom.
            double dx = position.x - scaledTopLeft.x;
            double dy = scaledTopLeft.y - position.y;
            double scaleFrom20 = MathBaseUtil.getScaleFrom20(tile.getZ());
            tilePoints.add(new WeightedPoint(dx * scaleFrom20, dy * scaleFrom20, value));
        }
        HeatmapStyle.FadeOutFunction colorFunction = fadeOutFunction;
        // On the default path colorScheme is not used; a fade-out function, when present, does the
        // colouring itself.
        int[] colors = colorFunction == null ? computeColors(tilePoints, kernel, radius, TILE_SIZE) : colorFunction.computeColors(tilePoints, kernel, radius, TILE_SIZE, colorScheme);
        try {
            // An exception or OutOfMemoryError while creating the bitmap yields a null tile
            // instead of ending the render.
            return Bitmap.createBitmap(colors, TILE_SIZE, TILE_SIZE, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Stamps the kernel around each point into a float intensity buffer, then colours only the
     * pixels with positive intensity. The remaining pixels stay 0, which is fully transparent in
     * ARGB_8888. A null or empty list returns an all-zero array.
     */
    private int[] computeColors(List<WeightedPoint> list, float[] kernel, float kernelRadius, int tileSize) {
        int pixelCount = tileSize * tileSize;
        float[] intensities = new float[pixelCount];
        int[] colors = new int[pixelCount];
        if (list != null) {
            if (!list.isEmpty()) {
                for (WeightedPoint point : list) {
                    double value = point.getValue();
                    double x = point.getX();
                    double y = point.getY();
                    // Points with zero or negative weight add nothing.
                    if (value > 0.0d) {
                        for (int dx = 0; dx < kernelRadius * 2.0f; dx++) {
                            for (int dy = 0; dy < kernelRadius * 2.0f; dy++) {
                                double d = kernelRadius;
                                // The stamp starts at the point minus the radius, and the int cast
                                // truncates toward zero. Example with r = 10 and a point at (100,
                                // 100): the stamp covers pixels 90..109 on each axis, and the
                                // kernel centre dx = dy = 10 lands on pixel (100, 100).
                                int px = (int) ((x - d) + dx);
                                int py = (int) ((y - d) + dy);
                                // Stamp cells outside the tile are clipped. This is why renderTile
                                // widens its query: points just outside the tile can still reach
                                // into it.
                                if (py >= 0 && px >= 0 && py < tileSize && px < tileSize) {
                                    int index = (py * tileSize) + px;
                                    // The index matches buildKernel's y*2r+x layout, and
                                    // overlapping points add their contributions together.
                                    intensities[index] = (float) (intensities[index] + (kernel[((dy * 2) * ((int) kernelRadius)) + dx] * value));
                                }
                            }
                        }
                    }
                }
                for (int j = 0; j < pixelCount; j++) {
                    if (intensities[j] > 0.0f) {
                        // MathBaseUtil.colorForValue maps a summed intensity to an ARGB colour.
                        colors[j] = MathBaseUtil.colorForValue(intensities[j]);
                    }
                }
                return colors;
            }
        }
        return colors;
    }


    public static final class DataIndex {
        public void setData(List<WeightedLatLng> list) {
        }

        public List<HeatPoint> queryPoints(DoublePoint doublePoint, DoublePoint doublePoint2, double d) {
            return null;
        }
    }

    /**
     * Mutable settings holder that the HeatmapOverlay constructor reads once through the static
     * ...Of accessors; the instance getters and setters expose the same four fields.
     */
    public static final class HeatmapOptions extends TileOverlayElement.Options {
        public HeatmapStyle.ColorScheme colorScheme;
        public List<WeightedLatLng> dataPoints;
        public HeatmapStyle.FadeOutFunction fadeOutFunction;
        public int radius;

        public static List dataPointsOf(HeatmapOptions mHeatmapOptions) {
            return mHeatmapOptions.dataPoints;
        }

        public static HeatmapStyle.FadeOutFunction fadeOutOf(HeatmapOptions mHeatmapOptions) {
            return mHeatmapOptions.fadeOutFunction;
        }

        public static HeatmapStyle.ColorScheme colorSchemeOf(HeatmapOptions mHeatmapOptions) {
            return mHeatmapOptions.colorScheme;
        }

        public static int radiusOf(HeatmapOptions mHeatmapOptions) {
            return mHeatmapOptions.radius;
        }

        public HeatmapStyle.FadeOutFunction getFadeOutFunction() {
            return fadeOutFunction;
        }

        public HeatmapStyle.ColorScheme getColorScheme() {
            return colorScheme;
        }

        public List<WeightedLatLng> getDataPoints() {
            return dataPoints;
        }

        public int getRadius() {
            return radius;
        }

        public void setRadius(int i) {
            radius = i;
        }

        public void setFadeOutFunction(HeatmapStyle.FadeOutFunction fadeOut) {
            fadeOutFunction = fadeOut;
        }

        public void setColorScheme(HeatmapStyle.ColorScheme scheme) {
            colorScheme = scheme;
        }

        public void setDataPoints(List<WeightedLatLng> list) {
            dataPoints = list;
        }
    }


    /**
     * Input data point, a LatLng with a weight, handed to DataIndex.setData as part of the list.
     */
    public static final class WeightedLatLng {
        public LatLng point;
        public double value;

        public WeightedLatLng(LatLng latLng, double d) {
            point = latLng;
            value = d;
        }

        public LatLng getPoint() {
            return point;
        }

        public double getValue() {
            return value;
        }

        public void setPoint(LatLng latLng) {
            point = latLng;
        }

        public void setValue(double d) {
            value = d;
        }
    }


    /**
     * Point returned by DataIndex queries; renderTile reads its projected position and its value.
     */
    public static final class HeatPoint {
        public GeoPoint geoPoint;
        public DoublePoint position;
        public double value;

        public HeatPoint(GeoPoint point, double d) {
            geoPoint = point;
            value = d;
        }

        public HeatPoint(DoublePoint doublePoint, double d) {
            position = doublePoint;
            value = d;
        }

        public void setPosition(DoublePoint doublePoint) {
            position = doublePoint;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof HeatPoint)) {
                return false;
            }
            HeatPoint heatPoint = (HeatPoint) obj;
            if (heatPoint == null || heatPoint.position == null || !heatPoint.position.equals(position)) {
                return false;
            }
            return true;
        }

        public DoublePoint getPosition() {
            return position;
        }

        public GeoPoint getGeoPoint() {
            return geoPoint;
        }

        public double getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return position.hashCode();
        }

        public void setGeoPoint(GeoPoint point) {
            geoPoint = point;
        }

        public void setValue(double d) {
            value = d;
        }

        @Override
        public String toString() {
            return "x:" + position.x + ", y:" + position.y;
        }
    }

    /**
     * Tile coordinates, with corners in unscaled pixel units and y growing upward. Tile (2, 3)
     * spans x 512..768 and y 768..1024, with topLeft (512, 1024) and bottomRight (768, 768).
     */
    public static final class Tile {
        public DoublePoint bottomRight;
        public DoublePoint topLeft;
        public int x;
        public int y;
        public int z;

        public Tile(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            // The corners are fixed here, and setX, setY and setZ don't move them.
            topLeft = new DoublePoint(x * HeatmapOverlay.TILE_SIZE, (y + 1) * HeatmapOverlay.TILE_SIZE);
            bottomRight = new DoublePoint((x + 1) * HeatmapOverlay.TILE_SIZE, y * HeatmapOverlay.TILE_SIZE);
        }

        public DoublePoint getTopLeft() {
            return topLeft;
        }

        public DoublePoint getBottomRight() {
            return bottomRight;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getZ() {
            return z;
        }

        /**
         * Divides both coordinates of the corner by d; renderTile passes the zoom's tile scale.
         */
        public DoublePoint getScaledTopLeft(double d) {
            DoublePoint doublePoint = new DoublePoint();
            doublePoint.x = topLeft.x / d;
            doublePoint.y = topLeft.y / d;
            return doublePoint;
        }

        public DoublePoint getScaledBottomRight(double d) {
            DoublePoint doublePoint = new DoublePoint();
            doublePoint.x = bottomRight.x / d;
            doublePoint.y = bottomRight.y / d;
            return doublePoint;
        }

        public void setX(int i) {
            x = i;
        }

        public void setY(int i) {
            y = i;
        }

        public void setZ(int i) {
            z = i;
        }
    }

}
