/*
 * Wraps an inner map object behind this package's own model types and listener interfaces, using
 * Converter for camera, coordinate and POI values and OverlayProxy to build overlays. Each marker
 * from addMarker is unwrapped to its inner ControlledMarker, which gets click forwarders that
 * report the outer Marker instead. Each marker is also kept in a registry so a later
 * setInfoWindowAdapter can rebuild the info window of every live marker. The marker click and
 * info-window click listeners live in fields that the forwarders read at event time, so listeners
 * set after markers exist still receive their events.
 */
package com.fenrano.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.didi.map.core.element.BaseClickBubbleParam;
import com.didi.map.core.element.MapExtendIcon;
import com.didi.map.core.element.VioParkContent;
import com.didi.map.outer.map.DMarker;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.fenrano.api.CameraPosition3;
import com.fenrano.api.ControlledMarker;
import com.fenrano.api.InnerPoiClickListener;
import com.fenrano.api.MapGestureDelegate;
import com.fenrano.api.PoiAnnotation;
import com.fenrano.api.TrafficEventInfo2;
import com.fenrano.api.maps.model.CameraPosition;
import com.fenrano.api.maps.model.CameraUpdate;
import com.fenrano.api.maps.model.Circle;
import com.fenrano.api.maps.model.CircleOptions;
import com.fenrano.api.maps.model.HeatOverlay;
import com.fenrano.api.maps.model.HeatOverlayOptions;
import com.fenrano.api.maps.model.Marker;
import com.fenrano.api.maps.model.MarkerOptions;
import com.fenrano.api.maps.model.Poi;
import com.fenrano.api.maps.model.Polygon;
import com.fenrano.api.maps.model.PolygonOptions;
import com.fenrano.api.maps.model.Polyline;
import com.fenrano.api.maps.model.PolylineOptions;

import java.util.concurrent.ConcurrentHashMap;

public final class DiMap {

    /**
     * Inner map that every call is forwarded to; getDidiMap hands out the same instance.
     */
    public final DidiMap map;
    /**
     * Shared adapter given to markers when addMarker creates them; it is null until
     * setInfoWindowAdapter runs, and in that case new markers keep whatever adapter they were
     * built with.
     */
    public InfoWindowAdapter singleMarkerInfoWindowAdapter = null;
    /**
     * Created on the first getUiSettings call and then reused.
     */
    public UiSettings uiSettings;
    /**
     * The one gesture delegate this wrapper registers with the inner map; later listeners replace
     * its target instead of adding another delegate.
     */
    public MapGestureDelegate gestureListenerWrap;
    public final Context context;
    /**
     * Registry from each inner marker to the outer Marker that wraps it; addMarker fills it and
     * markerRemovedListener empties it. Because it is a ConcurrentHashMap, the loop in
     * setInfoWindowAdapter does not throw ConcurrentModificationException if an entry is removed
     * during iteration.
     */
    public final ConcurrentHashMap<ControlledMarker, com.fenrano.api.maps.model.Marker> infoWindowChangedListener = new ConcurrentHashMap<>();
    /**
     * One listener instance is shared by all markers; when a marker is removed, it drops that
     * marker's registry entry so the adapter loop skips it.
     */
    public final DidiMap.OnMarkerRemovedListener markerRemovedListener = new DidiMap.OnMarkerRemovedListener() {
        @Override
        public void onMarkerRemoved(ControlledMarker removedMarker) {
            infoWindowChangedListener.remove(removedMarker);
        }
    };

    /**
     * Starts with the unique-info-window flag off; only setInfoWindowAdapter turns it on.
     */
    public DiMap(DidiMap map, Context context) {
        this.map = map;
        this.map.setInfoWindowUnique(false);
        this.context = context;
    }

    /**
     * Circles, heat overlays, polygons and polylines are built by OverlayProxy from this wrapper
     * and its context, with no registration here.
     */
    public Circle addCircle(CircleOptions options) {
        return com.fenrano.api.maps.model.OverlayProxy.addCircle(this, this.context, options);
    }

    public HeatOverlay addHeatOverlay(HeatOverlayOptions options) {
        return com.fenrano.api.maps.model.OverlayProxy.addHeatOverlay(this, this.context, options);
    }

