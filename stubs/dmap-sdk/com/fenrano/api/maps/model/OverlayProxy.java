// Stand-in for the DMap SDK's overlay factory (not in the repository): turns the public overlay options into the
// DiDi map's overlays, hands them to the map to keep, and wraps them in the public overlay types.
package com.fenrano.api.maps.model;

import android.content.Context;

import com.didi.map.outer.map.DidiMap;
import com.fenrano.api.CircleDelegate;
import com.fenrano.api.ControlledMarker;
import com.fenrano.api.DestinationAoi;
import com.fenrano.api.HeatOverlayDelegate;
import com.fenrano.api.MarkerOptions2;
import com.fenrano.api.RoutePolyline;
import com.fenrano.api.maps.Converter;
import com.fenrano.api.maps.DiMap;

public final class OverlayProxy {
    private OverlayProxy() {
    }

    public static Marker addMarker(DiMap diMap, Context context, MarkerOptions options) {
        MarkerOptions2 inner = new MarkerOptions2(Converter.convertToDidiLatLng(options.getPosition()))
                .anchor(options.getAnchorU(), options.getAnchorV())
                .icon(Converter.convertToDidiBitmapDescriptor(options.getIcon()))
                .rotation(options.getRotation())
                .flat(options.isFlat())
                .zIndex(options.zIndex);
        inner.setAlpha(options.getAlpha());
        inner.setTitle(options.getTitle());
        inner.setSnippet(options.getSnippet());
        inner.setVisible(options.isVisible());
        inner.setInfoWindowEnabled(options.isInfoWindowEnable());
        ControlledMarker marker = diMap.getDidiMap().addMarker(inner);
        return MarkerBridge.wrap(marker);
    }

    public static Polyline addPolyline(DiMap diMap, Context context, PolylineOptions options) {
        DidiMap map = diMap.getDidiMap();
        RoutePolyline line = new RoutePolyline(map, Converter.convertToDidiLatLngs(options.getPoints()), options.getColor(),
                (float) options.getWidth(), options.getZIndex(), options.isVisible());
        map.addPolyline(line);
        return new Polyline(line);
    }

    public static Polygon addPolygon(DiMap diMap, Context context, PolygonOptions options) {
        DidiMap map = diMap.getDidiMap();
        DestinationAoi area = new DestinationAoi(map, Converter.convertToDidiLatLngs(options.getPoints()),
                options.getFillColor(), options.getStrokeColor(), options.getStrokeWidth(), options.getZIndex(), options.isVisible());
        map.addOverlay(area);
        return new Polygon(area);
    }

    public static Circle addCircle(DiMap diMap, Context context, CircleOptions options) {
        DidiMap map = diMap.getDidiMap();
        CircleDelegate circle = new CircleDelegate(map, Converter.convertToDidiLatLng(options.center), options.radius,
                options.fillColor, options.strokeColor, options.strokeWidth, options.zIndex, options.visible);
        map.addOverlay(circle);
        return new Circle(circle);
    }

    public static HeatOverlay addHeatOverlay(DiMap diMap, Context context, HeatOverlayOptions options) {
        DidiMap map = diMap.getDidiMap();
        HeatOverlayDelegate heat = new HeatOverlayDelegate(map, Converter.convertToDidiHeatDataNodeList(options.nodes));
        map.addOverlay(heat);
        return new HeatOverlay(heat);
    }
}
