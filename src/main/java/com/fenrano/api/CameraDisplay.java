/*
 * Shows camera markers on a map for lists of NavigationCameraDescriptor entries and keeps markers
 * of the same bubbleType from covering each other. updateCameras picks an icon file from eyeType
 * and speed, builds or reuses a cached bitmap, adds a map marker anchored by the assigned
 * direction, and records the descriptor and marker pair in cameraMarkers. The map-stable gesture
 * callback, and the camera-change and scale callbacks once registered, call refreshMarkers.
 * refreshMarkers first hides later markers that overlap an earlier visible one, then shows hidden
 * markers that no visible lower-groupId marker covers. Each listener has a flag-guarded add/remove
 * pair. onDestroy removes all markers, clears both lists, unregisters the listeners and empties
 * the bitmap cache.
 */
package com.fenrano.api;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.core.base.OnMapScaleChangedListener;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.MapGestureListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraDisplay implements RouteLayer {

    public static final String TAG = "CameraDisplay";

    /**
     * Entries in insertion order; the hide pass lets earlier entries win, so this order decides
     * which overlapping marker stays visible. It is a plain ArrayList with no locking.
     */
    public final List<CameraMarker> cameraMarkers;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that built this
     * object; used only for delayed marker removal.
     */
    public final Handler uiHandler;
    /**
     * Supplies the map and the animating flag; while null, getDidiMap returns null, so marker
     * creation, bitmap loading and listener registration do nothing.
     */
    public NaviMapController navigationOverlay;

    /**
     * Gates refreshMarkers and the scale callback; changed only through setOverlayVisible.
     */
    public boolean visible = false;

    public boolean scaleListenerAdded = false;

    /**
     * Markers from outside this class that bubbleType 1 camera markers must not cover;
     * copy-on-write so isOverlappingExtra can iterate while entries are added or removed.
     */
    public List<ControlledMarker> extraMarkers;

    /**
     * Built with a max size of 10 and the default per-entry size of 1, so it holds at most ten
     * bitmaps; keys come from getCachedBitmap.
     */
    public LruCache<String, Bitmap> mCacheBitmap;

    /**
     * Loaded lazily; if loading fails it stays null and the next call tries again.
     */
    public Bitmap bubbleBitmap;

    public Bitmap bubbleBitmapRight;

    public boolean gestureListenerAdded;
    public boolean cameraListenerAdded;

    public boolean bubbleEnabled;

    /**
     * Last nonzero camera values seen, starting at 0; a refresh runs only when a value differs
     * from these.
     */
    public float lastZoom;
    public float lastBearing;
    public float lastTilt;

    /**
     * Re-runs overlap resolution once the map stops moving.
     */
    public final MapGestureCallback mapGestureListener = new MapGestureListenerAdapter() {
        @Override
        public void onMapStable() {
            refreshMarkers();
        }
    };

    /**
     * At most one refresh per callback: zoom is checked first, then bearing, then tilt, and zero
     * values are ignored. Example: lastZoom 15, lastBearing 0, new zoom 16 with bearing 30 records
     * only the zoom; a later callback with the same values then records bearing 30 and refreshes
     * again.
     */
    public final DidiMap.OnCameraChangeListener cameraChangeListener = new DidiMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            float zoom = cameraPosition.zoom;
            float direction = cameraPosition.bearing;
            float tilt = cameraPosition.tilt;
            if (lastZoom != zoom && zoom != 0) {
                lastZoom = zoom;
                refreshOverlay();
            } else if (lastBearing != direction && direction != 0) {
                lastBearing = direction;
                refreshOverlay();
            } else if (lastTilt != tilt && tilt != 0) {
                lastTilt = tilt;
                refreshOverlay();
            }
        }
    };

    /**
     * Reads the current zoom from the map instead of using type, and shares lastZoom with
     * cameraChangeListener, so a zoom already recorded there does not trigger a second refresh
     * here.
     */
    public final OnMapScaleChangedListener mapScaleChangeListener = new OnMapScaleChangedListener() {
        @Override
        public void onScaleChanged(ScaleChangedType type) {
            if (visible == false) {
                return;
            }
            DidiMap map = getDidiMap();
            if (map != null) {
                CameraPosition cameraPosition = map.getCameraPosition();
                float newZoom = cameraPosition.zoom;
                if (newZoom != 0.0f && lastZoom != newZoom) {
                    lastZoom = newZoom;
                    refreshMarkers();
                }
            }
        }
    };

    private Bitmap getBubbleBitmap() {
        if (bubbleBitmap == null) {
            bubbleBitmap = loadBitmapFromResource("camera_bubble_bg.png");
        }
        return bubbleBitmap;
    }

    private Bitmap getBubbleBitmapRight() {
        if (bubbleBitmapRight == null) {
            bubbleBitmapRight = loadBitmapFromResource("camera_bubble_bg_right.png");
        }
        return bubbleBitmapRight;
    }

    /**
     * Loads the asset with the map view's context, then rescales it with DensityUtil2. Returns
     * null when there is no map or when anything is thrown, and callers treat null as no marker.
     */
    private Bitmap loadBitmapFromResource(String bitmapSource) {
        DidiMap map = getDidiMap();
        if (map == null) {
            return null;
        }

        try {
            Bitmap originBitmap = GeoUtils2.loadBitmap(map.getMapView().getContext(), bitmapSource, true);
            Bitmap ret = DensityUtil2.adaptFromXhResource(originBitmap);
            return ret;
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * The direction here is the bitmap direction from createMarker, not the descriptor's: 0
     * selects camera_bubble_bg.png and any other value selects camera_bubble_bg_right.png, with
     * the icon combined on top.
     */
    private Bitmap combineBubble(String iconName, int direction) {

        return BitmapUtil.combineBitmap(direction == 0 ? getBubbleBitmap() : getBubbleBitmapRight(),
                loadBitmapFromResource(iconName));

    }

    private Bitmap loadCameraBitmap(String iconName) {
        return loadBitmapFromResource(iconName);

    }

    /**
     * Returns null when the descriptor, icon name, map or bitmap is missing. Initial visibility
     * follows navigationOverlay.isAnimating, not the visible field.
     */
    private ControlledMarker createMarker(NavigationCameraDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        int bubbleType = descriptor.bubbleType;
        int direction = descriptor.direction;
        String iconName = bubbleType == 0 ? selectIconName(descriptor) : selectSpeedIconName(descriptor);
        // Written back before the map check, so the descriptor keeps the icon name even when no
        // marker is created.
        descriptor.fileName = iconName;
        DidiMap map = getDidiMap();

        if (iconName == null || map == null) {
            return null;
        }
        Bitmap bitmap;
        float anchorY = 1.0f;
        float anchorX = 0.5f;
        int gravity = 13;
        switch (direction) {
            // Anchoring at the bottom-right corner (x 1, y 1) places the image left of the point;
            // this case also asks for the right-side bubble background.
            case 1: //left
                bitmap = getCachedBitmap(bubbleType, iconName, 1);
                anchorX = 1.0f;
                break;
            // Anchoring at the bottom-left corner places the image right of the point.
            case 2: //right
                bitmap = getCachedBitmap(bubbleType, iconName, 0);
                anchorX = 0.0f;
                break;
            // Centred on the point, which covers direction 0, the value assignDirection gives
            // bubbleType 1.
            default: //center
                bitmap = getCachedBitmap(bubbleType, iconName, 0);
                anchorY = 0.5f;
                gravity = 1;
                break;
        }
        if (bitmap == null) {
            return null;
        }

        MarkerOptions2 markerOptions = new MarkerOptions2()
                .anchor(anchorX, anchorY)
                .visible(isOverlayActive())
                .icon(BitmapDescriptorFactory2.fromBitmap(bitmap, false))
                .gravity(gravity)
                .position(descriptor.mapPoint)
                .clickable(true)
                .draggable(true);
        ControlledMarker marker = map.addMarker(markerOptions);
        if (marker != null) {
            marker.setInfoWindowEnable(false);
            // The tooltip carries the icon file name.
            marker.setTooltip(iconName);
            marker.setVisible(isOverlayActive());
        }
        return marker;
    }

    @Override
    public void addExtraMarker(ControlledMarker marker) {
        if (marker != null) {
            extraMarkers.add(marker);
        }
    }

    @Override
    public void removeExtraMarker(ControlledMarker marker) {
        // List.remove(Object) drops only the first equal entry.
        if (marker != null) {
            extraMarkers.remove(marker);
        }
    }

    /**
     * Used for bubbleType other than 0. For eyeType 3 or 4, a positive multiple of 5 picks a
     * numbered file: speed 60 gives camera_speed_icon_60.png, while 62 or 0 gives
     * camera_speed_icon_none.png. Every other eyeType gets camera_icon_default.png.
     */
    private String selectSpeedIconName(NavigationCameraDescriptor descriptor) {
        String iconName;
        int eyeType = descriptor.eyeType;
        switch (eyeType) {
            case 3:
            case 4:
                int speed = descriptor.speed;
                iconName = speed > 0 && speed % 5 == 0 ?
                        "camera_speed_icon_" + descriptor.speed + ".png" : "camera_speed_icon_none.png";
                break;
            default:
                iconName = "camera_icon_default.png";
        }
        return iconName;
    }

    /**
     * Same speed rule as selectSpeedIconName, but with the camera_speed_ prefix. Example: speed 80
     * gives camera_speed_80.png. eyeType values not listed, such as 2, fall to the default icon.
     */
    private String selectIconName(NavigationCameraDescriptor descriptor) {
        String iconName;
        int eyeType = descriptor.eyeType;
        switch (eyeType) {
            case 1: //红绿灯
                iconName = "camera_red_light.png";
                break;
            case 3: //测速
            case 4: //测速
                int speed = descriptor.speed;
                iconName = speed > 0 && speed % 5 == 0 ?
                        "camera_speed_" + descriptor.speed + ".png" : "camera_speed_none.png";
                break;
            case 5: //公交车
                iconName = "camera_bus.png";
                break;
            case 6:
                iconName = "camera_single.png";
                break;
            case 7:
                iconName = "camera_emergency.png"; //应急车道
                break;
            case 8:
                iconName = "camera_none_motor_way.png"; //禁止机动车
                break;
            default: //监控
                iconName = "camera_default.png";
                break;
        }
        return iconName;
    }

    /**
     * The 500 ms fade matches the delay removeMarker waits before removing the marker.
     */
    private void markerAnimationOut(ControlledMarker cameraMarker) {
        if (cameraMarker == null)
            return;

        AlphaAnimation2 animation2 = new AlphaAnimation2(1.0f, 0);
        animation2.setDuration(500);
        cameraMarker.applyAnimation(animation2);
        cameraMarker.playAnimation();

    }

    /**
     * Hiding runs before showing, so the show pass tests against the visibility left by the hide
     * pass.
     */
    private void refreshMarkers() {
        if (!visible) {
            return;
        }
        hideOverlappingMarkers();
        showNonOverlappingMarkers();
    }

    private boolean isOverlayActive() {
        if (navigationOverlay != null) {
            return navigationOverlay.isAnimating();
        }
        return false;
    }

    /**
     * Pairwise pass over the list. A visible bubbleType 1 marker that overlaps a visible extra
     * marker is hidden and skips comparison. Otherwise each later visible marker of the same
     * bubbleType and a different groupId that overlaps it is hidden. Example: A (group 1), B
     * (group 2) and C (group 1) all overlap; A hides B, C shares A's group and stays, and B, now
     * hidden, is never compared with C.
     */
    private void hideOverlappingMarkers() {
        for (int i = 0; i < cameraMarkers.size(); i++) {
            CameraMarker cameraMarker = cameraMarkers.get(i);
            if (cameraMarker == null) {
                continue;
            }
            NavigationCameraDescriptor camera = cameraMarker.camera;
            int bubbleType = camera.bubbleType;
            int groupId = camera.groupId;

            ControlledMarker marker1 = cameraMarker.marker;
            if (marker1 == null) {
                continue;
            }
            if (!marker1.isVisible()) {
                continue;
            }

            if (bubbleType == 1 && isOverlappingExtra(marker1)) {
                marker1.setVisible(false);
                continue;
            }
            // Starting at i + 1 checks each pair once and never hides an earlier entry.
            for (int j = i + 1; j < cameraMarkers.size(); j++) {
                CameraMarker cameraMarker2 = cameraMarkers.get(j);
                if (cameraMarker2 == null) {
                    continue;
                }
                NavigationCameraDescriptor camera2 = cameraMarker2.camera;
                if (camera2.bubbleType != bubbleType) {
                    continue;
                }

                if (groupId == camera2.groupId) {
                    continue;
                }
                ControlledMarker marker2 = cameraMarker2.marker;
                if (marker2 == null) {
                    continue;
                }
                if (!marker2.isVisible()) {
                    continue;
                }
                if (overlaps(marker1, marker2)) {
                    marker2.setVisible(false);
                }
            }
        }
    }

    /**
     * Invisible and null extra markers are ignored; returns on the first overlap.
     */
    private boolean isOverlappingExtra(ControlledMarker marker) {
        if (extraMarkers == null) {
            return false;
        }
        for (ControlledMarker extraMarker : extraMarkers) {
            if (extraMarker == null || !extraMarker.isVisible()) {
                continue;
            }
            if (overlaps(marker, extraMarker)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Re-shows a hidden marker unless a visible marker of the same bubbleType overlaps it with a
     * strictly smaller groupId. Equal groups do not block, and the marker itself is skipped
     * because it is hidden. Example: hidden B (group 2) over visible A (group 1) stays hidden;
     * with A in group 3 it is shown, and the next hide pass settles the overlap by list order.
     */
    private void showNonOverlappingMarkers() {
        for (int i = 0; i < cameraMarkers.size(); i++) {
            boolean canShow = true;
            CameraMarker cameraMarker = cameraMarkers.get(i);
            if (cameraMarker == null) {
                continue;
            }
            NavigationCameraDescriptor camera = cameraMarker.camera;
            int bubbleType = camera.bubbleType;

            ControlledMarker marker1 = cameraMarker.marker;
            if (marker1 == null) {
                continue;
            }
            if (marker1.isVisible()) {
                continue;
            }
            if (bubbleType == 1 && isOverlappingExtra(marker1)) {
                continue;
            }
            for (int j = 0; j < cameraMarkers.size(); j++) {
                CameraMarker cameraMarker2 = cameraMarkers.get(j);

                NavigationCameraDescriptor camera2 = cameraMarker2.camera;
                if (camera2.bubbleType == bubbleType) {

                    ControlledMarker marker2 = cameraMarker2.marker;
                    if (marker2 == null) {
                        continue;
                    }
                    if (!marker2.isVisible()) {
                        continue;
                    }
                    if (overlaps(marker1, marker2)) {
                        if (camera2.groupId < camera.groupId) {
                            canShow = false;
                            break;
                        }
                    }
                }


            }
            if (canShow) {
                marker1.setVisible(true);
            }
        }
    }

    /**
     * Compares on-screen rectangles; a null rectangle counts as no overlap. Rect.intersects needs
     * a positive-area intersection, so rectangles that only touch at an edge do not overlap.
     */
    private boolean overlaps(ControlledMarker marker1, ControlledMarker marker2) {
        if (marker1 == null) {
            return false;
        }
        if (marker2 == null && marker1.getId().equalsIgnoreCase(marker2.getId())) {
            return false;
        }
        Rect rect1 = marker1.getScreenRect();
        Rect rect2 = marker2.getScreenRect();
        if (rect1 == null || rect2 == null) {
            return false;
        }
        return Rect.intersects(rect1, rect2);
    }


    /**
     * The key joins type, name and direction: type 0, camera_bus.png, direction 1 gives
     * "0camera_bus.png1". Only type 0 composites the bubble background; other types load the bare
     * icon. A failed load is not cached, so it is retried on the next request.
     */
    private Bitmap getCachedBitmap(int type, String iconName, int direction) {
        String key = type + iconName + direction;
        Bitmap bitmap = mCacheBitmap.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        Bitmap bitmap1 = null;
        switch (type) {
            case 0:
                bitmap1 = combineBubble(iconName, direction);
                break;
            case 1:
                bitmap1 = loadCameraBitmap(iconName);
                break;
            default:
                bitmap1 = loadCameraBitmap(iconName);
                break;
        }
        if (bitmap1 == null) {
            return null;
        } else {
            mCacheBitmap.put(key, bitmap1);
        }
        return bitmap1;
    }

    private DidiMap getDidiMap() {
        if (navigationOverlay != null) {
            return navigationOverlay.getDidiMap();
        }
        return null;
    }

    /**
     * The flag is set even when no map is available, so later calls do nothing until
     * removeGestureListener clears it.
     */
    private void addGestureListener() {
        if (!gestureListenerAdded) {
            DidiMap map = getDidiMap();
            if (map != null) {
                map.addMapGestureListener(mapGestureListener);
            }
            gestureListenerAdded = true;
        }
    }

    private void removeGestureListener() {
        if (gestureListenerAdded) {
            DidiMap map = getDidiMap();
            if (map != null) {
                map.removeMapGestureListener(mapGestureListener);
            }
            gestureListenerAdded = false;
        }
    }


    /**
     * Uses the map's single set-style hook rather than an add; removal passes null.
     */
    private void addCameraListener() {
        if (!cameraListenerAdded) {
            DidiMap map = getDidiMap();
            if (map != null) {
                map.setOnCameraChangeListener(cameraChangeListener);
            }
            cameraListenerAdded = true;
        }
    }

    private void removeCameraListener() {
        if (cameraListenerAdded) {
            DidiMap map = getDidiMap();
            if (map != null) {
                map.setOnCameraChangeListener(null);
            }
            cameraListenerAdded = false;
        }
    }

    /**
     * The cast throws ClassCastException if the map is not a DidiMapExt.
     */
    private void addScaleListener() {
        if (!scaleListenerAdded) {
            DidiMap map = getDidiMap();
            if (map != null) {
                ((DidiMapExt) map).addOnMapScaleChangedListener(mapScaleChangeListener);
            }
            scaleListenerAdded = true;
        }

    }

    private void removeScaleListener() {
        if (scaleListenerAdded) {
            DidiMap map = getDidiMap();
            if (map != null) {
                ((DidiMapExt) map).removeOnMapScaleChangedListener(mapScaleChangeListener);
            }
            scaleListenerAdded = false;
        }
    }

    /**
     * Fades the marker out, then removes it after the same 500 ms on uiHandler; the Runnable keeps
     * the marker reachable until then.
     */
    private void removeMarker(final ControlledMarker marker) {
        if (marker == null)
            return;
        markerAnimationOut(marker);
        // remove the marker once the fade-out animation has finished
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeMarkerNow(marker);
            }
        }, 500);

    }

    /**
     * bubbleType 1 always gets 0 (centred). Otherwise the side depends on groupId parity and
     * whether this is the first list entry: groupId 4 at index 0 gets 1, at index 3 gets 2;
     * groupId 3 at index 0 gets 2, at index 1 gets 1.
     */
    private void assignDirection(int index, NavigationCameraDescriptor camera) {
        int bubbleType = camera.bubbleType;
        if (bubbleType == 1) {
            camera.direction = 0;
            return;
        }

        if (camera.groupId % 2 == 0) {
            if (index == 0) {
                camera.direction = 1;

            } else {
                camera.direction = 2;
            }
        } else {
            if (index == 0) {
                camera.direction = 2;
            } else {
                camera.direction = 1;
            }
        }

    }

    /**
     * Iterator.remove allows removal during the loop; every entry whose descriptor equals the
     * argument is faded out and dropped.
     */
    private void removeCameraMarkers(@NonNull NavigationCameraDescriptor camera) {
        for (Iterator<CameraMarker> iterator = cameraMarkers.iterator(); iterator.hasNext(); ) {
            CameraMarker cameraMarker = iterator.next();
            NavigationCameraDescriptor camera1 = cameraMarker.camera;
            if (camera1 != null && camera1.equals(camera)) {
                removeMarker(cameraMarker.marker);
                iterator.remove();
            }
        }
    }

    /**
     * Appends to the end, so a newer marker loses to older ones in the hide pass.
     */
    private void addCameraMarker(@NonNull NavigationCameraDescriptor descriptor,
                                 @NonNull ControlledMarker marker) {
        CameraMarker cameraMarker = new CameraMarker();
        cameraMarker.camera = descriptor;
        cameraMarker.marker = marker;
        cameraMarkers.add(cameraMarker);
    }

    private void removeMarkerNow(ControlledMarker marker) {
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Inner class with a private constructor, so only CameraDisplay creates these pairs.
     */
    public class CameraMarker {
        @NonNull
        public NavigationCameraDescriptor camera;
        @NonNull
        public ControlledMarker marker;

        private CameraMarker() {
        }
    }

    /**
     * With no owner, map-dependent work does nothing until navigationOverlay is assigned.
     */
    public CameraDisplay() {
        this.cameraMarkers = new ArrayList<>();
        this.uiHandler = new Handler();
        navigationOverlay = null;
        extraMarkers = new CopyOnWriteArrayList<>();
        mCacheBitmap = new LruCache<>(10);
    }

    public CameraDisplay(NaviMapController owner) {
        this.cameraMarkers = new ArrayList<>();
        this.uiHandler = new Handler();
        this.navigationOverlay = owner;
        extraMarkers = new CopyOnWriteArrayList<>();
        mCacheBitmap = new LruCache<>(10);
    }

    /**
     * Returns early if the state is unchanged. Otherwise every marker is set to the new state,
     * which also shows markers the overlap passes had hidden; refreshMarkers is not called here.
     */
    @Override
    public void setOverlayVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        for (CameraMarker cameraMarker : cameraMarkers) {
            if (cameraMarker == null) {
                continue;
            }
            ControlledMarker marker = cameraMarker.marker;
            if (marker == null) {
                continue;
            }
            if (marker.isVisible() == visible) {
                continue;
            }
            marker.setVisible(visible);
        }
        this.visible = visible;
    }

    @Override
    public void setDimmed(boolean dimmed) {
    }

    /**
     * Only stores the flag and returns early if it is unchanged.
     */
    @Override
    public void setBubbleEnabled(boolean enabled) {
        if (this.bubbleEnabled == enabled) {
            return;
        }
        this.bubbleEnabled = enabled;
    }

    /**
     * Null or empty lists are ignored, and descriptors with showBubble true are skipped. Nothing
     * removes earlier markers, so repeating a descriptor adds another marker. For bubbleType 0,
     * existing entry j gets z-index size - j + 3 and the new marker gets 3. Example: with two
     * existing entries, they get 5 and 4, so older bubbles draw above newer ones.
     */
    @Override
    public void updateCameras(List<NavigationCameraDescriptor> cameras) {
        if (cameras == null || cameras.size() <= 0) {
            return;
        }
        addGestureListener();
        ControlledMarker marker;
        for (int i = 0; i < cameras.size(); i++) {
            NavigationCameraDescriptor camera = cameras.get(i);
            if (camera == null || ((camera.showBubble))) {
                continue;
            }
            // Direction must be set before createMarker, which reads it to choose the anchor and
            // bitmap.
            assignDirection(i, camera);
            marker = createMarker(camera);
            if (marker == null) {
                continue;
            }
            int bubbleType = camera.bubbleType;
            if (bubbleType == 0) {
                // hide the new bubble if it overlaps a visible one and restack the existing bubbles
                int weight = cameraMarkers.size();

                for (int j = 0; j < cameraMarkers.size(); j++) {
                    CameraMarker cameraMarker = cameraMarkers.get(j);
                    if (cameraMarker.camera.bubbleType == 0) {
                        ControlledMarker cameraMarker1 = cameraMarker.marker;
                        if (cameraMarker1 != null && cameraMarker1.isVisible() &&
                                cameraMarker1.getId() != marker.getId() && overlaps(cameraMarker1, marker)) {
                            marker.setVisible(false);
                        }
                        cameraMarker1.setZIndex(weight - j + 3);
                    }
                }
                marker.setZIndex(3);
            }
            addCameraMarker(camera, marker);
        }

    }

    @Override
    public void refreshOverlay() {
        refreshMarkers();
    }

    @Override
    public void clearPending() {
    }

    /**
     * Removes markers immediately without the fade; removals already posted to uiHandler are not
     * cancelled.
     */
    @Override
    public void onDestroy() {
        for (CameraMarker cameraMarker : cameraMarkers) {
            cameraMarker.camera = null;
            ControlledMarker marker = cameraMarker.marker;
            if (marker != null) {
                marker.remove();
            }
            cameraMarker.marker = null;
        }

        cameraMarkers.clear();

        extraMarkers.clear();
        removeScaleListener();

        removeCameraListener();

        removeGestureListener();
        mCacheBitmap.evictAll();
    }

    /**
     * Matches by descriptor equals, fading out each matching marker.
     */
    @Override
    public void removeCamera(NavigationCameraDescriptor camera) {
        removeCameraMarkers(camera);
    }
}
