// Stand-in for the DiDi map SDK's map (not served by any registry). It draws nothing: it keeps the camera position,
// the markers (MarkerControl) and the lines it is given, its padding and modes, and tells its listeners when the
// camera moves.
package com.didi.map.outer.map;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.didi.map.alpha.maps.internal.MarkerControl;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.fenrano.api.CameraPosition3;
import com.fenrano.api.ControlledMarker;
import com.fenrano.api.InnerPoiClickListener;
import com.fenrano.api.InnerProjection;
import com.fenrano.api.InnerUiSettings;
import com.fenrano.api.MapGestureCallback;
import com.fenrano.api.MarkerOptions2;
import com.fenrano.api.RoutePolyline;

import java.util.ArrayList;
import java.util.List;

public class DidiMap {
    public static final float MAX_ZOOM_LEVEL = 22f;
    public static final float MIN_ZOOM_LEVEL = 3f;

    private final MapView view;
    private final MarkerControl markers = new MarkerControl();
    private final List<RoutePolyline> polylines = new ArrayList<>();
    private final List<Object> overlays = new ArrayList<>();
    private final List<MapGestureCallback> gestureListeners = new ArrayList<>();
    private final InnerUiSettings uiSettings = new InnerUiSettings();
    private final Rect padding = new Rect();
    private CameraPosition3 camera;
    private CameraChangeListener cameraChangeListener;
    private MapClickListener mapClickListener;
    private MapLongClickListener mapLongClickListener;
    private InnerPoiClickListener poiClickListener;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private boolean dark;
    private boolean navMode;
    private boolean traffic;
    private boolean infoWindowUnique;
    private boolean destroyed;

    public DidiMap(MapView view, MapOptions options) {
        this.view = view;
        this.camera = options.cameraPosition;
        this.navMode = options.navi;
        this.dark = options.night;
        this.traffic = options.traffic;
    }

