/*
 * Collects the settings for drawing a map polyline through chainable setters that store values in
 * public fields and return this. Getters hand back the same fields, including the live lists. The
 * constructor fills in defaults. type and MultiColorLineInfo check their integer codes against the
 * nested constant classes through Check.checkInRange.
 * recalculateTrafficForNavigationPlanDescriptor refills the traffic index and position lists
 * together.
 */
package com.fenrano.api.maps.model;

import android.graphics.Color;

import com.fenrano.api.maps.Converter;
import com.fenrano.api.maps.util.Check;
import com.fenrano.api.PolylineOptions2;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    public String mBitmapName;
    public int mBitmapRowCount;
    public int mColor;
    public boolean mHasDirectionArrow;
    public int mLineType;
    public MultiColorLineInfo[] mMultiColorLineInfo;
    public double mWidth;
    public float mZIndex;
    public boolean mVisible;
    /**
     * setPoints replaces this list outright, so the add methods append to whatever list was passed
     * there last.
     */
    public List<LatLng> points;
    public int lineEndType;
    /**
     * These lists are final, so only their contents change;
     * recalculateTrafficForNavigationPlanDescriptor clears and refills both.
     */
    public final List<LatLng> trafficLatLngs;
    public final List<Integer> trafficIndexes;

    /**
     * Defaults are white, round ends, no arrow, multicolor type, width 36.0, z-index 0, visible
     * and empty lists; the texture name and multicolor info stay null.
     */
    public PolylineOptions() {
        mColor = Color.WHITE;
        lineEndType = LineEndType.LINE_END_TYPE_ROUND;
        mHasDirectionArrow = false;
        mLineType = LineType.LINE_TYPE_MULTICOLOR;
        mBitmapRowCount = 0;
        trafficLatLngs = new ArrayList<>();
        trafficIndexes = new ArrayList<>();
        mWidth = 36.0;
        mZIndex = 0;
        mVisible = true;
        points = new ArrayList<>();
    }

    public static void setDefaultTexture(BitmapDescriptor textureBitmapDescriptor) {
        // This is static and is forwarded to PolylineOptions2 after conversion, so it is not tied
        // to this instance.
        PolylineOptions2.setDefaultTexture(Converter.convertToDidiBitmapDescriptor(textureBitmapDescriptor));
    }

    public PolylineOptions add(LatLng point) {
        // Unlike addAll, this appends a null point as is.
        points.add(point);
        return this;
    }

    public PolylineOptions add(LatLng... points) {
        // The varargs are copied in order into a temporary list and appended in one addAll call; a
        // null array fails in the loop before anything is added.
        ArrayList<LatLng> arrayList = new ArrayList<>();
        for (LatLng point : points) {
            arrayList.add(point);
        }
        this.points.addAll(arrayList);
        return this;
    }

    public PolylineOptions add(List<LatLng> points) {
        this.points.addAll(points);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> mIterable) {
        // A null iterable is ignored and null items are skipped, so addAll(Arrays.asList(a, null,
        // b)) adds only a and b.
        if (mIterable == null) {
            return this;
        }
        for (LatLng item : mIterable) {
            if (item != null) {
                points.add(item);
            }
        }
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions directionArrow(boolean arrow) {
        mHasDirectionArrow = arrow;
        return this;
    }

    public int getColor() {
        return mColor;
    }

    public int getLineEndType() {
        return lineEndType;
    }

    public MultiColorLineInfo[] getMultiColorLineInfo() {
        return mMultiColorLineInfo;
    }

    public List<Integer> getNavigationPlanDescriptorTrafficIndexes() {
        return trafficIndexes;
    }

    public List<LatLng> getNavigationPlanDescriptorTrafficPos() {
        return trafficLatLngs;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public String getTextureName() {
        return mBitmapName;
    }

    public int getTextureRowCount() {
        return mBitmapRowCount;
    }

    public int getType() {
        return mLineType;
    }

    public double getWidth() {
        return mWidth;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public boolean hasDirectionArrow() {
        return mHasDirectionArrow;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public PolylineOptions lineEndType(int endType) {
        lineEndType = endType;
        return this;
    }

    public PolylineOptions multiColorLineInfo(MultiColorLineInfo[] multiColorLineInfos) {
        mMultiColorLineInfo = multiColorLineInfos;
        return this;
    }

    public PolylineOptions recalculateTrafficForNavigationPlanDescriptor(List<Integer> indexes, List<LatLng> positions) {
        // Both lists are cleared before either is refilled. A null indexes throws and leaves both
        // empty; a null positions keeps the new indexes but leaves the positions empty.
        trafficLatLngs.clear();
        trafficIndexes.clear();
        trafficIndexes.addAll(indexes);
        trafficLatLngs.addAll(positions);
        return this;
    }

    public PolylineOptions setPoints(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions texture(String textureName, int textureRowCount) {
        mBitmapName = textureName;
        mBitmapRowCount = textureRowCount;
        return this;
    }

    public PolylineOptions type(int lineType) {
        // Only the LineType codes 4, 2 and 0 pass; type(1) throws IllegalArgumentException and
        // leaves mLineType unchanged.
        Check.checkInRange(new int[]{4, 2, 0},
                lineType,
                "Type must be one of LINE_TYPE_ARGB or LINE_TYPE_MULTICOLOR");
        mLineType = lineType;
        return this;
    }

    /**
     * This returns void, so it cannot sit inside a setter chain.
     */
    public void visible(boolean visible) {
        mVisible = visible;
    }

    public PolylineOptions width(double width) {
        mWidth = width;
        return this;
    }

    public static final class LineEndType {
        public static final int LINE_END_TYPE_ROUND = 1;
        public static final int LINE_END_TYPE_STRAIGHT = 0;
    }

    public static final class LineType {
        public static final int LINE_TYPE_ARGB = 4;
        public static final int LINE_TYPE_DOTTED = 2;
        public static final int LINE_TYPE_MULTICOLOR = 0;
    }

    /**
     * Links a vertex of the point list to one MultiColor code; pointIndex is stored without a
     * range check.
     */
    public static final class MultiColorLineInfo {
        public final int pointIndex;
        public final int colorIndex;
        /**
         * Constructor
         * @param pointIndex the vertex index of multicolor line
         * @param colorIndex the color index in MultiColor.class
         */
        public MultiColorLineInfo(int pointIndex, int colorIndex) {
            // The accepted codes are exactly the MultiColor constants, so colorIndex 6 or 7 throws
            // before any field is set.
            Check.checkInRange(new int[]{0, 2, 3, 4, 1, 5, 8, 9},
                    colorIndex,
                    "Color must be one of MultiColor's enumeration");
            this.pointIndex = pointIndex;
            this.colorIndex = colorIndex;
        }
    }

    public static class MultiColor {
        public static final int BLUE = 5;
        public static final int GREEN = 4;
        public static final int GREY = 0;
        public static final int GREY_BLUE = 8;
        public static final int LIGHT_BLUE = 1;
        public static final int LIVER_RED = 9;
        public static final int RED = 2;
        public static final int YELLOW = 3;
    }
}
