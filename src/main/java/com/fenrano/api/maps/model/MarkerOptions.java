/*
 * Mutable set of marker settings filled by chained setters and read back through getters. Its
 * defaults are an anchor of (0.5, 1.0), alpha 1, flat and visible true, and an info window type of
 * MARKER. Info window enabling and the info window anchor live in a nested InfoWindowOptions
 * rather than in this class.
 */
package com.fenrano.api.maps.model;

public final class MarkerOptions {

    /**
     * The default icon is fetched from BitmapDescriptorFactory once for each MarkerOptions
     * instance.
     */
    public BitmapDescriptor mBitmapDescriptor = BitmapDescriptorFactory.defaultMarker();
    public float anchorU = 0.5F;
    public float anchorV = 1.0F;
    public boolean flat = true;
    public String title;
    public float rotation = 0.0F;
    public float alpha = 1.0F;
    public boolean clockwise = false;
    public String snippet; // marker's content display in the infoWindow
    /**
     * No setter exists here for zIndex; it stays 0 unless the public field is written directly.
     */
    public float zIndex;
    public InfoWindowType infoWindowType = InfoWindowType.MARKER;
    /**
     * Each instance starts with its own InfoWindowOptions, whose enable flag defaults to true.
     */
    public InfoWindowOptions infoWindowOptions = new InfoWindowOptions();
    public LatLng position;
    public boolean visible = true;

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * 设置 marker 要显示的图标的位置比例
     */
    public MarkerOptions anchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        return this;
    }

    /**
     * 设置 marker 要显示的图标是否顺时针旋转
     */
    public MarkerOptions clockwise(boolean clockwise) {
        this.clockwise = clockwise;
        return this;
    }

    /**
     * 设置 marker 是否贴图到地图上
     */
    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public float getAlpha() {
        return this.alpha;
    }

    public float getAnchorU() {
        return this.anchorU;
    }

    public float getAnchorV() {
        return this.anchorV;
    }

    public BitmapDescriptor getIcon() {
        return mBitmapDescriptor;
    }

    public InfoWindowOptions getInfoWindowOptions() {
        return this.infoWindowOptions;
    }

    public InfoWindowType getInfoWindowType() {
        return this.infoWindowType;
    }

    public LatLng getPosition() {
        return this.position;
    }

    public float getRotation() {
        return this.rotation;
    }

    public String getSnippet() {
        return this.snippet;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isClockwise() {
        return this.clockwise;
    }

    public boolean isFlat() {
        return this.flat;
    }

    /**
     * Read through to the nested InfoWindowOptions rather than from a field of this class.
     */
    public boolean isInfoWindowEnable() {
        return this.infoWindowOptions.isInfoWindowEnable();
    }

    public boolean isVisible() {
        return this.visible;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    /**
     * 设置 marker 要显示的图标
     */
    public MarkerOptions icon(BitmapDescriptor bitmapDescriptor) {
        mBitmapDescriptor = bitmapDescriptor;
        return this;
    }

    /**
     * 设置 marker 气泡的参数
     */
    public MarkerOptions infoWindowOptions(InfoWindowOptions infoWindowOptions) {
        // Replaces the whole object, so a setInfoWindowEnable call made before this one is lost; a
        // null argument makes later isInfoWindowEnable and setInfoWindowEnable calls throw.
        this.infoWindowOptions = infoWindowOptions;
        return this;
    }

    /**
     * 是否使用气泡
     */
    public MarkerOptions setInfoWindowEnable(boolean infoWindowEnable) {
        // Changes the current InfoWindowOptions in place, so an object passed earlier to
        // infoWindowOptions, and anyone else holding it, sees the change.
        this.infoWindowOptions.infoWindowEnable(infoWindowEnable);
        return this;
    }

    /**
     * 添加要显示的内容
     */
    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /**
     * 添加要显示的文字，作为title
     */
    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a chain.
     */
    public void visible(boolean visible) {
        this.visible = visible;
    }

    /**
     * 设置 marker 气泡的类型
     */
    public MarkerOptions infoWindowType(InfoWindowType infoWindowType) {
        this.infoWindowType = infoWindowType;
        return this;
    }
}