    public CameraPosition3 getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, getWidth(), getHeight());
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    /** Nothing is drawn, so an animated move ends at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, AnimationCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * The duration is ignored in this stub: the camera jumps and onFinish runs before the call
     * returns, whereas the SDK's map animates over the given duration.
     */
    public void animateCamera(CameraUpdate update, long duration, AnimationCallback callback) {
        animateCamera(update, callback);
    }

    /**
     * This stub's body is empty because each move here has ended before animateCamera returns, so
     * it never calls an AnimationCallback's onCancel. The SDK's map stops a running animation
     * instead.
     */
    public void stopAnimation() {
    }

    public ControlledMarker addMarker(MarkerOptions2 options) {
        return markers.addMarker(options);
    }

    public List<ControlledMarker> getMarkers() {
        return markers.getMarkers();
    }

    public MarkerControl getMarkerControl() {
        return markers;
    }

    public void addPolyline(RoutePolyline polyline) {
        polylines.add(polyline);
    }

    public void removePolyline(RoutePolyline polyline) {
        polylines.remove(polyline);
    }

    /** The lines the map holds, in the order they were added. */
    public List<RoutePolyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Circles, areas and heat overlays the map holds. */
    public void addOverlay(Object overlay) {
        overlays.add(overlay);
    }

    public com.didi.map.outer.model.CollisionGroup addCollisionGroup(com.didi.map.outer.model.CollisionGroupOption option) {
        com.didi.map.outer.model.CollisionGroup group = new com.didi.map.outer.model.CollisionGroup(this, option);
        overlays.add(group);
        return group;
    }

    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
    }

    public List<Object> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        overlays.clear();
    }

    /** The map holds no traffic data. */
    public List<TrafficEventRoutePoint> findTrafficDataByEventId(long id) {
        return new ArrayList<>();
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }

    public float getScreenCenterX() {
        return getWidth() * centerX;
    }

    public float getScreenCenterY() {
        return getHeight() * centerY;
    }

    public void setMapScreenCenterProportion(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public Rect getMapPadding() {
        return new Rect(padding);
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM_LEVEL;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM_LEVEL;
    }

    public InnerProjection getProjection() {
        return new InnerProjection(this);
    }

    public InnerUiSettings getUiSettings() {
        return uiSettings;
    }

    /** Hands the handler a picture of the view: its plain background. */
    public void getScreenShot(Handler handler, Bitmap.Config config) {
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        handler.sendMessage(handler.obtainMessage(0, bitmap));
    }

    public void addMapGestureListener(MapGestureCallback listener) {
        gestureListeners.add(listener);
    }

    public void setOnCameraChangeListener(CameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(MapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(MapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    /** The map has nothing to load: it reports itself loaded once the view is laid out. */
    public void setOnMapLoadedCallback(MapLoadedCallback callback) {
        view.post(callback::onMapLoaded);
    }

    public void setPoiClickListener(InnerPoiClickListener listener) {
        poiClickListener = listener;
    }

    public void setInfoWindowUnique(boolean unique) {
        infoWindowUnique = unique;
    }

    public void setModDark(boolean dark) {
        this.dark = dark;
    }

    public boolean isModDark() {
        return dark;
    }

    public void setModNav(boolean nav) {
        navMode = nav;
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    public boolean isTrafficEnabled() {
        return traffic;
    }

    // Parts of the drawn map (compass, zoom buttons, enlarged crossing pictures) that a map drawing nothing lacks.
    public void setCompassExtraPadding(int padding) {
    }

    public void setCompassExtraPadding(int x, int y) {
    }

    public void setZoomInTapCenterSwitch(boolean enabled) {
    }

    public void setVecEnlargeVisibleArea(int left, int top, int right, int bottom, int extend) {
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed = true;
        clear();
    }

    public interface CameraChangeListener {
        void onCameraChange(CameraPosition3 position);
    }

    public interface MapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface MapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface MapLoadedCallback {
        void onMapLoaded();
    }

    public interface AnimationCallback {
        void onCancel();

        void onFinish();
    }

    public interface InfoWindowHolder {
        void updateInfoWindow(InfoWindowAdapter adapter);
    }

    public interface InfoWindowAdapter extends DiMapInterface.IWindowAdapter {
        View getInfoContents(DMarker marker);

        View[] getInfoWindow(DMarker marker);

        View[] getOverturnInfoWindow(DMarker marker);

        View[] getInfoWindowViews(ControlledMarker marker);

        View[] getOverturnInfoWindowViews(ControlledMarker marker);

        View getInfoContentsView(ControlledMarker marker);
    }

    public interface InfoWindowClickListener extends DiMapInterface.IOnInfoWindowClickListener {
    }

    public interface MarkerInfoWindowClickListener extends InfoWindowClickListener {
        void onMarkerInfoWindowClick(ControlledMarker marker);
    }

    public interface MarkerClickListener extends DiMapInterface.IOnMarkerClickListener {
        boolean onMarkerClick(ControlledMarker marker);
    }

    public interface OnMarkerClickListener extends MarkerClickListener {
    }

    public interface MarkerDragListener {
    }

    public interface MarkerRemoveListener {
        void onMarkerRemove(ControlledMarker marker);
    }

    public interface OnMarkerRemovedListener extends MarkerRemoveListener {
        void onMarkerRemoved(ControlledMarker marker);

        @Override
        default void onMarkerRemove(ControlledMarker marker) {
            onMarkerRemoved(marker);
        }
    }

    public interface OnInfoWindowVisibleChangeListener {
        void onInfoWindowVisibleChange(boolean visible);
    }

    public interface OnMarkerVisibleChangeListener {
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(RoutePolyline polyline, LatLng latLng);
    }

    public interface CarInfoWindowAdapter {
    }

    public interface MultiPositionInfoWindowLocatorAdapter {
    }

    /** A screen rectangle, in one corner of the view, that the camera must keep clear when it fits a route. */
    public static class ViewBounds {
        public static final int P_LEFT_TOP = 0;
        public static final int P_LEFT_BOTTOM = 1;
        public static final int P_RIGHT_BOTTOM = 2;

        public final Rect rect;
        public final int position;

        public ViewBounds(Rect rect, int position) {
            this.rect = rect;
            this.position = position;
        }
    }
}
