// Stand-in for the DMap SDK's converter between its public map model (com.fenrano.api.maps.model) and the DiDi map
// model (not in the repository). Camera updates become moves of the DiDi camera computed in Web Mercator.
package com.fenrano.api.maps;

import com.didi.map.outer.map.CameraUpdate;
import com.fenrano.api.AnimationCallbacks;
import com.fenrano.api.BitmapDescriptor2;
import com.fenrano.api.BitmapDescriptorFactory2;
import com.fenrano.api.CameraPosition3;
import com.fenrano.api.HeatOverlayDelegate;
import com.fenrano.api.InnerProjection;
import com.fenrano.api.PoiAnnotation;
import com.fenrano.api.maps.model.BitmapDescriptor;
import com.fenrano.api.maps.model.CameraPosition;
import com.fenrano.api.maps.model.HeatDataNode;
import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.maps.model.LatLngBounds;
import com.fenrano.api.maps.model.Poi;
import com.fenrano.api.maps.model.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public final class Converter {
    private static final double MAX_ZOOM = 22;
    private static final double MIN_ZOOM = 3;

    private Converter() {
    }

    public static com.didi.map.outer.model.LatLng convertToDidiLatLng(LatLng latLng) {
        return latLng == null ? null : new com.didi.map.outer.model.LatLng(latLng.latitude, latLng.longitude);
    }

    public static LatLng convertFromDidiLatLng(com.didi.map.outer.model.LatLng latLng) {
        return latLng == null ? null : new LatLng(latLng.latitude, latLng.longitude);
    }

    public static List<com.didi.map.outer.model.LatLng> convertToDidiLatLngs(List<LatLng> list) {
        List<com.didi.map.outer.model.LatLng> out = new ArrayList<>();
        for (LatLng latLng : list) {
            out.add(convertToDidiLatLng(latLng));
        }
        return out;
    }

    public static List<LatLng> convertFromDidiLatLngs(List<com.didi.map.outer.model.LatLng> list) {
        List<LatLng> out = new ArrayList<>();
        for (com.didi.map.outer.model.LatLng latLng : list) {
            out.add(convertFromDidiLatLng(latLng));
        }
        return out;
    }

    public static CameraPosition convertFromDidiCameraPosition(CameraPosition3 position) {
        return new CameraPosition(convertFromDidiLatLng(position.target), position.zoom, position.tilt, position.bearing);
    }

    public static Poi convertFromDidiAnnotation(PoiAnnotation poi) {
        return new Poi(poi.name, convertFromDidiLatLng(poi.position), poi.poiId);
    }

    public static BitmapDescriptor2 convertToDidiBitmapDescriptor(BitmapDescriptor descriptor) {
        return BitmapDescriptorFactory2.fromBitmap(descriptor == null ? null : descriptor.getBitmap());
    }

    public static AnimationCallbacks convertToDidiAnimation(Animation animation) {
        return new AnimationCallbacks(animation.mType);
    }

    public static List<HeatOverlayDelegate.Node> convertToDidiHeatDataNodeList(List<HeatDataNode> nodes) {
        List<HeatOverlayDelegate.Node> out = new ArrayList<>();
        for (HeatDataNode node : nodes) {
            out.add(new HeatOverlayDelegate.Node(convertToDidiLatLng(node.getPoint()), node.getValue()));
        }
        return out;
    }

    public static com.didi.map.outer.map.MapOptions convertToDidiMapOptions(MapOptions options) {
        com.didi.map.outer.map.MapOptions out = com.didi.map.outer.map.MapOptions.createDefaultOptions();
        CameraPosition camera = options.getCameraPosition();
        if (camera != null) {
            out.cameraPosition = new CameraPosition3(convertToDidiLatLng(camera.target), camera.zoom, camera.tilt, camera.bearing);
        }
        out.navi = options.isNavi();
        out.night = options.isNight();
        out.traffic = options.isTraffic();
        return out;
    }

    public static CameraUpdate convertToDidiCameraUpdate(com.fenrano.api.maps.model.CameraUpdate update) {
        final com.fenrano.api.maps.model.CameraUpdate.CameraUpdateParams p = update.params;
        return (current, width, height) -> {
            com.didi.map.outer.model.LatLng target = current.target;
            double zoom = current.zoom;
            float tilt = current.tilt;
            float bearing = current.bearing;
            switch (p.type) {
                case CENTER:
                    target = convertToDidiLatLng(p.latLng);
                    break;
                case CENTER_ZOOM:
                    target = convertToDidiLatLng(p.latLng);
                    zoom = p.level;
                    break;
                case CAMERA_POSITION:
                    target = convertToDidiLatLng(p.latLng);
                    zoom = p.level;
                    tilt = p.tilt;
                    bearing = p.bearing;
                    break;
                case ZOOM_TO:
                    zoom = p.level;
                    break;
                case ZOOM_BY:
                    zoom += p.level;
                    break;
                case ZOOM_IN:
                    zoom += 1;
                    break;
                case ZOOM_OUT:
                    zoom -= 1;
                    break;
                case ROTATE_TO:
                    bearing = p.bearing;
                    break;
                case SCROLL_BY: {
                    double x = InnerProjection.worldX(target.longitude, zoom) + p.scrollbyX;
                    double y = InnerProjection.worldY(target.latitude, zoom) + p.scrollbyY;
                    target = new com.didi.map.outer.model.LatLng(InnerProjection.latitude(y, zoom), InnerProjection.longitude(x, zoom));
                    break;
                }
                case BOUNDS:
                case BOUNDS_RECT: {
                    LatLngBounds bounds = p.latlngbounds;
                    target = convertToDidiLatLng(p.latLng != null ? p.latLng : bounds.getCenter());
                    zoom = fitZoom(bounds, width - p.marginLeft - p.marginRight, height - p.marginTop - p.marginBom);
                    if (p.type == com.fenrano.api.maps.model.CameraUpdate.CameraUpdateParams.CameraUpdateType.BOUNDS_RECT && p.level > 0) {
                        zoom = Math.min(zoom, p.level);
                    }
                    break;
                }
                default:
                    break;
            }
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
            return new CameraPosition3(target, zoom, tilt, bearing);
        };
    }

    /** The largest zoom at which the bounds fit in a box of the given size in pixels. */
    private static double fitZoom(LatLngBounds bounds, int width, int height) {
        double dx = Math.abs(InnerProjection.worldX(bounds.northeast.longitude, 0) - InnerProjection.worldX(bounds.southwest.longitude, 0));
        double dy = Math.abs(InnerProjection.worldY(bounds.northeast.latitude, 0) - InnerProjection.worldY(bounds.southwest.latitude, 0));
        if (width <= 0 || height <= 0 || (dx == 0 && dy == 0)) {
            return MAX_ZOOM;
        }
        double zx = dx == 0 ? MAX_ZOOM : Math.log(width / dx) / Math.log(2);
        double zy = dy == 0 ? MAX_ZOOM : Math.log(height / dy) / Math.log(2);
        return Math.min(zx, zy);
    }
}