    /**
     * Steps run in this order: create through OverlayProxy, unwrap the inner marker, install the
     * click forwarders, apply the shared adapter if one is set, then register the marker so later
     * adapter changes reach it.
     */
    public Marker addMarker(MarkerOptions options) {
        final com.fenrano.api.maps.model.Marker marker = com.fenrano.api.maps.model.OverlayProxy.addMarker(this, this.context, options);
        ControlledMarker controlledMarker = com.fenrano.api.maps.model.MarkerBridge.unwrap(marker);
        controlledMarker.setInfoClickListener(new DidiMap.MarkerInfoWindowClickListener() {
            @Override
            public void onMarkerInfoWindowClick(ControlledMarker clickedMarker) {
                // The field is read when the click happens, not when the marker is added; if no
                // listener is set, the click is dropped.
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }

            // This DMarker overload casts the marker and sends it down the same path as the
            // ControlledMarker overload, so both report the outer marker.
            @Override
            public void onInfoWindowClick(DMarker clickedMarker) {
                this.onMarkerInfoWindowClick((ControlledMarker) clickedMarker);
            }

            // The info-window bounds passed here are ignored.
            @Override
            public void onInfoWindowClickLocation(int left, int top, int right, int bottom) {
            }
        });
        // 配置点击事件透传
        controlledMarker.setOnClickListener(new DidiMap.MarkerClickListener() {
            @Override
            public boolean onMarkerClick(ControlledMarker clickedMarker) {
                // The outer listener's return value is passed back to the inner map unchanged;
                // with no listener the result is false.
                if (markerClickListener != null) {
                    return markerClickListener.onMarkerClick(marker);
                }
                return false;
            }
        });
        // 配置全局 info window adapter
        if (singleMarkerInfoWindowAdapter != null) {
            // Covers only markers added after an adapter was set; markers added earlier get it
            // through the loop in setInfoWindowAdapter.
            marker.setInfoWindowAdapter(singleMarkerInfoWindowAdapter);
        }
        // 透传 infoWindow 变更
        ControlledMarker removableMarker = com.fenrano.api.maps.model.MarkerBridge.unwrap(marker);
        // The registry key is the inner marker, because the removal callback reports the inner
        // marker and uses it to find the entry.
        removableMarker.setRemoveListener(markerRemovedListener);
        infoWindowChangedListener.put(removableMarker, marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        return com.fenrano.api.maps.model.OverlayProxy.addPolygon(this, this.context, options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return com.fenrano.api.maps.model.OverlayProxy.addPolyline(this, this.context, options);
    }

    /**
     * Each CameraUpdate is converted to the inner type on every call; all three animateCamera
     * overloads and moveCamera share this conversion.
     */
    public void animateCamera(CameraUpdate update) {
        this.map.animateCamera(Converter.convertToDidiCameraUpdate(update));
    }

    public void clear() {
        this.map.clear();
    }

    public CameraPosition getCameraPosition() {
        return Converter.convertFromDidiCameraPosition(this.map.getCameraPosition());
    }

    /**
     * A fixed string that does not depend on the wrapped map.
     */
    public String getVersion() {
        return "1.0.0";
    }

    public int getHeight() {
        return this.map.getHeight();
    }

    public Rect getMapPadding() {
        return this.map.getMapPadding();
    }

    public float getMaxZoomLevel() {
        return this.map.getMaxZoomLevel();
    }

    public float getMinZoomLevel() {
        return this.map.getMinZoomLevel();
    }

    public Projection getProjection() {
        // Each call builds a new Projection wrapper around the inner projection it gets at that
        // moment.
        return new Projection(map.getProjection());
    }

    public float getScreenCenterX() {
        return this.map.getScreenCenterX();
    }

    public float getScreenCenterY() {
        return this.map.getScreenCenterY();
    }

    public void getScreenShot(Handler handler, Bitmap.Config config) {
        this.map.getScreenShot(handler, config);
    }

    public UiSettings getUiSettings() {
        // The first call also disables the my-location button, since the UiSettings constructor
        // does that.
        if (this.uiSettings == null){
            uiSettings = new UiSettings(map.getUiSettings(), map);
        }

        return this.uiSettings;
    }

    public int getWidth() {
        return this.map.getWidth();
    }

    public boolean isDestroyed() {
        return this.map.isDestroyed();
    }

    public DidiMap getDidiMap(){
        return this.map;
    }

    public void moveCamera(CameraUpdate update) {
        this.map.moveCamera(Converter.convertToDidiCameraUpdate(update));
    }

    /**
     * This and the other lifecycle methods forward unchanged; this wrapper keeps no lifecycle
     * state of its own.
     */
    public void onDestroy() {
        this.map.onDestroy();
    }

    public void onPause() {
        this.map.onPause();
    }

    public void onRestart() {
        this.map.onRestart();
    }

    public void onResume() {
        this.map.onResume();
    }

    public void onStart() {
        this.map.onStart();
    }

    public void onStop() {
        this.map.onStop();
    }

    public void setCompassExtraPadding(int padding) {
        this.map.setCompassExtraPadding(padding);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        // Sets the unique-info-window flag and stores the adapter, so markers added later get it
        // in addMarker.
        map.setInfoWindowUnique(true);
        this.singleMarkerInfoWindowAdapter = adapter;
        for (ControlledMarker marker : infoWindowChangedListener.keySet()) {
            // The entry may have been removed since keySet was read, so a null value is skipped.
            com.fenrano.api.maps.model.Marker originMarker = infoWindowChangedListener.get(marker);
            if (originMarker != null) {
                // Each outer marker builds its own inner adapter from the shared one, so the inner
                // marker gets an adapter that already knows which outer marker to pass to
                // getInfoWindow.
                marker.setWindowAdapter(originMarker.createInnerInfoWindowAdapter(singleMarkerInfoWindowAdapter));
            }
        }
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        this.map.setMapPadding(left, top, right, bottom);
    }

    public void setMapScreenCenterProportion(float xProportion, float yProportion) {
        this.map.setMapScreenCenterProportion(xProportion, yProportion);
    }

    public void setModDark(boolean enabled) {
        this.map.setModDark(enabled);
    }

    public void setModNav(boolean enabled) {
        this.map.setModNav(enabled);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        // Each call installs a new wrapper that replaces the previous listener; with a null
        // listener, camera changes are received and ignored.
        this.map.setOnCameraChangeListener(new DidiMap.CameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition3 currentCameraPosition3) {
                if (listener != null) {
                    listener.onChange(Converter.convertFromDidiCameraPosition(currentCameraPosition3));
                }
            }
        });
    }

