/*
 * Holds the settings for a location marker: an icon, an optional ring icon, two anchors, a
 * position, a location type, a radius range, a ring flag and a z-index. Instances come either from
 * the chain of public constructors, which all end in the nine-argument one, or from
 * MyLocationOptionsBuilder. The builder's build() passes the builder to the private constructor,
 * which reads each value back through the builder's static read methods. Neither path checks its
 * values, so builder fields that were never set arrive as null.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;

public final class MyLocationOptions {
    /**
     * The two shorter public constructors use these when no radius range is given; the builder
     * path does not apply them.
     */
    public static final int DEFAULT_MIN_RADIUS = 15;
    public static final int DEFAULT_MAX_RADIUS = 1000;
    /**
     * These are named values for locationType, but no constructor or setter checks that
     * locationType holds one of them.
     */
    public static final int LOCATION_TYPE_SHOW = 1;
    public static final int LOCATION_TYPE_FOLLOW = 2;
    public final BitmapDescriptor2 icon;
    public final BitmapDescriptor2 ringIcon;
    public final Integer locationType;
    public final LatLng position;
    public final Integer minRadius;
    public final Integer maxRadius;
    public final Boolean showRing;
    /**
     * The array reference is final but its slots are not; index 0 holds anchor U and index 1
     * anchor V. Both start at 0.5, and each instance gets its own array.
     */
    public final Float[] anchors = {0.5F, 0.5F};

    public BitmapDescriptor2 getIcon() {
        return icon;
    }

    public Float getAnchorU() {
        return anchors[0];
    }

    public Float getAnchorV() {
        return anchors[1];
    }

    public Integer getLocationType() {
        return this.locationType;
    }

    public Integer getMinRadius() {
        return minRadius;
    }

    public Integer getMaxRadius() {
        return maxRadius;
    }

    public BitmapDescriptor2 getRingIcon() {
        return ringIcon;
    }

    public Boolean isShowRing() {
        return showRing;
    }

    public Integer getZIndex() {
        return zIndex;
    }

    /**
     * Only the builder path assigns this; every public constructor leaves it null, the copy
     * constructor included.
     */
    public Integer zIndex;

    public LatLng getPosition() {
        return position;
    }
    /**
     * Leaves out the icons, the anchors and zIndex.
     */
    public String toString() {
        return "MyLocationOption{locationType=" + this.locationType + ", position=" + this.position + ", minRadius=" + this.minRadius + ", maxRadius=" + this.maxRadius + ", showRing=" + this.showRing + '}';
    }

    /**
     * Takes every builder field as it stands. For example, a builder with only setIcon and
     * setPosition called gives a null locationType, null radii and a null showRing, with anchors
     * of 0.5 and 0.5.
     */
    private MyLocationOptions(MyLocationOptions.MyLocationOptionsBuilder builder) {
        icon = MyLocationOptionsBuilder.readIcon(builder);
        ringIcon = MyLocationOptionsBuilder.readRingIcon(builder);
        locationType = MyLocationOptionsBuilder.readLocationType(builder);
        // The null checks keep the 0.5 default when setAnchorU or setAnchorV was never called.
        if (MyLocationOptionsBuilder.readAnchorU(builder) != null)
            anchors[0] = MyLocationOptionsBuilder.readAnchorU(builder);

        if (MyLocationOptionsBuilder.readAnchorV(builder) != null)
            anchors[1] = MyLocationOptionsBuilder.readAnchorV(builder);

        position = MyLocationOptionsBuilder.readPosition(builder);
        minRadius = MyLocationOptionsBuilder.readMinRadius(builder);
        maxRadius = MyLocationOptionsBuilder.readMaxRadius(builder);
        showRing = MyLocationOptionsBuilder.readShowRing(builder);
        zIndex = MyLocationOptionsBuilder.readZIndex(builder);
    }

    /**
     * Assigns the same icon, ring icon and position objects as the other instance, so those
     * objects are shared between the two instances.
     */
    public MyLocationOptions(MyLocationOptions other) {
        this(
                other.icon,
                other.ringIcon,
                other.anchors[0],
                other.anchors[1],
                other.locationType,
                other.position,
                other.minRadius,
                other.maxRadius,
                other.showRing
        );
    }

    /**
     * Delegates with no ring icon and the range 15 to 1000; the next constructor then sets
     * showRing to true.
     */
    public MyLocationOptions(@NonNull BitmapDescriptor2 icon, float anchorU, float anchorV, int locationType, LatLng position) {
        this(icon, null, anchorU, anchorV, locationType, position, DEFAULT_MIN_RADIUS, DEFAULT_MAX_RADIUS);
    }

    public MyLocationOptions(@NonNull BitmapDescriptor2 icon, float anchorU, float anchorV, int locationType, LatLng position, int minRadius, int maxRadius) {
        this(icon, null, anchorU, anchorV, locationType, position, minRadius, maxRadius);
    }

    public MyLocationOptions(@NonNull BitmapDescriptor2 icon, BitmapDescriptor2 ringIcon, Float anchorU, Float anchorV, Integer locationType, LatLng position, Integer minRadius, Integer maxRadius) {
        this(icon, ringIcon, anchorU, anchorV, locationType, position, minRadius, maxRadius, true);
    }


    /**
     * Stores anchorU and anchorV as given, so passing null here puts null in that anchors slot,
     * whereas the builder path keeps 0.5.
     */
    public MyLocationOptions(@NonNull BitmapDescriptor2 icon, BitmapDescriptor2 ringIcon, Float anchorU, Float anchorV, Integer locationType, LatLng position, Integer minRadius, Integer maxRadius, Boolean showRing) {
        this.icon = icon;
        this.ringIcon = ringIcon;
        this.locationType = locationType;
        this.anchors[0] = anchorU;
        this.anchors[1] = anchorV;
        this.position = position;
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.showRing = showRing;
    }

    /**
     * This is a mutable holder whose setters return the builder, so calls can be chained. Its
     * fields start null, and build() may be called more than once, each call making a new options
     * object from the current values.
     */
    public static class MyLocationOptionsBuilder {
        public BitmapDescriptor2 icon;
        public BitmapDescriptor2 ringIcon;
        public Integer locationType;
        public Float anchorU;
        public Float anchorV;
        public LatLng position;
        public Integer minRadius;
        public Integer maxRadius;
        public Boolean showRing;
        public Integer zIndex;

        /**
         * These static read methods are how the private constructor pulls each builder field.
         */
        public static BitmapDescriptor2 readIcon(MyLocationOptionsBuilder builder) {
            return builder.icon;
        }

        public static BitmapDescriptor2 readRingIcon(MyLocationOptionsBuilder builder) {
            return builder.ringIcon;
        }

        public static Integer readLocationType(MyLocationOptionsBuilder builder) {
            return builder.locationType;
        }

        public static Float readAnchorU(MyLocationOptionsBuilder builder) {
            return builder.anchorU;
        }

        public static Float readAnchorV(MyLocationOptionsBuilder builder) {
            return builder.anchorV;
        }

        public static LatLng readPosition(MyLocationOptionsBuilder builder) {
            return builder.position;
        }

        public static Integer readMinRadius(MyLocationOptionsBuilder builder) {
            return builder.minRadius;
        }

        public static Integer readMaxRadius(MyLocationOptionsBuilder builder) {
            return builder.maxRadius;
        }

        public static Boolean readShowRing(MyLocationOptionsBuilder builder) {
            return builder.showRing;
        }

        public static Integer readZIndex(MyLocationOptionsBuilder builder) {
            return builder.zIndex;
        }

        public MyLocationOptions build() {
            return new MyLocationOptions(this);
        }

        public MyLocationOptionsBuilder setAnchorU(float anchorU) {
            this.anchorU = anchorU;
            return this;
        }

        public MyLocationOptionsBuilder setAnchorV(float anchorV) {
            this.anchorV = anchorV;
            return this;
        }

        public MyLocationOptionsBuilder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public MyLocationOptionsBuilder setShowRing(boolean showRing) {
            this.showRing = showRing;
            return this;
        }

        public MyLocationOptionsBuilder setLocationType(int locationType) {
            this.locationType = locationType;
            return this;
        }

        public MyLocationOptionsBuilder setMinRadius(int minRadius) {
            this.minRadius = minRadius;
            return this;
        }

        public MyLocationOptionsBuilder setMaxRadius(int maxRadius) {
            this.maxRadius = maxRadius;
            return this;
        }

        /**
         * Takes an Integer, so passing null clears a z-index set earlier.
         */
        public MyLocationOptionsBuilder setZIndex(Integer zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public MyLocationOptionsBuilder setIcon(BitmapDescriptor2 icon) {
            this.icon = icon;
            return this;
        }

        public MyLocationOptionsBuilder setRingIcon(BitmapDescriptor2 ringIcon) {
            this.ringIcon = ringIcon;
            return this;
        }
    }
}
