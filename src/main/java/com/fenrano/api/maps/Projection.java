/*
 * Converts between screen points and this package's LatLng by using Converter on the coordinates
 * before and after the inner projection does the math, in both directions.
 */
package com.fenrano.api.maps;

import android.graphics.Point;

import androidx.annotation.NonNull;

import com.fenrano.api.InnerProjection;
import com.fenrano.api.maps.model.LatLng;

public final class Projection {
    @NonNull
    public final InnerProjection projection;

    public Projection(InnerProjection projection) {
        this.projection = projection;
    }

    public LatLng fromScreenLocation(@NonNull Point point) {
        return Converter.convertFromDidiLatLng(projection.fromScreenLocation(point));
    }

    public Point toScreenLocation(@NonNull LatLng location) {
        return projection.toScreenLocation(Converter.convertToDidiLatLng(location));
    }
}