    /**
     * Read at click time by the forwarders that addMarker installs.
     */
    public OnInfoWindowClickListener infoWindowClickListener;
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(final OnMapClickListener listener) {
        this.map.setOnMapClickListener(new DidiMap.MapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The listener is captured once; each inner LatLng is converted before it is
                // delivered.
                listener.onMapClick(Converter.convertFromDidiLatLng(latLng));
            }
        });
    }

    public void setOnMapGestureListener(OnMapGestureListener listener) {
        // On the first call a delegate is created and registered; later calls only swap its
        // target, so the inner map never gets a second delegate from this wrapper.
        if (gestureListenerWrap == null) {
            gestureListenerWrap = new MapGestureDelegate();
            gestureListenerWrap.setListener(listener);
            this.map.addMapGestureListener(gestureListenerWrap);
        } else {
            gestureListenerWrap.setListener(listener);
        }
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        this.map.setOnMapLoadedCallback(new DidiMap.MapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMapLongClickListener(final OnMapLongClickListener listener) {
        this.map.setOnMapLongClickListener(new DidiMap.MapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                listener.onMapLongClick(Converter.convertFromDidiLatLng(latLng));
            }
        });
    }

    /**
     * Read at click time by the forwarders that addMarker installs; its return value becomes the
     * inner click result.
     */
    public OnMarkerClickListener markerClickListener;
    public void setOnMarkerClickListener(OnMarkerClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }

    public void setOnPOIClickListener(final OnPOIClickListener listener) {
        // Only POI taps reach the caller, converted to Poi; bubble, traffic event, extend icon,
        // vio park and text taps are ignored.
        this.map.setPoiClickListener(new InnerPoiClickListener() {
            @Override
            public void onBubbleClick(BaseClickBubbleParam p) {

            }

            @Override
            public void onPoiClick(PoiAnnotation p) {
                listener.onPOIClicked(Converter.convertFromDidiAnnotation(p));
            }

            @Override
            public void onTrafficEventClick(TrafficEventInfo2 trafficEventInfo2) {

            }

            @Override
            public void onExtendIconClick(MapExtendIcon mapExtendIcon) {

            }

            @Override
            public void onVioParkClick(VioParkContent vioParkContent) {

            }

            @Override
            public void onTextClick(String text) {

            }
        });
    }

    public void setTrafficEnabled(boolean enabled) {
        this.map.setTrafficEnabled(enabled);
    }

    public void stopAnimation() {
        this.map.stopAnimation();
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        // A null callback is allowed; the animation still runs and both outcomes are ignored.
        this.map.animateCamera(Converter.convertToDidiCameraUpdate(update), new DidiMap.AnimationCallback() {
            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public void setCompassExtraPadding(int extraPaddingX, int extraPaddingY) {
        this.map.setCompassExtraPadding(extraPaddingX, extraPaddingY);
    }

    public void animateCamera(CameraUpdate update, long duration, CancelableCallback callback) {
        // The duration is passed through unchanged to the inner map.
        this.map.animateCamera(Converter.convertToDidiCameraUpdate(update), duration, new DidiMap.AnimationCallback() {
            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public interface OnCameraChangeListener {
        void onChange(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(com.fenrano.api.maps.model.LatLng latLng);
    }

    /**
     * The delegate created in setOnMapGestureListener calls these methods with the screen position
     * of each gesture.
     */
    public interface OnMapGestureListener {
        boolean onDoubleTap(float x, float y);

        boolean onDown(float x, float y);

        boolean onFling(float x, float y);

        boolean onLongPress(float x, float y);

        void onMapStable();

        boolean onScroll(float x, float y);

        boolean onSingleTap(float x, float y);

        boolean onUp(float x, float y);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(com.fenrano.api.maps.model.LatLng latLng);
    }

    /**
     * The boolean returned here becomes the inner marker click result through the forwarder in
     * addMarker.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPOIClickListener {
        void onPOIClicked(Poi poi);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline, com.fenrano.api.maps.model.LatLng coord);
    }

    public interface CancelableCallback {
        void onCancel();
        void onFinish();
    }

    /**
     * This adapter is applied to every marker through setInfoWindowAdapter, and each marker's
     * getInfoWindow call passes its own outer Marker.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }

    public interface MultiPositionInfoWindowLocatorAdapter {
        View getInfoContents();
        View[] getInfoWindow();
        View[] getOverturnInfoWindow();
    }
}
