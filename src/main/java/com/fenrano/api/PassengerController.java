/*
 * Adapts a navigation route-service interface onto two collaborators: a NaviManager2 built in the
 * constructor and kept for the object's lifetime, and a NavigationOverlay created by
 * createNaviOverlay and never cleared here. Most calls forward to the overlay and become no-ops or
 * return defaults while it is null. Location and status input goes to the manager, and location
 * callbacks that arrive off the main thread are re-posted to the main looper. setMapView moves
 * touch, compass and scale listeners onto the first SurfaceView child of the map view; the touch
 * and compass listeners turn car following off on user interaction and back on after resetDelayMs.
 * A boolean flag tracks navigation across start, simulate, stop and arrival.
 */
package com.fenrano.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.map.core.base.OnMapScaleChangedListener;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MainThreadChecker;
import com.didi.navi.core.model.NavArrivedEventBackInfo;

import java.util.List;

public class PassengerController implements RouteService3 {

    /**
     * Non-null after construction; the null checks in later methods matter only if a caller
     * reassigns this public field.
     */
    public NaviManager2 naviManager  = null;
    /**
     * Null until createNaviOverlay; nothing here sets it back to null, so removeFromMap leaves the
     * instance in place and hasNaviOverlay stays true.
     */
    public NavigationOverlay naviOverlay = null;
    /**
     * getDidiMap reads the map through this field, so the order of assignment in setMapView
     * decides whether the old or the new map is reached.
     */
    public MapView mapView = null;
    public AttachListener naviListener;
    public ControlledMarker marker;
    /**
     * Number of ACTION_MOVE events since the last ACTION_DOWN, used by touchListener to tell a
     * drag from a tap.
     */
    public int touchCount = 0;
    /**
     * Whether car following was on when the latest interaction turned it off; resetRunnable
     * restores following only when this is true.
     */
    public boolean mapTouched = false;
    /**
     * Bound to the main looper, so posted runnables (location feeds, setMapCenter, resetRunnable)
     * run on the UI thread.
     */
    public final Handler handlerUi = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds before resetRunnable re-enables car following after the last
     * qualifying touch or compass click.
     */
    public int resetDelayMs = 5000;
    public final float screenCenterProportion = 0.5f;//车剧屏幕中心比例
    public boolean boIsNavigation = false;//是否处于导航中
    /**
     * Last nonzero scale level seen; seeded by setMapFollowing and compared against 15 in
     * mapScaleChangeListener to detect crossings.
     */
    public int lastScaleLevel = 0;//上一次的地图等级
    public PassengerController(Context context) {
        this.naviManager = new NaviManager2(context);
        // naviEventListener is declared lower in the class, but as an instance field initializer
        // it is assigned before this constructor body runs, so a non-null listener is passed.
        this.naviManager.setMapListener(naviEventListener);
    }

    @Override
    public void onLocationUpdate(LocationInfo event) {
        if (naviOverlay != null) {
            naviOverlay.setTrafficListener(event);
        }
    }

