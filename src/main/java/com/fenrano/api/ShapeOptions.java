package com.fenrano.api;

import android.graphics.Color;
import android.graphics.Typeface;

import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShapeOptions {

    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public float zIndex;
    public boolean visible;
    public boolean geodesic;
    /**
     * Text defaults to empty, in black, with the default typeface. textSize stays -1 unless the
     * private setter is called.
     */
    public String mText = "";
    public int mTextColor = Color.BLACK;
    public int textSize = -1;
    public Typeface mTypeface = Typeface.DEFAULT;
    public final List<LatLng> points;
    /**
     * Zoom limits default to 1 through Integer.MAX_VALUE. No setter checks that minZoom stays
     * below maxZoom.
     */
    public int maxZoom = Integer.MAX_VALUE;
    public int minZoom = 1;

    public int getMaxZoom() {
        return maxZoom;
    }
    public int getMinZoom() {
        return minZoom;
    }
    public boolean isDashed() {
        return dashed;
    }
    public boolean isClickable() {
        return clickable;
    }
    public boolean dashed = false;
    public boolean clickable = false;

    public ShapeOptions() {
        this.strokeWidth = 1.0F;
        // Opaque black, 0xFF000000.
        this.strokeColor = Color.BLACK;
        this.fillColor = MapUtil.COLOR_DEFAULT_POLYLINE;
        this.zIndex = 0.0F;
        this.visible = true;
        this.geodesic = false;
        // The list is created once and never replaced. setPoints clears and refills this same
        // instance, so a list obtained from getPoints reflects those changes.
        this.points = new ArrayList<LatLng>();
    }

    private ShapeOptions setTextSize(int textSize) {
        this.textSize=textSize;
        return this;
    }

    private int getTextSize(){
        return this.textSize;
    }

    public ShapeOptions setTypeface(Typeface typeface) {
        this.mTypeface = typeface;
        return this;
    }


    /**
     * Imposta lo spessore delle linee del poligono
     *
     * @param strokeWidth larghezza delle linee
     * @return this
     */
    public ShapeOptions setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * Imposta la posizione verticale del poligono
     *
     * @param zIndex indice di posizione verticale
     * @return this
     */
    public ShapeOptions setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * Aggiunge un vertice al poligono
     *
     * @param point vertice
     * @return this
     */
    public ShapeOptions addPoint(LatLng point) {
        // Null points are accepted and stored as given.
        this.points.add(point);
        return this;
    }

    /**
     * Aggiunge un insieme di vertici al poligono
     *
     * @param points lista di vertici
     * @return this
     */
    public ShapeOptions addPointList(List<LatLng> points) {
        // Copies the elements into the held list, so later changes to the argument list are not
        // seen here. A null list throws.
        this.points.addAll(points);
        return this;
    }

    /**
     * Imposta l'insieme di vertici del poligono
     *
     * @param points insieme di vertici
     */
    public void setPoints(Iterable<LatLng> points) {
        if (this.points == null) {
            return;
        }
        // Clearing comes first, so passing the list returned by getPoints empties it. A null
        // argument also leaves the shape with no points.
        this.points.clear();
        if (points == null) {
            return;
        }
        this.addPointIterable(points);
    }

    /**
     * Aggiunge un insieme di vertici al poligono
     *
     * @param points insieme di vertici
     * @return this
     */
    public ShapeOptions addPointIterable(Iterable<LatLng> points) {
        // Passing the held list itself throws ConcurrentModificationException, since it is being
        // iterated while added to.
        for (LatLng latLng : points) {
            this.points.add(latLng);
        }
        return this;
    }

    /**
     * Imposta se il poligono è tratteggiato
     *
     * @param dashed se dashed
     * @return this
     */
    public ShapeOptions setDashed(boolean dashed) {
        this.dashed = dashed;
        return this;
    }

    /**
     * Imposta se il poligono è visibile
     *
     * @param visible se visibile
     * @return this
     */
    public ShapeOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * Imposta il poligono geodesico
     *
     * @param geodesic se geodesico
     * @return this
     */
    public ShapeOptions setGeodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    /**
     * Imposta il poligono clickable
     *
     * @param clickable se clickable
     * @return this
     */
    public ShapeOptions setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    /**
     * Null is stored as given; the empty default is not restored.
     */
    public ShapeOptions setText(String text) {
        this.mText = text;
        return this;
    }

    public ShapeOptions setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
        return this;
    }

    public ShapeOptions setMinZoom(int minZoom) {
        this.minZoom = minZoom;
        return this;
    }

    /**
     * Imposta il colore delle linee del poligono
     *
     * @param strokeColor colore delle linee
     * @return this
     */
    public ShapeOptions setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    /**
     * Imposta il colore di riempimento del poligono
     *
     * @param fillColor colore riempimento
     * @return this
     */
    public ShapeOptions setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    /**
     * Imposta il colore del testo
     *
     * @param color colore del testo
     * @return this
     */
    public ShapeOptions setTextColor(int color) {
        this.mTextColor = color;
        return this;
    }


    /**
     * Aggiunge un insieme di vertici a quelli già esistenti
     *
     * @param points vertici da aggiungere
     * @return this
     */
    public ShapeOptions addPoints(LatLng... points) {
        // Calling with no arguments adds nothing. The order of the arguments is kept.
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    /**
     * Returns the fill color.
     *
     * @return color in 0xAARRGGBB format
     */
    public int getFillColor() {
        return fillColor;
    }

    /**
     * Returns the vertices. The returned list is the one held by these options.
     *
     * @return vertices in the order they were added
     */
    public List<LatLng> getPoints() {
        return points;
    }

    /**
     * Returns the stroke color. Default is 0xff000000.
     *
     * @return stroke color in 0xAARRGGBB format
     */
    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * Returns the stroke width.
     *
     * @return width of the stroke
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Returns the text.
     *
     * @return text
     */
    public String getText() {
        return mText;
    }

    /**
     * Returns the text color, in 0xAARRGGBB format.
     *
     * @return color in 0xAARRGGBB format
     */
    public int getTextColor() {
        return mTextColor;
    }

    /**
     * Returns the typeface of the text.
     *
     * @return typeface
     */
    public Typeface getTypeface() {
        return mTypeface;
    }

    /**
     * Returns the z-index. The initial z-index is 0.
     *
     * @return zIndex
     */
    public float getZIndex() {
        return zIndex;
    }

    /**
     * Returns whether the shape is geodesic.
     *
     * @return whether the shape is geodesic.
     */
    public boolean isGeodesic() {
        return geodesic;
    }

    /**
     * Returns the visibility of the shape.
     */
    public boolean isVisible() {
        return visible;
    }
}
