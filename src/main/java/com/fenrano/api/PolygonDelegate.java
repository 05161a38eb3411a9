/*
 * Adapts the polygon delegate interface to map-engine polygons kept in the inherited overlay
 * registry. addPolygon converts the options through the shared factory, creates the engine polygon
 * and registers a DestinationAoi handle under the polygon's id. The setters look that id up and
 * act only when the stored element is an InternalPolygon, so unknown ids and other element types
 * are ignored. Removal goes through the registry, which also takes the element out of the engine.
 */
package com.fenrano.api;

import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.didi.map.alpha.maps.internal.IPolygonDelegate;
import com.didi.map.alpha.maps.internal.PolygonControl;
import com.didi.map.common.utils.SystemUtil;
import com.didi.map.outer.model.LatLng;

import java.util.List;
import java.util.Map;

/**
 * 多边形代理
 */
public class PolygonDelegate extends OverlayRegistry implements IPolygonDelegate {

    public static final PolygonOptionsFactory polygonFactory = new PolygonOptionsFactory();

    public PolygonDelegate(@NonNull MapEngine engine, @NonNull Map<String,
            Pair<?, MapElement>> overlays) {
        super(engine, overlays);
    }

    @Override
    public DestinationAoi addPolygon(ShapeOptions options, PolygonControl control) {
        // The factory receives the engine as well as the caller's options. The polygon is built
        // before the handle so the handle can carry the polygon's id, which is also the registry
        // key.
        InternalPolygon.Options internalOptions = polygonFactory.create(options, mapEngine);
        InternalPolygon polygon = new InternalPolygon(mapEngine, internalOptions);
        DestinationAoi destinationAoi = new DestinationAoi(options, control, polygon.getId());
        addOverlay(destinationAoi.getId(), destinationAoi, polygon);
        return destinationAoi;
    }

    @Override
    public void clearPolygons() {

    }

    @Override
    public void setOptions(String id, ShapeOptions options) {
        final Pair<?, MapElement> overlay = getOverlay(id);
        if (overlay != null && overlay.second instanceof InternalPolygon) {
            InternalPolygon internalPolygon = (InternalPolygon) overlay.second;
        }
    }

    @Override
    public void setBellowRoute(String id, boolean bellowRoute) {
        final Pair<?, MapElement> overlay = getOverlay(id);
        if (overlay != null && overlay.second instanceof InternalPolygon) {
            ((InternalPolygon)overlay.second).setBellowRoute(bellowRoute);
        }
    }

    @Override
    public Rect getBound(String s) {
        // Unlike the polyline delegate, an unknown id or a non-polygon element yields null here
        // rather than an empty Rect.
        Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            if (pair.second instanceof InternalPolygon) {
                InternalPolygon internalPolygon = (InternalPolygon) pair.second;
                // The bound covers the whole point array, from index 0 up to its length.
                return RectUtil.computeBound(internalPolygon.getPoints(), 0, internalPolygon.getPoints().length);
            }
        }
        return null;
    }

    @Override
    public RectF getPixel20Bound(String s, float f) {
        // Returns null for every id and scale.
        return null;
    }

    @Override
    public void polygon_remove(String id) {
        remove(id);
    }

    @Override
    public void polygon_setGeodesic(String s, boolean b) {
        // useless
    }

    @Override
    public void polygon_setFillColor(String id, int color) {
        final Pair<?, MapElement> pair = getOverlay(id);
        if (pair != null) {
            if (pair.second instanceof InternalPolygon) {
                InternalPolygon internalPolygon = (InternalPolygon) pair.second;
                internalPolygon.setColor(color);
            }
        }
    }

    @Override
    public void polygon_setPoints(String id, List<LatLng> latLngs) {
        final Pair<?, MapElement> pair = getOverlay(id);
        if (pair != null && pair.second instanceof InternalPolygon) {
            InternalPolygon internalPolygon = (InternalPolygon) pair.second;
            internalPolygon.setPoints(latLngs);
        }
    }

    @Override
    public void polygon_setStrokeColor(String id, int color) {
        Pair<?, MapElement> pair = getOverlay(id);
        if (pair != null) {
            if (pair.second instanceof InternalPolygon) {
                InternalPolygon internalPolygon = (InternalPolygon) pair.second;
                internalPolygon.setStrokeColor(color);
            }
        }
    }

    @Override
    public void polygon_setStrokeWidth(String s, float v) {
        Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            if (pair.second instanceof InternalPolygon) {
                InternalPolygon internalPolygon = (InternalPolygon) pair.second;
                // The width is divided by the display density before it is applied; for example, 6
                // at density 3.0 becomes 2.
                internalPolygon.setStrokeWidth(v / SystemUtil.getDensity(mapEngine.getMapContext().getAndroidContext()));
            }
        }
    }

    @Override
    public void polygon_setVisible(String s, boolean b) {
        Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            if (pair.second instanceof InternalPolygon) {
                MapElement mapElement = pair.second;
                // Visibility is set through the MapElement base type, but only after the
                // instanceof check confirms a polygon.
                mapElement.setVisible(b);
            }
        }
    }

    @Override
    public void polygon_setZIndex(String s, float v) {
        Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            if (pair.second instanceof InternalPolygon) {
                MapElement mapElement = pair.second;
                // The float z-index is narrowed by an int cast, which drops the fraction toward
                // zero: 2.7 becomes 2 and -1.5 becomes -1.
                mapElement.setZIndex((int) v);
            }
        }
    }
}
