/*
 * Wraps a RoutePolyline and forwards styling, visibility, z-index, point lists and removal to it,
 * converting point lists and click coordinates through Converter. The click listener is adapted so
 * user code gets this wrapper and a converted LatLng, and the line-end flag is exposed as an int
 * where 1 means enabled.
 */
package com.fenrano.api.maps.model;

import androidx.annotation.NonNull;

import com.didi.map.outer.map.DidiMap;
import com.fenrano.api.RoutePolyline;
import com.fenrano.api.maps.Converter;
import com.fenrano.api.maps.DiMap;
import com.fenrano.api.maps.model.animation.Animation;

import java.util.Arrays;
import java.util.List;

public final class Polyline {

    @NonNull
    public final RoutePolyline polyline;

    public Polyline(@NonNull RoutePolyline polyline) {
        this.polyline = polyline;
    }

    /**
     * Two wrappers are equal, and hash alike, when their wrapped polylines are equal.
     */
    public boolean equals(Object object) {
        if (!(object instanceof Polyline)) {
            return false;
        } else if (this == object) {
            return true;
        } else {
            Polyline polyline = (Polyline)object;
            return this.polyline.equals(polyline.polyline);
        }
    }

    public int getColor() {
        return this.polyline.getColor();
    }

    public int[][] getColors() {
        return this.polyline.getColors();
    }


    public String getId() {
        return this.polyline.getId();
    }

    public int getLineEndType() {
        // Maps the wrapped boolean to 1 when line ends are enabled and 0 otherwise.
        return this.polyline.isLineEndEnabled() ? 1 : 0;
    }


    public List<LatLng> getPoints() {
        return Converter.convertFromDidiLatLngs(this.polyline.getPoints());
    }


    public float getWidth() {
        return this.polyline.getWidth();
    }


    public float getZIndex() {
        return this.polyline.getZIndex();
    }


    public int hashCode() {
        return this.polyline.hashCode();
    }


    public boolean isGeodesic() {
        return this.polyline.isGeodesic();
    }


    public boolean isVisible() {
        return this.polyline.isVisible();
    }


    public void remove() {
        this.polyline.remove();
    }


    public void setAlpha(float alpha) {
        this.polyline.setAlpha(alpha);
    }


    public void setColor(int color) {
        this.polyline.setColor(color);
    }


    public void setColorTexture(String texture, String textureAlt, int rowCount) {
        this.polyline.setColorTexture(texture, textureAlt, rowCount);
    }

    /**
     *
     * @param colors the color array to be set
     * @param colorIndex the color index array to be set
     */
    public void setColors(int[] colors, int[] colorIndex) {
        this.polyline.setColors(colors, colorIndex);
    }


    public void setLineEndType(int lineEndType) {
        // Only 1 enables line ends; 0, 2, -1 or any other value disables them.
        this.polyline.setLineEndEnabled(lineEndType == 1);
    }


    public void setOnPolylineClickListener(final DiMap.OnPolylineClickListener onPolylineClickListener) {
        // A null listener returns early, leaving any listener set before in place.
        if (onPolylineClickListener == null) {
            return;
        }
        this.polyline.setOnPolylineClickListener(new DidiMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(RoutePolyline polyline, com.didi.map.outer.model.LatLng latLng) {
                // Polyline.this is passed instead of the RoutePolyline argument, so the listener
                // always sees this wrapper.
                onPolylineClickListener.onPolylineClick(Polyline.this, Converter.convertFromDidiLatLng(latLng));
            }
        });
    }


    public void setPoints(List<LatLng> list) {
        this.polyline.setPoints(Converter.convertToDidiLatLngs(list));
    }

    public void setPoints(List<LatLng> list, int[] colors, int[] colorIndex) {
        // The colour arrays are passed on unchanged; only the points are converted.
        this.polyline.setPoints(Converter.convertToDidiLatLngs(list), colors, colorIndex);
    }

    public void setPoints(LatLng[] points, int[] colors, int[] colorIndex) {
        // The array is viewed as a list with Arrays.asList before conversion; a null array throws
        // here.
        this.polyline.setPoints(Converter.convertToDidiLatLngs(Arrays.asList(points)), colors, colorIndex);
    }

    public void setVisible(boolean visible) {
        this.polyline.setVisible(visible);
    }

    public void setZIndex(float zIndex) {
        this.polyline.setZIndex(zIndex);
    }


    public void startAnimation(Animation animation) {
        // The animation is converted and applied; nothing here starts it or reports a result.
        this.polyline.applyAnimation(Converter.convertToDidiAnimation(animation));
    }

}
