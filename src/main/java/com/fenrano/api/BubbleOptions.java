/*
 * Mutable settings for one map bubble: its position, z-index, night flag, type, padding, the
 * loader that renders it, and bitmap options for each marker direction. Setters return this so
 * calls can be chained, and every field is also public, so it can be set directly.
 */
package com.fenrano.api;

import android.util.Pair;

import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.BaseBubbleBitmapOpt;
import com.didi.map.outer.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class BubbleOptions {
    /**
     * Maps a marker direction, one of the MARKER_DIRECTION values 0 to 4, to its bitmap options
     * paired with a screen size array.
     */
    public HashMap<Integer, Pair<BaseBubbleBitmapOpt, int[]>> bitmapOptions = new HashMap<>(4);
    public LatLng position;
    /**
     * Defaults are z-index 13 and type 16 until setZIndex or setType changes them.
     */
    public int zIndex = 13;
    public boolean night = false;
    // 气泡类型
    public int type = 16;
    public int padding = 0;
    public final BaseBubbleBitmapLoader loader;

    public BubbleOptions(BaseBubbleBitmapLoader loader) {
        this.loader = loader;
    }

    public BubbleOptions setPosition(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * A null opt is ignored. Adding the same direction again replaces the earlier pair, and the
     * map is recreated if the public field was set to null.
     */
    public BubbleOptions addBitmapOption(int markertDirection, BaseBubbleBitmapOpt opt, int[] screenSize) {
        if (opt == null) {
            return this;
        }

        if (bitmapOptions == null) {
            bitmapOptions = new HashMap<>(4);
        }

        Pair<BaseBubbleBitmapOpt, int[]> pair = new Pair<>(opt, screenSize);
        bitmapOptions.put(markertDirection, pair);

        return this;
    }

    public BubbleOptions setNight(boolean night) {
        this.night = night;
        return this;
    }

    public BubbleOptions setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public BubbleOptions setZIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public BubbleOptions setType(int type) {
        this.type = type;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public int getzIndex() {
        return zIndex;
    }

    public boolean isNight() {
        return night;
    }

    public int getPadding() {
        return padding;
    }

    public HashMap<Integer, Pair<BaseBubbleBitmapOpt, int[]>> getBitmapOptions() {
        return bitmapOptions;
    }

    public BaseBubbleBitmapLoader getLoader() {
        return loader;
    }

    public static final int MARKER_DIRECTION_ORIGINAL = 0;
    public static final int MARKER_DIRECTION_LEFT = 1;
    public static final int MARKER_DIRECTION_RIGHT = 2;
    public static final int MARKER_DIRECTION_LEFT_BOTTOM = 3;
    public static final int MARKER_DIRECTION_RIGHT_BOTTOM = 4;

    /**
     * SOURCE retention keeps this annotation out of the class files; it only marks direction
     * parameters in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarkerDirection {}
}
