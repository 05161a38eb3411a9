/*
 * Draws speed-camera bubbles on the navigation map and keeps them in step with the camera list,
 * day/night mode and a realtime switch. setCameras picks a side for each camera with setDirection,
 * builds its bubble through buildBubble and the static builders, adds it to the map's
 * BubbleManager, and records it in bubbles together with a centred, collision-only virtual bubble.
 * While realtime is off, incoming cameras wait in pendingCameras until refreshBubbles builds them.
 * setNight rebuilds every recorded bubble in place, removeCamera and onDestroy take bubbles off
 * the map, and the bitmap loader is registered on the first non-empty camera list that finds a map
 * and unregistered in onDestroy. Layout sizes and inset tables are static and measured once, on
 * the first bubble of each kind, so every instance shares them.
 */
package com.fenrano.api;

import android.graphics.Color;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.didi.hawaii.basic.HWContextProvider;
import com.didi.hawaii.log.HWLog;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.base.bubble.NullBubbleBitmapOpt;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CameraSpeedBubbleLayer implements RouteLayer {
    public static final String TAG = "CameraLimitSpeedDisplay_v2";
    /**
     * The direction values are also row indices into anchors, dayBackgroundPaths and
     * photoBackgroundPaths, so they must stay 0 to 3 and in this order. setDirection only ever
     * assigns DIRECTION_LB or DIRECTION_RT.
     */
    public static final byte DIRECTION_LT = 0;
    // 左下放
    public static final byte DIRECTION_LB = 1;
    // 右上方
    public static final byte DIRECTION_RT = 2;
    // 右下放
    public static final byte DIRECTION_RB = 3;

    /**
     * Each entry pairs a camera with its map bubble and virtual bubble. Entries stay here while
     * realtime is off, with their bubbles removed from the map, so that refreshBubbles(true) can
     * add the same objects back.
     */
    public final List<CameraEntry> bubbles = new ArrayList();
    /**
     * Cameras that arrived while realtime was off. They have no bubble yet, and are built and then
     * cleared on the next refreshBubbles(true).
     */
    public final List<NavigationCameraDescriptor> pendingCameras = new ArrayList<>();
    public final BubbleOverlayFactory overlayBuilder;
    /**
     * Starts true, so setCameras builds bubbles at once until setRealtimeEnabled(false) is called.
     */
    public boolean realtimeEnabled = true;
    /**
     * Night flag used for newly built bubbles. setNight changes it only together with a rebuild of
     * the existing bubbles.
     */
    public boolean isNight = false;
    public boolean cameraVisible;
    public final NaviMapController navigationOverlay;
    public CameraSpeedBitmapLoader bitmapProvider;
    /**
     * Guards registerBitmapLoader2 and unregisterBitmapLoader2 so the loader is registered and
     * unregistered at most once each.
     */
    public boolean loaderRegistered = false;

    /**
     * The map-state, idle, start and stop callbacks do nothing; bubbles change only through
     * setCameras, removeCamera, setNight, setRealtimeEnabled and onDestroy.
     */
    @Override
    public void onMapStateChanged(ControlledMarker controlledMarker) {

    }

    @Override
    public void onMapIdle(ControlledMarker controlledMarker) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Record kept per drawn camera. The constructor is private, so entries are only made by
     * addCameraBubble, which fills nacd and bubble and sets virtualbubble only when a
     * BubbleManager was available.
     */
    public static class CameraEntry {
        @NonNull
        public Bubble bubble;
        @NonNull
        public NavigationCameraDescriptor nacd;
        @NonNull
        public Bubble virtualbubble;

        private CameraEntry() {}
    }

    /**
     * Both the bitmap loader and the overlay factory are built from the global context, so the
     * layer needs no context from its caller.
     */
    public CameraSpeedBubbleLayer(NaviMapController naviMapController) {
        navigationOverlay = naviMapController;
        bitmapProvider = new CameraSpeedBitmapLoader(HWContextProvider.getContext());
        overlayBuilder = BubbleOverlayFactory.getInstance(HWContextProvider.getContext());
    }

    public static final int BUBBLE_PADDING = 4;
    public static final int ICON_PADDING_SMALL = 4;
    public static final int ICON_PADDING_LARGE = 15;
    public static final int NO_PADDING = 0;
    /**
     * Shared horizontal gap next to the icon. It is replaced with a 12dp pixel value the first
     * time either builder measures a picture of positive width, but arrays already built keep the
     * value they were built with.
     */
    public static int iconSpacing = 34;
    /**
     * Rows 0 and 1 are the background and picture padding for left-anchored bubbles, rows 2 and 3
     * the same for right-anchored ones. In every row, elements 0 and 2 are added to widths and 1
     * and 3 to heights, as buildSpeedBubble shows. The whole table is replaced on first
     * measurement.
     */
    public static int[][] dayInsets = {
            {20, ICON_PADDING_LARGE, ICON_PADDING_SMALL, NO_PADDING},
            {NO_PADDING, NO_PADDING, iconSpacing, NO_PADDING},
            {ICON_PADDING_SMALL, ICON_PADDING_LARGE, 20, NO_PADDING},
            {iconSpacing, NO_PADDING, NO_PADDING, NO_PADDING},
    };
    /**
     * Rows 0 to 2 are the background, picture and title padding for left-anchored photo bubbles,
     * and rows 3 to 5 the same for right-anchored ones, read in the same element order as
     * dayInsets.
     */
    public static int[][] photoInsets = {
            {13, NO_PADDING, 2, NO_PADDING},
            {NO_PADDING, NO_PADDING, iconSpacing, NO_PADDING},
            {13, 21, 2, NO_PADDING},
            {2, NO_PADDING, 13, NO_PADDING},
            {iconSpacing, NO_PADDING, NO_PADDING, NO_PADDING},
            {2, 21, 13, NO_PADDING},
    };
    public static final int TEXT_COLOR_DAY = Color.parseColor("#000000");
    public static final int TEXT_COLOR_NIGHT = Color.parseColor("#ffffff");
    public static final int TITLE_TEXT_COLOR = Color.parseColor("#ffffff");
    /**
     * Side of the square overlay on each virtual bubble. It becomes the pixel size of 25dp after
     * the first measurement, so virtual bubbles made earlier keep 40.
     */
    public static int virtualRectSize = 40;
    /**
     * Anchor fractions {x, y} indexed by direction. For example LT {1, 1} puts the bubble's
     * bottom-right corner on the camera point, so the bubble sits left of and above it, while RT
     * {0, 1} puts it right of and above.
     */
    public static final float[][] anchors = {
            {1.0f, 1.0f}, {1.0f, 0},
            {0, 1.0f}, {0, 0}
    };

    /**
     * Indexed as [0 day, 1 night][direction], with three background paths per direction handed to
     * the bitmap options unchanged.
     */
    public static final String[][][] dayBackgroundPaths = {{
            {"", "navi/camera_speed_bg_left.9.png", "navi/camera_speed_bg_lt_3.png"},
            {"", "navi/camera_speed_bg_left.9.png", "navi/camera_speed_bg_lb_3.png"},
            {"navi/camera_speed_bg_rt_1.png", "navi/camera_speed_bg_rb_3.9.png", ""},
            {"navi/camera_speed_bg_rb_1.png", "navi/camera_speed_bg_rb_3.9.png", ""}
    }, {
            {"", "navi/camera_speed_bg_left_night.9.png", "navi/camera_speed_bg_lt_3_night.png"},
            {"", "navi/camera_speed_bg_left_night.9.png", "navi/camera_speed_bg_lb_3_night.png"},
            {"navi/camera_speed_bg_rt_1_night.png", "navi/camera_speed_bg_rb_3_night.9.png", ""},
            {"navi/camera_speed_bg_rb_1_night.png", "navi/camera_speed_bg_rb_3_night.9.png", ""}
    }};

    /**
     * Photo backgrounds indexed by direction only; the photo overlays have no night variant.
     */
    public static final String[][] photoBackgroundPaths = {{
            "", "navi/camera_speed_photo_bg_left.9.png", "navi/camera_speed_photo_bg_lt_3.png"
    }, {
            "", "navi/camera_speed_photo_bg_left.9.png", "navi/camera_speed_photo_bg_lb_3.png"
    }, {
            "navi/camera_speed_photo_bg_rt_1.png", "navi/camera_speed_photo_bg_rb.9.png", ""
    }, {
            "navi/camera_speed_photo_bg_rb_1.png", "navi/camera_speed_photo_bg_rb.9.png", ""
    }};

    /**
     * Background size in density-independent units, filled once by buildSpeedBubble while
     * daySizeReady is false. Both pairs of size and flag are static, so every layer instance
     * reuses the first measurement.
     */
    public static int[] dayBitmapSize = {0, 0};
    public static int[] photoBitmapSize = {0, 0};
    public static boolean daySizeReady = false;
    public static boolean photoSizeReady = false;


    /**
     * Puts the bubble on the side of the screen away from the nearest edge. For a map 1080 wide, a
     * camera at screen x 600 satisfies 600 >= 540 and gets LB (left of and below the point), while
     * x 300 gets RT. Both direction and curDirection get the same value, and a point with no
     * GeoPoint is left unchanged.
     */
    public static void setDirection(DidiMap map, NavigationCameraDescriptor cameraDescriptor) {
        GeoPoint geoPoint = MapUtil.getGeoPointFromLatLng(cameraDescriptor.mapPoint);
        if (geoPoint == null) {
            return;
        }
        byte direction;
        if (map.toScreentLocation(geoPoint).x >= map.getWidth() / 2) {
            direction = CameraSpeedBubbleLayer.DIRECTION_LB;
            cameraDescriptor.direction = direction;
            cameraDescriptor.curDirection = direction;
        } else {
            direction = CameraSpeedBubbleLayer.DIRECTION_RT;
            cameraDescriptor.direction = direction;
            cameraDescriptor.curDirection = direction;
        }

    }

    /**
     * Every entry and pending camera equal to the argument is removed, so duplicates go too. Map
     * bubbles are removed by id before the iterator drops the entry, so the map and the list stay
     * consistent.
     */
    private void removeCameraAndBubbles(@NonNull NavigationCameraDescriptor cameraDescriptor) {
        Iterator<CameraEntry> iterator = bubbles.iterator();
        while (iterator.hasNext()) {
            final CameraEntry cameraEntry = iterator.next();
            NavigationCameraDescriptor nc = cameraEntry.nacd;
            if (nc.equals(cameraDescriptor)) {
                final Bubble bubble = cameraEntry.bubble;
                HWLog.i("removeNavgationCamera", "text:" + cameraEntry.nacd.describe);
                removeBubble(cameraEntry.bubble.getId());

                if (cameraEntry.virtualbubble != null) {
                    removeBubble(cameraEntry.virtualbubble.getId());
                }

                iterator.remove();
            }
        }

        Iterator<NavigationCameraDescriptor> ncDesIterator = pendingCameras.iterator();
        while (ncDesIterator.hasNext()) {
            NavigationCameraDescriptor nc = ncDesIterator.next();
            if (nc.equals(cameraDescriptor)) {
                HWLog.i("removeNavgationCamera", "cameraDescriptorList | text:" + nc.describe);
                ncDesIterator.remove();
            }
        }

    }

    /**
     * With true, recorded bubbles are re-added to the map and pending cameras are positioned,
     * built and recorded exactly as in setCameras. With false, bubbles leave the map but their
     * entries stay. Re-adding goes through addBubble, which also gives the virtual bubble the real
     * bubble's tag.
     */
    private void refreshBubbles(boolean newVisible) {
        Iterator<CameraEntry> iterator;
        if (newVisible) {
            iterator = bubbles.iterator();
            while (iterator.hasNext()) {
                CameraEntry cameraEntry = iterator.next();
                addBubble(cameraEntry.bubble);
                if (cameraEntry.virtualbubble != null) {
                    addBubble(cameraEntry.virtualbubble);
                }
            }

            for (int i = 0; i < pendingCameras.size(); i++) {
                NavigationCameraDescriptor nacd = pendingCameras.get(i);
                if (nacd != null) {
                    DidiMap map = getDidiMap();
                    if (nacd != null && map != null) {
                        setDirection(map, nacd);
                    }
                    Bubble cameraBubble = createCameraBubble(nacd);
                    addCameraBubble(nacd, cameraBubble);
                }
            }

            // Cleared only after the loop so the loop walks the full list; each pending camera now
            // has an entry in bubbles.
            pendingCameras.clear();
        } else {
            iterator = bubbles.iterator();
            while (iterator.hasNext()) {
                final CameraEntry cameraEntry = iterator.next();
                removeBubble(cameraEntry.bubble.getId());
                if (cameraEntry.virtualbubble != null) {
                    removeBubble(cameraEntry.virtualbubble.getId());
                }
            }
        }
    }

    /**
     * The parameter j is the loader flag passed on to the builders: 0 selects the loader key
     * "LimitSpeedBitmapLoader" and a priority of 603, any other value the distance loader key and
     * 602. Passing an existing bubble updates it in place, keeping its id.
     */
    public static Bubble createBubble(CameraSpeedBitmapLoader bitmapProvider,
                                      NavigationCameraDescriptor descriptor, int j, Bubble bubble, boolean night) {


        if (descriptor.showArrow) {
            bubble = buildPhotoBubble(bitmapProvider, descriptor, j, bubble, night);
        } else {
            bubble = buildSpeedBubble(bitmapProvider, descriptor, j, bubble, night);
        }

        return bubble;
    }

    /**
     * Produces the icon file name from the speed. A speed of 60 gives camera_speed_60.png, or
     * camera_speed_60_v2.png when NotingConfig.useNoting is set. A speed of 0, a negative speed or
     * one not divisible by 5, such as 62, gives camera_speed_none with the same suffix.
     */
    public static String buildIconName(NavigationCameraDescriptor nacd) {
        String strSuffix = ".png";
        if (NotingConfig.useNoting) {
            strSuffix = "_v2.png";
        }

        String fileName;
        if (nacd.speed > 0 && (nacd.speed % 5 == 0)) {
            // 限速
            fileName = "camera_speed_" + nacd.speed + strSuffix;
        } else {
            // 测速
            fileName = "camera_speed_none" + strSuffix;
        }

        return fileName;
    }


    /**
     * Returns null when no map is available. The map is cast to DidiMapExt, so the map returned by
     * the controller must be of that type.
     */
    private BubbleManager getBubbleManager() {
        BubbleManager bubbleManager = null;
        DidiMap didiMap = getDidiMap();
        if (didiMap != null) {
            bubbleManager = ((DidiMapExt) didiMap).getBubbleManager();
        }

        return bubbleManager;
    }

    private DidiMap getDidiMap() {
        DidiMap didiMap = null;
        NaviMapController navigationMapController = this.navigationOverlay;
        if (navigationMapController != null) {
            didiMap = navigationMapController.getDidiMap();
        }

        return didiMap;
    }

    /**
     * fileName is set first because both builders read it to form the picture path. The bubble is
     * built with loader flag 0 in the current night mode and added to the map at once; null means
     * the camera's direction was rejected by the builder.
     */
    private Bubble createCameraBubble(NavigationCameraDescriptor cameraDescriptor) {

        cameraDescriptor.fileName = buildIconName(cameraDescriptor);

        Bubble bubble = buildBubble(bitmapProvider, cameraDescriptor, 0, isNight);
        if (bubble == null) {
            return null;
        }

        addBubble(bubble);
        return bubble;
    }

    private void registerBitmapLoader2() {
        // The flag keeps registration idempotent. It is set only once a map is available, so a
        // later call retries when no map was there.
        if (loaderRegistered) {
            return;
        }

        DidiMap didiMap = getDidiMap();
        DidiMapExt didiMapExt = (DidiMapExt) didiMap;
        if (didiMapExt != null) {
            BubbleManager bubbleManager = getBubbleManager();
            // The name must match the loader key that overlays built with loader flag 0 carry, so
            // that the BubbleManager can find this provider when drawing them.
            bubbleManager.registerBitmapLoader("LimitSpeedBitmapLoader", bitmapProvider);
            loaderRegistered = true;
        }
    }

    /**
     * The flag is cleared even when no map was found, so a later registerBitmapLoader2 call
     * registers the loader again.
     */
    private void unregisterBitmapLoader2() {
        if (!loaderRegistered) {
            return;
        }

        DidiMap didiMap = getDidiMap();
        DidiMapExt didiMapExt = (DidiMapExt) didiMap;
        if (didiMapExt != null) {
            BubbleManager bubbleManager = getBubbleManager();
            bubbleManager.unregisterBitmapLoader("LimitSpeedBitmapLoader");
        }

        loaderRegistered = false;
    }

    /**
     * Does nothing when there is no map, so a call after the map is gone leaves the lists as the
     * caller changes them.
     */
    private void removeBubble(long bubbleId) {
        BubbleManager bubbleManager = getBubbleManager();
        if (bubbleManager != null) {
            bubbleManager.removeBubble(bubbleId);
        }

    }

    /**
     * Each recorded bubble is rebuilt in place with the new night flag and loader flag 0, keeping
     * its id, and the manager is updated; a single collision pass follows all the updates. Without
     * a BubbleManager nothing is rebuilt.
     */
    private void toggleDayNight(boolean night) {
        BubbleManager bubbleManager = getBubbleManager();
        if (bubbleManager == null) {
            return;
        }

        Iterator<CameraEntry> iterator = this.bubbles.iterator();
        while (iterator.hasNext()) {
            CameraEntry cameraEntry = iterator.next();
            Bubble bubble = createBubble(bitmapProvider, cameraEntry.nacd, 0, cameraEntry.bubble, night);
            bubbleManager.updateBubble(bubble);
        }

        bubbleManager.handleBubbleCollision();
    }

    /**
     * The comparison avoids a rebuild when the mode is unchanged. isNight is set after the
     * rebuild, so bubbles built later use the new mode as well.
     */
    @Override
    public void setNight(boolean night) {
        if (isNight != night) {
            toggleDayNight(night);
            isNight = night;
        }
    }

    /**
     * Only a change triggers refreshBubbles, so calling it twice with false neither removes
     * bubbles again nor changes the pending queue.
     */
    @Override
    public void setRealtimeEnabled(boolean enabled) {
        if (realtimeEnabled != enabled) {
            refreshBubbles(enabled);
            realtimeEnabled = enabled;
        }
    }

    /**
     * Only records the flag; none of the bubble handling in this layer reads it.
     */
    @Override
    public void setCameraVisible(boolean visible) {
        if (cameraVisible != visible) {
            cameraVisible = visible;
        }
    }

    /**
     * Bubbles are taken off the map before the lists are cleared, because their ids are only
     * reachable through the entries. The static sizes and inset tables are not reset.
     */
    @Override
    public void onDestroy() {
        // remove all bubbles
        Iterator iterator = bubbles.iterator();

        CameraEntry cameraEntry;
        while (iterator.hasNext()) {
            cameraEntry = (CameraEntry) iterator.next();
            removeBubble(cameraEntry.bubble.getId());
            if (cameraEntry.virtualbubble != null) {
                removeBubble(cameraEntry.virtualbubble.getId());
            }
        }

        // remove registered bitmap loader
        unregisterBitmapLoader2();

        bubbles.clear();
        pendingCameras.clear();
    }

    @Override
    public void setCameras(List<NavigationCameraDescriptor> cameras) {
        // A null or empty list does nothing, and it does not register the loader either. The
        // loader is registered at most once, on the first non-empty list that finds a map.
        if (cameras != null && cameras.size() > 0) {
            registerBitmapLoader2();

            for (int i = 0; i < cameras.size(); i++) {
                NavigationCameraDescriptor nacd = cameras.get(i);
                if (nacd != null) {
                    // With realtime off the camera is only queued, without a direction or bubble;
                    // refreshBubbles(true) later positions and builds it.
                    if (!realtimeEnabled) {
                        pendingCameras.add(nacd);
                    } else {
                        DidiMap map = getDidiMap();
                        if (nacd != null && map != null) {
                            setDirection(map, nacd);
                        }
                        // A camera with no map still gets a bubble, built with whatever direction
                        // it already holds.
                        Bubble cameraBubble = createCameraBubble(nacd);
                        addCameraBubble(nacd, cameraBubble);
                    }
                }
            }
        }

    }

    /**
     * The tag is set even when no BubbleManager exists, so the bubble object keeps the tag for a
     * later re-add.
     */
    private void addBubble(Bubble bubble) {
        BubbleManager bubbleManager = getBubbleManager();
        String tag = "limit_speed_camera_bubble";
        bubble.setTag(tag);
        if (bubbleManager != null) {
            bubbleManager.addBubble(bubble);
        }

    }

    @Override
    public void removeCamera(NavigationCameraDescriptor cameraDescriptor) {
        removeCameraAndBubbles(cameraDescriptor);
    }

    /**
     * Records the camera and, when a bubble was built, adds a virtual bubble at the same point. It
     * has its own low z-index, collision type 2 and priority 1000, and one centred square overlay
     * of virtualRectSize whose bitmap option refers to the real bubble's id. It is added to the
     * manager directly rather than through addBubble, so it keeps its own tag. The entry is
     * appended in every case.
     */
    private void addCameraBubble(@NonNull NavigationCameraDescriptor desc, @NonNull Bubble bubble) {
        com.fenrano.api.CameraSpeedBubbleLayer.CameraEntry cameraEntry = new com.fenrano.api.CameraSpeedBubbleLayer.CameraEntry();
        cameraEntry.nacd = desc;
        cameraEntry.bubble = bubble;
        if (bubble != null) {
            MarkerOptions2 options = new MarkerOptions2(desc.mapPoint);
            Bubble vBubble = new Bubble(options);
            String tag = "limit_speed_camera_bubble_virtual";
            vBubble.setTag(tag);
            vBubble.position(desc.mapPoint);
            vBubble.setzIndex(1);
            vBubble.setType(1);
            vBubble.setCollisionType(2);
            vBubble.setPriority(1000);
            String showInfo = "虚拟层";
            vBubble.setShowInfo(showInfo);
            Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble.getId());
            overlayRect.anchorX = 0.5F;
            overlayRect.anchorY = 0.5F;
            overlayRect.height = virtualRectSize;
            overlayRect.width = virtualRectSize;
            String description = "null";
            NullBubbleBitmapOpt bitmapInfo = new NullBubbleBitmapOpt(description, bubble.getId());
            overlayRect.resourcePaths = bitmapInfo;
            vBubble.updateOverlayRect(overlayRect);
            BubbleManager bubbleManager = getBubbleManager();
            if (bubbleManager != null) {
                bubbleManager.addBubble(vBubble);
                cameraEntry.virtualbubble = vBubble;
            }
        }

        bubbles.add(cameraEntry);
    }


    /**
     * Builds the bubble for cameras with showArrow set, which carries a title line above the
     * distance text. A new bubble is created only when none is passed in; otherwise the given one
     * is repositioned and restyled in place.
     */
    public static Bubble buildPhotoBubble(CameraSpeedBitmapLoader provider, NavigationCameraDescriptor nacd, int direction, Bubble bubble, boolean night) {

        LatLng locationLatLng = new LatLng(nacd.mapPoint.latitude, nacd.mapPoint.longitude);
        if (bubble == null) {
            MarkerOptions2 options = new MarkerOptions2(locationLatLng);
            bubble = new Bubble(options);
            bubble.setTag("limit_speed_camera_bubble");
        }

        int anchor = nacd.direction;
        String pictureName = "navi/" + nacd.fileName;
        String distance = nacd.describe;
        int[] backgroundDayPadding = null;
        int[] textPadding = null;
        // Directions 0 to 3 pick a padding pair; left-side directions take rows 0 and 2 and
        // right-side ones rows 3 and 5.
        if (anchor > anchors.length) {
            return null;
        } else {
            switch (anchor) {
                case DIRECTION_LT:
                    backgroundDayPadding = photoInsets[0];
                    textPadding = photoInsets[2];
                    break;
                case DIRECTION_RT:
                    backgroundDayPadding = photoInsets[3];
                    textPadding = photoInsets[5];
                    break;
                case DIRECTION_RB:
                    backgroundDayPadding = photoInsets[3];
                    textPadding = photoInsets[5];
                    break;
                case DIRECTION_LB:
                    backgroundDayPadding = photoInsets[0];
                    textPadding = photoInsets[2];
                    break;
                default:
                    break;
            }
        }

        // Runs once per process: the photo background size is divided by
        // DensityUtil2.getXxhDensity, and when the first measured picture has positive width,
        // photoInsets is rebuilt from dip values, keeping 21 as the title's vertical padding.
        // photoSizeReady is set even when the picture width is 0, so the default insets then stay.
        if (!photoSizeReady) {
            String useBitmapPath = photoBackgroundPaths[0][2];
            photoBitmapSize = provider.getBitmapWH(useBitmapPath);
            photoBitmapSize[0] = (int) (photoBitmapSize[0] / DensityUtil2.getXxhDensity());
            photoBitmapSize[1] = (int) (photoBitmapSize[1] / DensityUtil2.getXxhDensity());
            virtualRectSize = (int) provider.getDip2Px(25);
            int[] pictureSize = provider.getBitmapWH(pictureName);
            int pictureWidth = (int) (pictureSize[0] / DensityUtil2.getXxhDensity());
            photoSizeReady = true;
            if (pictureWidth > 0) {
                iconSpacing = (int) provider.getDip2Px(12);
                int largePadding = (int) provider.getDip2Px(13);
                int smallPadding = (int) provider.getDip2Px(2);
                photoInsets = new int[][]{
                        {largePadding, NO_PADDING, smallPadding, NO_PADDING},
                        {NO_PADDING, NO_PADDING, iconSpacing, NO_PADDING},
                        {largePadding, 21, smallPadding, NO_PADDING},
                        {smallPadding, NO_PADDING, largePadding, NO_PADDING},
                        {iconSpacing, NO_PADDING, NO_PADDING, NO_PADDING},
                        {smallPadding, 21, largePadding, NO_PADDING},
                };
            }
        }


        // the wider of the four-character title line and the distance line decides the width
        float titleWidth = provider.textBounds16[0] * 4;
        // For example, with textBounds16[0] 40 and textBounds15[0] 30, the title gives 160 and a
        // four-character distance gives 120, so the title wins and, with the LT padding {13, 21,
        // 2, 0}, the width becomes 175 before the background width is added.
        float distanceWidth = provider.textBounds15[0] * distance.length();
        float textWidth;
        if (titleWidth > distanceWidth) {
            textWidth = titleWidth + textPadding[0] + textPadding[2];
        } else {
            textWidth = distanceWidth + backgroundDayPadding[0] + backgroundDayPadding[2];
        }
        // Height stacks both text lines with the title and background vertical padding, then is
        // raised to at least the background bitmap height.
        float textHeight = provider.textBounds16[1] + provider.textBounds15[1] + textPadding[1] + textPadding[3] + backgroundDayPadding[1] + backgroundDayPadding[3];
        textWidth += photoBitmapSize[0];
        textHeight = Math.max(textHeight, photoBitmapSize[1]);
        LatLng bubbleLatLng = locationLatLng;
        bubble.position(bubbleLatLng);
        int bubbleZIndex = 20;
        bubble.setzIndex(bubbleZIndex);
        String showInfo = nacd.describe + "photo";
        bubble.setShowInfo(showInfo);
        int collisionType = 4;
        bubble.setType(collisionType);
        bubble.setCollisionType(BubbleManager.getCollisionType(collisionType));
        // Both the noting and the plain path use this type, collision type and priority, so they
        // take part in collisions the same way.
        int priority = direction == 0 ? 603 : 602;
        bubble.setPriority(priority);
        if (NotingConfig.useNoting) {
            return buildBitmapBubble(provider, nacd, direction, bubble, pictureName, distance, night);
        } else {
            // Two candidate overlays are built, one anchored left of the point (LT) and one right
            // (RT). Each gets a collision padding of iconSpacing on its inner side and half of it
            // at the bottom; with iconSpacing 34 the left one gets Rect(0, 0, 34, 17).
            Bubble.OverlayRect overlayLeft = buildPhotoOverlayRect(bubble, (int) textWidth, (int) textHeight, distance, DIRECTION_LT, pictureName, direction);
            Rect rect = new Rect(NO_PADDING, NO_PADDING, iconSpacing, iconSpacing / 2);
            overlayLeft.paddingCollision = rect;
            Bubble.OverlayRect overlayRight = buildPhotoOverlayRect(bubble, (int) textWidth, (int) textHeight, distance, DIRECTION_RT, pictureName, direction);
            rect = new Rect(iconSpacing, NO_PADDING, NO_PADDING, iconSpacing / 2);
            overlayRight.paddingCollision = rect;
            List<Bubble.OverlayRect> overlayRectList = new ArrayList();
            // The candidate matching setDirection's choice goes first: LB puts the left overlay
            // first, any other direction the right one.
            if (nacd.direction == DIRECTION_LB) {
                overlayRectList.add(overlayLeft);
                overlayRectList.add(overlayRight);
            } else {
                overlayRectList.add(overlayRight);
                overlayRectList.add(overlayLeft);
            }

            bubble.updateOverlayRectList(overlayRectList);
            int animType = 1;
            long animTime = 300L;
            int animDelay = 0;
            bubble.setAnimatiomSetting(animType, animTime, animDelay);
            return bubble;
        }
    }

    /**
     * Builds the plain speed bubble; it follows the same steps as buildPhotoBubble but with a
     * single text line measured in textBounds18 and the day insets.
     */
    public static Bubble buildSpeedBubble(CameraSpeedBitmapLoader provider, NavigationCameraDescriptor nacd, int direction, Bubble bubble, boolean night) {

        LatLng locationLatLng = new LatLng(nacd.mapPoint.latitude, nacd.mapPoint.longitude);
        if (bubble == null) {
            MarkerOptions2 options = new MarkerOptions2(locationLatLng);
            bubble = new Bubble(options);
            bubble.setTag("limit_speed_camera_bubble");
        }

        int anchor = nacd.direction;
        String pictureName = "navi/" + nacd.fileName;
        String distance = nacd.describe;
        int[] backgroundDayPadding = null;
        // Directions 0 to 3 choose row 0 for left-side anchors and row 2 for right-side ones. Any
        // larger value returns null before any measurement.
        if (anchor <= anchors.length) {
            switch (anchor) {
                case DIRECTION_LT:
                    backgroundDayPadding = dayInsets[0];
                    break;
                case DIRECTION_RT:
                    backgroundDayPadding = dayInsets[2];
                    break;
                case DIRECTION_RB:
                    backgroundDayPadding = dayInsets[2];
                    break;
                case DIRECTION_LB:
                    backgroundDayPadding = dayInsets[0];
                    break;
                default:
                    break;
            }
        } else {
            return null;
        }

        // Runs once per process, like the photo branch, but reads the first day background and
        // rebuilds dayInsets from 10dp and 4dp paddings. It also resets iconSpacing and
        // virtualRectSize, which are shared with the photo branch.
        if (!daySizeReady) {
            String useBitmapPath = dayBackgroundPaths[0][0][2];

            dayBitmapSize = provider.getBitmapWH(useBitmapPath);
            dayBitmapSize[0] = (int) (dayBitmapSize[0] / DensityUtil2.getXxhDensity());
            dayBitmapSize[1] = (int) (dayBitmapSize[1] / DensityUtil2.getXxhDensity());
            virtualRectSize = (int) provider.getDip2Px(25);
            int[] pictureSize = provider.getBitmapWH(pictureName);
            int pictureWidth = (int) (pictureSize[0] / DensityUtil2.getXxhDensity());
            daySizeReady = true;
            if (pictureWidth > 0) {

                iconSpacing = (int) provider.getDip2Px(12);
                int largePadding = (int) provider.getDip2Px(10);
                int smallPadding = (int) provider.getDip2Px(4);
                dayInsets = new int[][]{
                        {largePadding, ICON_PADDING_LARGE, smallPadding, NO_PADDING},
                        {NO_PADDING, NO_PADDING, iconSpacing, NO_PADDING},
                        {smallPadding, ICON_PADDING_LARGE, largePadding, NO_PADDING},
                        {iconSpacing, NO_PADDING, NO_PADDING, NO_PADDING},
                };
            }
        }


        // Width is the per-character text width times the character count, plus both horizontal
        // paddings, plus the background width. For example, 20 per character, "500m" and padding
        // {10, 15, 4, 0} give 80 + 14 = 94 before the background width is added.
        float textRectWidth = provider.textBounds18[0] * distance.length() + backgroundDayPadding[0] + backgroundDayPadding[2];

        float textWidth = textRectWidth;
        float textHeight = provider.textBounds18[1] + backgroundDayPadding[1] + backgroundDayPadding[3];
        textWidth += dayBitmapSize[0];
        textHeight = Math.max(textHeight, dayBitmapSize[1]);
        LatLng bubbleLatLng = locationLatLng;
        bubble.position(bubbleLatLng);
        int bubbleZIndex = 20;
        bubble.setzIndex(bubbleZIndex);
        // Appending the night flag makes the show info differ between day and night for the same
        // camera.
        String showInfo = nacd.describe + night;
        bubble.setShowInfo(showInfo);
        int collisionType = 4;
        bubble.setType(collisionType);
        bubble.setCollisionType(BubbleManager.getCollisionType(collisionType));
        int priority = direction == 0 ? 603 : 602;
        bubble.setPriority(priority);
        if (NotingConfig.useNoting) {
            return buildBitmapBubble(provider, nacd, direction, bubble, pictureName, distance, night);
        } else {
            Bubble.OverlayRect overlayLeft = buildOverlayRect(bubble, (int) textWidth, (int) textHeight, distance, DIRECTION_LT, pictureName, direction, night);
            Rect rect = new Rect(NO_PADDING, NO_PADDING, iconSpacing, iconSpacing / 2);
            overlayLeft.paddingCollision = rect;
            Bubble.OverlayRect overlayRight = buildOverlayRect(bubble, (int) textWidth, (int) textHeight, distance, DIRECTION_RT, pictureName, direction, night);
            rect = new Rect(iconSpacing, NO_PADDING, NO_PADDING, iconSpacing / 2);
            overlayRight.paddingCollision = rect;
            List<Bubble.OverlayRect> overlayRectList = new ArrayList();
            if (nacd.direction == DIRECTION_LB) {
                overlayRectList.add(overlayLeft);
                overlayRectList.add(overlayRight);
            } else {
                overlayRectList.add(overlayRight);
                overlayRectList.add(overlayLeft);
            }

            bubble.updateOverlayRectList(overlayRectList);
            int animType = 1;
            long animTime = 300L;
            int animDelay = 0;
            bubble.setAnimatiomSetting(animType, animTime, animDelay);
            return bubble;
        }
    }

    /**
     * Builds two measured bitmap options that differ only in the noting direction value (101 and
     * 100). The overlay factory wraps each in a bubble with a line and turns the pair into the
     * bubble's overlay list, reversing the angle set when the camera's direction is LB. The
     * bubble's own position, type and priority come from the caller.
     */
    public static Bubble buildBitmapBubble(CameraSpeedBitmapLoader provider, NavigationCameraDescriptor nacd, int direction
            , Bubble bubble, String pictureName, String distance, boolean night) {

        // 构建两种样式的opt
        String bitmapLoaderTag1 = direction == 0 ? "LimitSpeedBitmapLoader" : "CameraDistanceBubbleBitmapLoader";
        CameraBubbleInfo option1 = new CameraBubbleInfo(bubble.getId(), bitmapLoaderTag1);
        option1.setNight(night);
        option1.setV2(true);
        option1.setIsHighRisk(nacd.showArrow);
        option1.setDistance(nacd.distance);
        option1.setAutoZoom(nacd.autoZoom);
        option1.setPicturePath(pictureName);
        option1.setHidden(nacd.isHidden);
        option1.setLabel(nacd.label);
        option1.setText(distance);
        option1.setNotingDirection(101);

        // The provider measures each option, and the returned width and height become the spec
        // size the factory lays out from.
        int[] size = provider.measureBubble(option1);
        BubbleOverlayFactory.BubbleSpec spec = new BubbleOverlayFactory.BubbleSpec();
        spec.width = size[0];
        spec.height = size[1];
        spec.bitmapOpt = option1;


        String bitmapLoaderTag2 = direction == 0 ? "LimitSpeedBitmapLoader" : "CameraDistanceBubbleBitmapLoader";
        CameraBubbleInfo option2 = new CameraBubbleInfo(bubble.getId(), bitmapLoaderTag2);
        option2.setNight(night);
        option2.setV2(true);

        option2.setIsHighRisk(nacd.showArrow);
        option2.setDistance(nacd.distance);
        option2.setAutoZoom(nacd.autoZoom);
        option2.setPicturePath(pictureName);
        option2.setHidden(nacd.isHidden);
        option2.setLabel(nacd.label);
        option2.setText(distance);
        option2.setNotingDirection(100);

        int[] size2 = provider.measureBubble(option2);
        BubbleOverlayFactory.BubbleSpec spec2 = new BubbleOverlayFactory.BubbleSpec();
        spec2.width = size2[0];
        spec2.height = size2[1];
        spec2.bitmapOpt = option2;

        // build multi layer opt, list
        BubbleOverlayFactory overlayFactory = BubbleOverlayFactory.getInstance(provider.context);
        CameraBubble bubbleH = overlayFactory.createCommonBubbleWithLine(spec, night);
        CameraBubble bubbleV = overlayFactory.createCommonBubbleWithLine(spec2, night);
        List<Bubble.OverlayRect> overlayRectList = null;
        if (nacd.direction == DIRECTION_LB) {
            overlayRectList = overlayFactory.buildOverlayRects(bubble.getId(),
                    BubbleOverlayFactory.ANGLE_SET_REVERSE,
                    bubbleH,
                    bubbleV,
                    null, null);
        } else {
            overlayRectList = overlayFactory.createOverlays(bubble.getId(), bubbleH, bubbleV);
        }

        bubble.updateOverlayRectList(overlayRectList);

        // set animation type.
        int animType = 1;
        long animTime = 300L;
        int animDelay = 0;
        bubble.setAnimatiomSetting(animType, animTime, animDelay);

        return bubble;
    }

    public static Bubble buildBubble(CameraSpeedBitmapLoader provider, NavigationCameraDescriptor nacd, int direction, boolean night) {

        Bubble bubble = createBubble(provider, nacd, direction, null, night);

        return bubble;
    }

    /**
     * Fills one overlay candidate for the plain bubble. The background paths come from the night
     * and anchor row, the paddings from dayInsets, and the anchor fractions from the anchors
     * table. Left-side anchors use a bounds top padding of 21 and right-side ones 19, while the
     * text top padding stays 21 for anchors 0 to 3.
     */
    public static Bubble.OverlayRect buildOverlayRect(Bubble bubble, int width, int height, String distance, int anchor,
                                                      String pictureName, int loaderFlag, boolean night) {

        Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble.getId());
        String loaderKey = loaderFlag == 0 ? "LimitSpeedBitmapLoader" : "CameraDistanceBubbleBitmapLoader";
        CameraBubbleInfo option = new CameraBubbleInfo(bubble.getId(), loaderKey);
        option.setNight(night);
        String[] backgroundPaths = null;
        int[] backgroundInducePadding = null;
        int[] picturePadding = null;
        int textTopPadding = 21;
        int boundsTopPadding = 19;
        // This indexing runs before the switch, so an anchor outside 0 to 3 fails here.
        backgroundPaths = dayBackgroundPaths[night ? 1 : 0][anchor];
        switch (anchor) {
            case DIRECTION_LT:
                backgroundInducePadding = dayInsets[0];
                picturePadding = dayInsets[1];
                boundsTopPadding = 21;

                break;
            case DIRECTION_RT:
                backgroundInducePadding = dayInsets[2];
                picturePadding = dayInsets[3];
                break;
            case DIRECTION_RB:
                backgroundInducePadding = dayInsets[2];
                picturePadding = dayInsets[3];
                break;
            case DIRECTION_LB:
                backgroundInducePadding = dayInsets[0];
                picturePadding = dayInsets[1];
                boundsTopPadding = 21;
                break;
            default:
                textTopPadding = 19;
                boundsTopPadding = 21;
                break;
        }
        option.setText(distance);
        option.setTextColor(night ? TEXT_COLOR_NIGHT : TEXT_COLOR_DAY);
        option.setBackgroundPaths(backgroundPaths);
        option.setBackgroundPadding(backgroundInducePadding);
        option.setTextTopPadding(textTopPadding);
        option.setPicturePath(pictureName);
        option.setPicturePadding(picturePadding);
        option.setBoundsTopPadding(boundsTopPadding);

        // The anchor fractions place the overlay's corner on the camera point; width and height
        // are the values already measured by buildSpeedBubble.
        float anchorX = anchors[anchor][0];
        float anchorY = anchors[anchor][1];
        overlayRect.anchorX = anchorX;
        overlayRect.anchorY = anchorY;
        overlayRect.width = width;
        overlayRect.height = height;
        overlayRect.resourcePaths = option;
        return overlayRect;
    }

    /**
     * Fills one overlay candidate for the photo bubble. It has no night parameter: the text always
     * uses the light colour, and the title text, title padding and high-risk flag are always set.
     * Paddings come from photoInsets rows 0 to 2 for left anchors and 3 to 5 for right ones.
     */
    public static Bubble.OverlayRect buildPhotoOverlayRect(Bubble bubble, int width, int height, String distance, int anchor,
                                                           String pictureName, int loaderFlag) {

        Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble.getId());
        String loaderKey = loaderFlag == 0 ? "LimitSpeedBitmapLoader" : "CameraDistanceBubbleBitmapLoader";
        CameraBubbleInfo option = new CameraBubbleInfo(bubble.getId(), loaderKey);
        String[] backgroundPaths = null;
        int[] backgroundInducePadding = null;
        int[] picturePadding = null;
        int[] textPadding = null;
        int textTopPadding = 19;
        int boundsTopPadding = 21;
        int photoTextTopPadding = 19;
        // Indexed before the switch, so only anchors 0 to 3 are accepted.
        backgroundPaths = photoBackgroundPaths[anchor];
        switch (anchor) {
            case DIRECTION_LT:
                backgroundInducePadding = photoInsets[0];
                picturePadding = photoInsets[1];
                textPadding = photoInsets[2];
                textTopPadding = 21;
                photoTextTopPadding = 21;

                break;
            case DIRECTION_RT:
                backgroundInducePadding = photoInsets[3];
                picturePadding = photoInsets[4];
                textPadding = photoInsets[5];
                textTopPadding = 21;
                boundsTopPadding = 19;
                photoTextTopPadding = 21;
                break;
            case DIRECTION_RB:
                backgroundInducePadding = photoInsets[3];
                picturePadding = photoInsets[4];
                textPadding = photoInsets[5];
                textTopPadding = 21;
                boundsTopPadding = 19;
                photoTextTopPadding = 21;
                break;
            case DIRECTION_LB:
                backgroundInducePadding = photoInsets[0];
                picturePadding = photoInsets[1];
                textPadding = photoInsets[2];
                textTopPadding = 21;
                photoTextTopPadding = 21;
                break;
            default:
                break;
        }
        option.setText(distance);
        option.setTextColor(TEXT_COLOR_NIGHT);
        option.setBackgroundPaths(backgroundPaths);
        option.setBackgroundPadding(backgroundInducePadding);
        option.setTextTopPadding(textTopPadding);
        option.setPicturePath(pictureName);
        option.setPicturePadding(picturePadding);
        option.setBoundsTopPadding(boundsTopPadding);
        String oneText = "多人被拍";
        option.setTitleText(oneText);
        option.setTitleTopPadding(photoTextTopPadding);
        option.setTitleTextColor(TITLE_TEXT_COLOR);
        option.setTitlePadding(textPadding);
        option.setIsHighRisk(true);
        // Same anchor lookup as buildOverlayRect, so a photo bubble and a plain bubble facing the
        // same way share a corner on the point.
        float anchorX = anchors[anchor][0];
        float anchorY = anchors[anchor][1];
        overlayRect.anchorX = anchorX;
        overlayRect.anchorY = anchorY;
        overlayRect.width = width;
        overlayRect.height = height;
        overlayRect.resourcePaths = option;
        return overlayRect;
    }
}
