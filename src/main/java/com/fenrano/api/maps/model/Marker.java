/*
 * Public marker handle that forwards almost every call to a wrapped ControlledMarker, converting
 * LatLng, BitmapDescriptor and Animation values through Converter on the way in and out. It also
 * adapts the public DiMap.InfoWindowAdapter and Animation.AnimationListener into the callback
 * types the wrapped marker expects, handing this wrapper back to user code. Only isRemoved is kept
 * locally; every other value is read from the wrapped marker on each call.
 */
package com.fenrano.api.maps.model;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.map.outer.map.DMarker;
import com.didi.map.outer.map.DidiMap;
import com.fenrano.api.AnimationCallbacks;
import com.fenrano.api.ControlledMarker;
import com.fenrano.api.maps.Converter;
import com.fenrano.api.maps.DiMap;
import com.fenrano.api.maps.model.animation.Animation;

public final class Marker {

    @NonNull
    public final ControlledMarker marker;
    /**
     * Set only by remove() in this class; nothing resets it, and it is never read back from the
     * wrapped marker.
     */
    public boolean isRemoved;

    public Marker(@NonNull ControlledMarker marker) {
        this.marker = marker;
        this.isRemoved = false;
    }

    /**
     * Only getInfoWindowViews reaches the user adapter, returning a one-element array with its
     * view; the overturn and contents variants return null. The DMarker overloads cast to
     * ControlledMarker, so a marker of another DMarker type would throw ClassCastException.
     */
    public DidiMap.InfoWindowAdapter createInnerInfoWindowAdapter(final DiMap.InfoWindowAdapter adapter) {
        return new DidiMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(DMarker marker) {
                return getInfoContentsView((ControlledMarker) marker);
            }

            @Override
            public View[] getInfoWindow(DMarker marker) {
                return getInfoWindowViews((ControlledMarker) marker);
            }

            @Override
            public View[] getOverturnInfoWindow(DMarker marker) {
                return getOverturnInfoWindowViews((ControlledMarker) marker);
            }

            @Override
            public View[] getInfoWindowViews(ControlledMarker marker) {
                // Marker.this is passed rather than the callback argument, so the adapter always
                // receives this wrapper.
                return new View[] { adapter.getInfoWindow(Marker.this) };
            }

            @Override
            public View[] getOverturnInfoWindowViews(ControlledMarker marker) {
                return null;
            }

            @Override
            public View getInfoContentsView(ControlledMarker marker) {
                return null;
            }
        };
    }

    /**
     * Two wrappers are equal when their wrapped markers are equal, and hashCode also uses the
     * wrapped marker, so separate wraps of one ControlledMarker act as one key.
     */
    public boolean equals(Object object) {
        return object instanceof Marker && this.marker.equals(((Marker)object).marker);
    }

    public float getAlpha() {
        return this.marker.getAlpha();
    }

    public float getAnchorU() {
        return this.marker.getAnchorU();
    }

    public float getAnchorV() {
        return this.marker.getAnchorV();
    }

    public int getHeight(Context context) {
        return this.marker.getHeight(context);
    }

    public String getId() {
        return this.marker.getId();
    }

    public LatLng getPosition() {
        return Converter.convertFromDidiLatLng(this.marker.getPosition());
    }

    public float getRotateAngle() {
        return this.marker.getRotateAngle();
    }

    public String getSnippet() {
        return this.marker.getSnippet();
    }

    public String getTitle() {
        return this.marker.getTitle();
    }

    public int getWidth(Context context) {
        return this.marker.getWidth(context);
    }

    public int hashCode() {
        return this.marker.hashCode();
    }

    public void hideInfoWindow() {
        this.marker.hideInfoWindow();
    }

    public boolean isClickable() {
        return this.marker.isClickable();
    }

    public boolean isInfoWindowEnable() {
        return this.marker.isInfoWindowEnable();
    }

    public boolean isInfoWindowShown() {
        return this.marker.isInfoWindowShown();
    }

    public boolean isRemoved() {
        return this.isRemoved;
    }

    public boolean isVisible() {
        return this.marker.isVisible();
    }

    public ControlledMarker getInternalMarker() {
        return marker;
    }

    public void remove() {
        // The flag is set before the wrapped remove call, so it reads true even if that call
        // throws.
        this.isRemoved = true;
        this.marker.remove();
    }

    public void setAlpha(float alpha) {
        this.marker.setAlpha(alpha);
    }

    public void setAnchor(float u, float v) {
        this.marker.setAnchor(u, v);
    }

    public void setAnimationListener(final Animation.AnimationListener listener) {
        // The listener is captured without a null check; a null listener fails only when a
        // callback fires.
        this.marker.setAnimationListener(new AnimationCallbacks.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationStart() {
                listener.onAnimationStart();
            }
        });
    }

    public void setClickable(boolean isClickable) {
        this.marker.setClickable(isClickable);
    }

    public void setIcon(BitmapDescriptor bmp) {
        this.marker.setIcon(Converter.convertToDidiBitmapDescriptor(bmp));
    }

    public void setInfoWindowAdapter(DiMap.InfoWindowAdapter adapter) {
        // Each call builds a new inner adapter around the given one and hands it to the wrapped
        // marker.
        this.marker.setWindowAdapter(createInnerInfoWindowAdapter(adapter));
    }

    public void setInfoWindowEnable(boolean isEnable) {
        this.marker.setInfoWindowEnable(isEnable);
    }

    public void setPosition(LatLng latLng) {
        this.marker.setPosition(Converter.convertToDidiLatLng(latLng));
    }

    public void setRotateAngle(float rotateAngle) {
        this.marker.setRotateAngle(rotateAngle);
    }

    public void setSnippet(String snippet) {
        this.marker.setSnippet(snippet);
    }

    public void setTitle(String title) {
        this.marker.setTitle(title);
    }

    public void setVisible(boolean visible) {
        this.marker.setVisible(visible);
    }

    public void setZIndex(float zIndex) {
        // Every caller value is raised by 1.0E8 before it reaches the wrapped marker, so
        // setZIndex(0) passes 1.0E8F.
        this.marker.setZIndex(zIndex + 1.0E8F);
    }

    public void showInfoWindow() {
        this.marker.showInfoWindow();
    }

    public boolean startAnimation(Animation animation) {
        // The converted animation is applied before playAnimation so that the play call starts it;
        // the result is whatever playAnimation reports.
        this.marker.applyAnimation(Converter.convertToDidiAnimation(animation));
        return this.marker.playAnimation();
    }

    public String toString() {
        return this.marker.toString();
    }

}