    @Override
    @MainThread
    public void setCarIcon(BitmapDescriptor2 bitmap) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setCarIcon(bitmap);
        }
    }

    @Override
    public void setRoadSign(String s, int i) {
        if(naviOverlay != null){
            naviOverlay.setRouteColorTexture(s, i);
        }
    }

    @Override
    @MainThread
    public NaviRoute parseRoute(RouteResponse4 naviData) {
        MainThreadChecker.checkMainThread("nav_sdk");

        // Static call, so parsing does not depend on this instance's manager.
        return NaviManager2.parseRoute(naviData);
    }

    @Override
    @MainThread
    public void setNaviTarget(NaviRoute route, boolean isNaviServer) {
        MainThreadChecker.checkMainThread("nav_sdk");

        // The cast means only RouteWrapperImpl routes are accepted; any other NaviRoute
        // implementation throws ClassCastException here.
        naviManager.setRoute(((RouteWrapperImpl) route), isNaviServer);
    }

    @Override
    @MainThread
    public void setDidiOrder(OrderInfo didiOrder) {
        MainThreadChecker.checkMainThread("nav_sdk");

        naviManager.setDidiOrder(didiOrder);
    }

    @Override
    @MainThread
    public void clearNaviRoute() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            // Clearing is done by refreshing the car marker icon on the overlay; no manager call
            // is made.
            naviOverlay.updateCarMarkerIcon();
        }
    }

    @Override
    @MainThread
    public void attachMapView(MapView mapView) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            // Hands the given view to the overlay's detachFromView; setMapView calls this with the
            // outgoing map view before replacing it.
            naviOverlay.detachFromView(mapView);
        }
    }

    public void sendNaviData(byte[] naviData) {
        if (naviManager != null) {
            // Raw route bytes go straight to the manager, without the main-thread check most
            // methods here run.
            naviManager.onRouteBytes(naviData);
        }
    }

    @Override
    @MainThread
    public void setNaviPoints(List<LatLng> trackLines) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.showRoute(trackLines);
        }
    }

    @Override
    public List<DoublePoint> getNaviPoints() {
        if (naviOverlay != null) {
            return naviOverlay.getScreenPoints();
        }
        // Callers get null, not an empty list, when no overlay exists.
        return null;
    }

    @Override
    @MainThread
    public float getRouteDistance(List<LatLng> trackLines) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            // Returns the overlay's computeZoomLevel result for the points.
            return naviOverlay.computeZoomLevel(trackLines);
        }

        return 0;
    }

    private void removeNavigationOverlay() {
        if (naviOverlay == null) {
            return;
        }
        naviOverlay.removeFromMap();
    }

    @Override
    @MainThread
    public void setMapView(MapView mapView) {
        MainThreadChecker.checkMainThread("nav_sdk");

        // The overlay is taken off the map first, while this.mapView still refers to the old view.
        removeNavigationOverlay();
        // detach the touch listener from the surface view of the previous map
        FrameLayout oldMapView = this.mapView;
        // Start index for the child scan of the new view further down; it stays 0 until then.
        int i = 0;
        if (oldMapView != null) {
            int oldChildCount = oldMapView.getChildCount();
            View oldView = null;
            // Finds the first SurfaceView child: a non-SurfaceView child resets oldView to null
            // and a match breaks the loop, so oldView ends null when there is none.
            for (int j = 0; j < oldChildCount; j++) {
                oldView = this.mapView.getChildAt(j);
                if (oldView != null) {
                    if (oldView instanceof SurfaceView) {
                        break;
                    }
                    oldView = null;
                }
            }
            if (oldView != null) {
                oldView.setOnTouchListener(null);
            }
        }
        // Called before this.mapView is reassigned, so this clears the compass listener on the old
        // map, not the new one.
        DidiMap didiMap = getDidiMap();
        if (didiMap != null) {
            didiMap.setOnCompassClickedListener(null);
        }
        // With an overlay present, it receives the old view through attachMapView before the field
        // switches.
        if (this.mapView != null && hasNaviOverlay()) {
            attachMapView(this.mapView);
            this.mapView = null;
        }
        this.mapView = mapView;
        // Passing null detaches from the old view and leaves no listeners installed.
        if (mapView == null) {
            return;
        }
        // attach the touch listener to the surface view of the new map
        int childCount = mapView.getChildCount();
        View view = null;
        // Same first-SurfaceView scan as above, now over the new view's children.
        for (; i < childCount; i++) {
            view = this.mapView.getChildAt(i);
            if (view != null) {
                if (view instanceof SurfaceView) {
                    break;
                }
                view = null;
            }
        }
        // The touch, compass and scale listeners are installed only when a SurfaceView child
        // exists; otherwise the new map gets none of them.
        if (view != null) {
            view.setOnTouchListener(touchListener);
            // this.mapView now holds the new view, so this returns the new map.
            DidiMap newDidiMap = getDidiMap();
            if (newDidiMap != null) {
                newDidiMap.setOnCompassClickedListener(compassClickListener);
                ((DidiMapExt) newDidiMap).a(mapScaleChangeListener);
            }
        }
    }

    @Override
    @MainThread
    public void removeFromMap() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            // Only removes the overlay from the map; the field keeps the instance, and a later
            // createNaviOverlay removes it again before replacing it.
            naviOverlay.removeFromMap();
        }
    }

    @Override
    @MainThread
    public void setRouteWaypoints(NaviRoute naviRoute, List<NaviRoute> routes) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setRoutes(naviRoute, routes);
        }
    }

    @Override
    @MainThread
    public void set3D(boolean is3d) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.set3D(is3d);
        }
    }

    @Override
    @MainThread
    public boolean hasNaviOverlay() {
        MainThreadChecker.checkMainThread("nav_sdk");

        // Serves as the gate in the touch, compass and reset listeners; since it runs the
        // main-thread check, those callers are expected on the main thread.
        return naviOverlay != null;
    }

    @Override
    @MainThread
    public void setRoutePoints(List<LatLng> routePoints) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.zoomToRouteSafely(routePoints);
        }
    }

    @Override
    @MainThread
    public void setRoadNames(List<String> ids) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.removeRoutesById(ids);
        }
    }

    @Override
    @MainThread
    public void createNaviOverlay() {
        MainThreadChecker.checkMainThread("nav_sdk");

        // The replaced overlay is taken off the map before the field is overwritten, so it does
        // not stay drawn.
        if (naviOverlay != null) {
            naviOverlay.removeFromMap();
        }
        naviOverlay = new NavigationOverlay();
        // The new overlay is bound to the same manager instance used by every earlier call, so
        // replacing the overlay does not replace the manager.
        naviOverlay.bindRouteData(naviManager);

        // Margins cached by setNavigationLineMargin while no overlay existed are applied here;
        // hasLineMargin is never reset, so they are reapplied to each new overlay.
        if (hasLineMargin) {
            naviOverlay.setNavigationLineMargin(left, right, top, bottom);
        }

    }

    @Override
    @MainThread
    public void updateDefaultPosition(LatLng latLng, float heading) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            // Same overlay call as moveCarTo, with a fixed duration of 10000.
            naviOverlay.moveCarTo(latLng, heading, 10000);
        }
    }

    @Override
    @MainThread
    public void moveCarTo(LatLng latLng, float heading, int duration) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.moveCarTo(latLng, heading, duration);
        }
    }

    @Override
    @MainThread
    public boolean isPointOnRoute(LatLng latLng) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            // Returns the overlay's isPointOffScreen result for the point.
            return naviOverlay.isPointOffScreen(latLng);
        }

        return false;
    }

    @Override
    @MainThread
    public long getNaviVersionCode() {
        MainThreadChecker.checkMainThread("nav_sdk");

        // The returned value is the manager's current route id.
        return naviManager.getCurrentRouteId();
    }

    @Override
    @MainThread
    public void startNaviOverlay() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviManager != null) {
            // Forwards to markDestinationTime only; the navigating flag is not changed here.
            naviManager.markDestinationTime();
        }
    }

    @Override
    @MainThread
    public void resumeNaviOverlay() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviManager != null) {
            // The manager starts first, then the overlay's navigation state is reset; a missing
            // manager or overlay is logged through NaviStatLogger instead of failing.
            naviManager.startNavi();
            if (naviOverlay != null) {
                naviOverlay.resetNavState();
            } else {
                NaviStatLogger.log("PassengerController:naviOverlay == null");
            }

        } else {
            NaviStatLogger.log("PassengerController:naviManager == null");
        }
        // Set whether or not either branch above ran.
        boIsNavigation = true;
    }

    @Override
    @MainThread
    public void pauseNaviOverlay() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            // Clears the drawn route line; the onArriveDestination handler also calls this.
            naviOverlay.clearRouteLine();
        }
    }

    @Override
    @MainThread
    public void stopNavi() {
        MainThreadChecker.checkMainThread("nav_sdk");

        // The overlay is stopped only when the manager is present; the flag is cleared in every
        // case.
        if (naviManager != null) {
            naviManager.stopNavi();
            if (naviOverlay != null) {
                naviOverlay.stopNavi();
            }
        }
        boIsNavigation = false;

    }

    @Override
    @MainThread
    public void stopSimulateNavi() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviManager != null) {
            naviManager.stopSimulateNavi();
        }
    }

    @Override
    @MainThread
    public void onResume() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.onResume();
        }

    }

    @Override
    @MainThread
    public void zoomToLeftRoute(List<LatLng> routePoints, List<MapElementKey> ids) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.fitRouteSafely(routePoints, false, ids);
        }
    }

    @Override
    @MainThread
    public void setNavigationLineMargin(int left, int right, int top, int bottom) {
        MainThreadChecker.checkMainThread("nav_sdk");

        // With an overlay the margins go straight to it and are not cached; without one they are
        // stored for the next createNaviOverlay. Example: a call with (10, 10, 80, 40) before any
        // overlay sets hasLineMargin and these four fields, and createNaviOverlay then passes them
        // on.
        if (naviOverlay != null) {
            naviOverlay.setNavigationLineMargin(left, right, top, bottom);
        } else {
            hasLineMargin = true;
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }
    }

    @Override
    @MainThread
    public void setNavigationLineWidth(int width) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            // Non-positive widths are ignored, and with no overlay the width is dropped rather
            // than cached.
            if (width > 0) {
                naviOverlay.setNavigationLineWidth(width);
            }
        }
    }

    @Override
    @MainThread
    public void setNaviBarMargin(int l, int t) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setNaviBarPadding(l, t);
        }
    }

    @Override
    @MainThread
    public void setNaviListener(AttachListener listener) {
        MainThreadChecker.checkMainThread("nav_sdk");

        this.naviListener = listener;
    }

    @Override
    @MainThread
    public void setMapCenter(final DidiMap map, final boolean visible) {
        MainThreadChecker.checkMainThread("nav_sdk");

        // Posted even though the caller is already on the main thread, so the map call runs after
        // the current message finishes; the null check happens inside the runnable.
        handlerUi.post(new Runnable() {
            @Override
            public void run() {
                if(map != null){
                    map.y(visible);
                }
            }
        });
    }

    @Override
    @MainThread
    public void isFollowingCar(boolean showCar) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.isCarIconShown(showCar);
        }

    }

    @Override
    @MainThread
    public void setMarkerOvelayVisible(boolean b) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setMarkerOvelayVisible(b);
        }
    }

    @Override
    @MainThread
    public int getNaviBarHight() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            return naviOverlay.getNaviBarHight();
        }
        return 0;
    }

    @Override
    public void setCameraLocked(boolean cameraLocked) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setDrawRouteEnabled(cameraLocked);
        }
    }

    @Override
    public void setCompassVisible(boolean visible) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setAllRoutesVisible(visible);
        }
    }

    @Override
    public void setScaleVisible(boolean showScale) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setRouteHighlight(showScale);
        }
    }

    @Override
    public boolean isSpeechEnabled(String type) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            return naviOverlay.removeRouteIfMatch(type);
        }

        return false;
    }

    @Override
    @MainThread
    public void startSimulateNavi() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviManager != null) {
            // Mirrors resumeNaviOverlay but uses the manager's simulateNavi and logs nothing; the
            // flag is set true regardless.
            naviManager.simulateNavi();
            if (naviOverlay != null) {
                naviOverlay.resetNavState();
            }
        }
        boIsNavigation = true;
    }

    @Override
    @MainThread
    public void beginNavi(String data) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            // Unlike the start paths, the flag is set only when an overlay exists to receive the
            // data.
            naviOverlay.beginNavi(data);
            boIsNavigation = true;
        }
    }

    @Override
    @MainThread
    public void setNaviEventData(ParamsSource paramsSource) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setNaviCallback(paramsSource);
        }
    }

    @Override
    @MainThread
    public void setCarMarkerBitmap(BitmapDescriptor2 bitmap) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setCarMarkerBitmap(bitmap);
        }
    }

    @Override
    @MainThread
    public void setCarVisible(boolean visible) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setNaviBarVisible(visible);
        }
    }

    @Override
    @MainThread
    public void setZoomEnabled(boolean enabled) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setEraseEnabled(enabled);
        }
    }

    @Override
    @MainThread
    public void setRouteVisible(boolean visible) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setCarIconShown(visible);
        }
    }

    @Override
    @MainThread
    public void setDriverPhoneNumber(String number) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviManager != null) {
            naviManager.setDidiDriverPhoneNumber(number);
        }
    }

    @Override
    @MainThread
    public void setMapFollowing(DidiMap map, boolean location) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.addRouteToMap(map, location);
            // Seeds lastScaleLevel from this map, so the first scale change is compared with the
            // level at the time the route was added.
            lastScaleLevel = map.getCurScaleLevel();
        }
    }

    @Override
    @MainThread
    public void placeCarOnMap(DidiMap map, LatLng latLng, float heading) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.placeCarOnMap(map, latLng, heading);
        }
    }

    @Override
    @MainThread
    public void zoomToNaviRoute() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.zoomToNaviRoute();
        }
    }

    @Override
    @MainThread
    public void startNavi() {
        MainThreadChecker.checkMainThread("nav_sdk");

        // Only the manager's route is cleared; boIsNavigation and the overlay are left as they
        // are.
        naviManager.clearRoute();
    }

    @Override
    @MainThread
    public boolean isNaviRouteShown() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            return naviOverlay.isCarOffScreen();
        }
        return false;
    }

    @Override
    @MainThread
    public boolean isFollowingCar() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            return naviOverlay.isCarIconShown();
        }
        return false;
    }

    @Override
    @MainThread
    public boolean isCompassEnabled() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            return naviOverlay.hasNoRoute();
        }
        // Without an overlay this answers true, the opposite of the other boolean queries'
        // default.
        return true;
    }

    @Override
    @MainThread
    public void setRouteColorIndex(int id) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setAnimationDuration2(id);
        }

    }

    @Override
    @MainThread
    public ControlledMarker getCarMarker() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            return naviOverlay.getCarMarker();
        }
        return null;
    }

    @Override
    public LatLng getCarPosition() {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            return naviOverlay.getCarPosition();
        }
        return null;
    }

    @Override
    public void setRouteColor(@ColorInt int color) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setRouteColor(color);
        }
    }

    public String getVersion() {
        // No null or main-thread check; relies on the manager created in the constructor.
        return naviManager.getVersion();
    }

    @Override
    @MainThread
    public void setUseDefaultRes(boolean isDefault) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setUseDefaultRes(isDefault);
        }
    }

    @Override
    @MainThread
    public boolean isNavigating() {
        MainThreadChecker.checkMainThread("nav_sdk");

        return boIsNavigation;
    }

    @Override
    @MainThread
    public void arriveDestination() {
        MainThreadChecker.checkMainThread("nav_sdk");

        naviManager.arriveDestination();
    }

    @Override
    @MainThread
    public void setMapListener(DidiMap.q listener) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            naviOverlay.setMapListener(listener);
        }
    }

    @Override
    @MainThread
    public void setTrafficData(TrafficData trafficData) {
        MainThreadChecker.checkMainThread("nav_sdk");

        // Null input is ignored entirely.
        if(trafficData == null) return;
        // Lane events go to the manager on every call; raw bytes reach the map only when useCache
        // is set.
        updateTrafficEvents(trafficData);
        if (trafficData.useCache) {
            if (trafficData.rawBytes == null) {
                // A null rawBytes is logged as size 0 but still forwarded as null to
                // setTrafficEventData.
                HWLog.i("keepnv", "PassengerController_V2 TrafficEvent setTrafficData 调用 size = 0");
            } else {
                HWLog.i("keepnv", "PassengerController_V2 TrafficEvent setTrafficData 调用 size = " + trafficData.rawBytes.length);
            }
            setTrafficEventData(trafficData.rawBytes);
        }
    }

    @Override
    public void setTrafficEventData(byte[] trafficRawBytes){
        // A no-op when no map view or map is attached.
        DidiMap didiMap = getDidiMap();
        if (didiMap != null) {
            didiMap.setTrafficEventData(trafficRawBytes);
        }
    }

    public void setTtsListener(TtsListener listener) {
        naviManager.setTtsListener(listener);
    }

    @Override
    public void onCarPositionChanged(final LatLng position, final int index, final int offset, final float heading) {
        if (naviManager != null) {
            // Compares thread ids to decide whether the feed can run now or must be posted to
            // handlerUi; both paths log and call feedLocation with the same arguments, so the
            // manager receives these locations on the main thread.
            if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
                HWLog.i("passengerController", "onLocationChanged : " + position + " ,index=" + index + ",offset=" + offset);
                naviManager.feedLocation(position, index, offset, heading);
            } else {
                handlerUi.post(new Runnable() {
                    @Override
                    public void run() {
                        HWLog.i("passengerController", "onLocationChanged : " + position + " ,index=" + index + ",offset=" + offset);
                        naviManager.feedLocation(position, index, offset, heading);
                    }
                });
            }
        }
    }

    @Override
    public void onLocationChanged(final LocationInfo info, final int index, final String match) {
        if (naviManager != null) {
            // Same thread dispatch as onCarPositionChanged, here for LocationInfo updates with the
            // match string.
            if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
                HWLog.i("passengerController", "onLocationChanged : " + info);
                naviManager.onLocationChanged(info, index, match);
            } else {
                handlerUi.post(new Runnable() {
                    @Override
                    public void run() {
                        HWLog.i("passengerController", "onLocationChanged : " + info);
                        naviManager.onLocationChanged(info, index, match);
                    }
                });
            }
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        // Passed through on the caller's thread, without re-posting or a main-thread check.
        naviManager.onStatusUpdate(s, i, s1);
    }

    @Override
    @MainThread
    public float getRouteLength(List<LatLng> routePoints, List<MapElementKey> ids) {
        MainThreadChecker.checkMainThread("nav_sdk");

        if (naviOverlay != null) {
            // Returns the overlay's computeZoomLevelWithList result.
            return naviOverlay.computeZoomLevelWithList(routePoints, ids);
        }

        return 0.0f;
    }

    private DidiMap getDidiMap() {
        // A map view whose getMap returns null yields null here, so callers need no separate view
        // check.
        if (mapView != null && mapView.getMap() != null) {
            return mapView.getMap();
        }
        return null;
    }

    /**
     * Registered with the manager in the constructor; its callbacks call back into this
     * controller.
     */
    public NavigationListener naviEventListener = new NavigationListenerAdapter() {

        @Override
        public void onArriveDestination(NavArrivedEventBackInfo arg0) {
            final DidiMap map = getDidiMap();
            // Screen center proportion resets to 0.5 on both axes unless
            // NavigationConstants.mapMode is 2.
            if (map != null && NavigationConstants.mapMode != 2) {
                //重置屏幕的比例为中心
                map.setMapScreenCenterProportion(screenCenterProportion, screenCenterProportion);
            }

            // The flag is cleared first, then arriveDestination informs the manager and
            // pauseNaviOverlay clears the route line; both run the main-thread check, so this
            // callback is expected on the main thread.
            boIsNavigation = false;
            arriveDestination();
            pauseNaviOverlay();
        }

        @Override
        public void onUpdateMapView(String s, NavigationAttachResult naviAttach, RouteIntersection intersection) {
            if (naviListener != null) {
                // Attach results are forwarded only once setNaviListener has supplied a listener.
                naviListener.onAttachResult(naviAttach);
            }
        }

    };

    /**
     * Margins cached by setNavigationLineMargin while no overlay exists.
     */
    public int left = 0;
    public int right = 0;
    public int top = 0;
    public int bottom = 0;
    public boolean hasLineMargin = false;

    private void updateTrafficEvents(@NonNull TrafficData trafficData) {
        if (naviManager != null && trafficData != null) {
            // Does nothing when the manager field is null.
            naviManager.updateLanes(trafficData.events);
        }
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // ACTION_DOWN starts a new gesture at zero and each ACTION_MOVE adds one; other
            // actions leave the count as it is.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                touchCount = 0;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                touchCount++;
            }

            // Fires from the third move on, and again on every later event of the gesture,
            // including ACTION_UP, while the count stays above 2. Example: DOWN gives 0, MOVE 1,
            // MOVE 2, MOVE 3 triggers; UP keeps 3 and triggers again.
            if (touchCount > 2 && hasNaviOverlay()) {
                // Captures the following state before turning it off; each trigger overwrites it.
                mapTouched = isFollowingCar();
                setFollowCar(false);
                // Removing before posting keeps a single pending reset, so following returns
                // resetDelayMs after the last qualifying event.
                handlerUi.removeCallbacks(resetRunnable);
                handlerUi.postDelayed(resetRunnable, resetDelayMs);
            }
            // Returning false leaves the event unconsumed, so the map view still handles the
            // gesture.
            return false;
        }
    };

    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing is restored if no overlay exists or following was off at the latest
            // interaction.
            if (!hasNaviOverlay()) {
                return;
            }

            if (!mapTouched) {
                return;
            }

            setFollowCar(true);

        }
    };

    /**
     * Installed via setOnCompassClickedListener in setMapView; when its callback runs with an
     * overlay present, it repeats the disable-then-reschedule steps of the touch listener.
     */
    public DidiMap.h compassClickListener = new DidiMap.h() {

        @Override
        public void sg() {
            if (hasNaviOverlay()) {
                mapTouched = isFollowingCar();
                setFollowCar(false);
                handlerUi.removeCallbacks(resetRunnable);
                handlerUi.postDelayed(resetRunnable, resetDelayMs);
            }
        }
    };

    public final OnMapScaleChangedListener mapScaleChangeListener = new OnMapScaleChangedListener() {
        @Override
        public void onScaleChanged(ScaleChangedType type) {
            DidiMap didiMap = getDidiMap();
            if (didiMap != null) {
                int scale = didiMap.getCurScaleLevel();
                // Only SCALE_CHANGED events are acted on, and only when the overlay enables the
                // scale marker toggle.
                if (type == ScaleChangedType.SCALE_CHANGED) {
                    if (naviOverlay != null && naviOverlay.isScaleMarkerToggleEnabled()) {
                        // Level 0 and repeats of the last level are ignored. Dropping below 15
                        // from 15 or above calls removeMarkers; rising to 15 or above from below
                        // calls updateMarkersVisibility. Example: 16 to 14 removes markers, 14 to
                        // 13 does nothing, 13 to 15 updates visibility.
                        if (scale != 0 && lastScaleLevel != scale) {
                            if (scale < 15) {
                                if (lastScaleLevel >= 15) {
                                    naviOverlay.removeMarkers();
                                }
                            } else {
                                if (lastScaleLevel < 15) {
                                    naviOverlay.updateMarkersVisibility();
                                }
                            }
                            // Updated on every accepted change, not only on crossings, so the next
                            // comparison uses the latest level.
                            lastScaleLevel = scale;
                        }
                    }
                }
            }
        }
    };

    /**
     * Follow mode is expressed through the overlay's setCompassShown; a no-op without an overlay,
     * with no main-thread check of its own.
     */
    public void setFollowCar(boolean follow) {
        if (naviOverlay != null) {
            naviOverlay.setCompassShown(follow);
        }
    }
}
