/*
 * Shows one map bubble per traffic-event reason on the navigation map and keeps those bubbles in
 * step with icon visibility, day or night styling and zoom level. addReason skips reason IDs
 * already shown, registers the bubble bitmap loader and scale listener on first use, and picks a
 * bubble side from the point's screen position. It then adds the bubble, or parks the reason in
 * pendingReasons while icons are hidden until setIconsVisible(true) adds them. Scale changes show
 * bubbles only between minShowLevel and maxShowLevel, a night switch rebuilds every bubble, and
 * onDestroy tears everything down. Calls that need the map do nothing when the controller yields
 * none.
 */
package com.fenrano.api;

import android.graphics.Color;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.didi.hawaii.basic.HWContextProvider;
import com.didi.hawaii.log.HWLog;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.core.base.OnMapScaleChangedListener;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.hawiinavsdk.R;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UnreasonableRouteDisplay {
    public static final String TAG = "ReasonForUnreasonableRouteDisplay";
    /**
     * These are static and non-final, so a change affects every instance. isVisibleAtCurrentScale
     * treats both bounds as inclusive, so levels 15 through 20 show bubbles.
     */
    public static int minShowLevel = 15;
    public static int maxShowLevel = 20;
    /**
     * Direction codes index the columns of bubbleIconResIds and the rows of anchors.
     * updateDirection assigns only 1 or 2.
     */
    public static final byte DIRECTION_LT = 0;
    public static final byte DIRECTION_LB = 1;
    public static final byte DIRECTION_RT = 2;
    public static final byte DIRECTION_RB = 3;
    public static final int dayTextColor = Color.parseColor("#000000");
    public static final int nightTextColor = Color.parseColor("#EBF6FF");
    @DrawableRes
    public static final int[][] bubbleIconResIds = new int[][]{{R.drawable.multi_traffic_regulations_bubble_day_left_3x, R.drawable.multi_traffic_regulations_bubble_day_left_bottom_3x, R.drawable.multi_traffic_regulations_bubble_day_right_3x, R.drawable.multi_traffic_regulations_bubble_day_right_bottom_3x}, {R.drawable.multi_traffic_regulations_bubble_night_left_3x, R.drawable.multi_traffic_regulations_bubble_night_left_bottom_3x, R.drawable.multi_traffic_regulations_bubble_night_right_3x, R.drawable.multi_traffic_regulations_bubble_night_right_bottom_3x}};
    /**
     * Holds the anchor x and y for each direction code, copied into every overlay rect; direction
     * 0 anchors at (1,1) and direction 3 at (0,0).
     */
    public static final float[][] anchors = new float[][]{{1.0F, 1.0F}, {1.0F, 0.0F}, {0.0F, 1.0F}, {0.0F, 0.0F}};
    /**
     * Indexed by direction code and handed to setSecondaryColor: codes 0 and 2 give 0, and codes 1
     * and 3 give 3.
     */
    public static final int[] directionIndexes = new int[]{0, 3, 0, 3};
    /**
     * Both registration flags make repeated register calls do nothing until onDestroy resets them.
     */
    public boolean bitmapLoaderRegistered = false;
    public boolean scaleListenerRegistered = false;
    /**
     * Only setNight changes this, and only after the bubbles have been rebuilt.
     */
    public boolean isNight = false;
    /**
     * While false, new reasons are queued in pendingReasons instead of getting bubbles.
     */
    public boolean iconsVisible = true;
    /**
     * Displayed reasons paired with their current bubbles. addReason skips any reason ID already
     * here, and toggleDayNight swaps each bubble in place.
     */
    public final List<ReasonBubble> reasonBubbles = new ArrayList();
    /**
     * Keyed by reason ID, so a reason queued twice keeps only the latest object. It is emptied
     * when icons become visible, by removeReason for one ID, and by onDestroy.
     */
    public final HashMap<Long, TrafficEventInfo> pendingReasons = new HashMap();
    public final ReasonBubbleBitmapLoader bubbleBitmapLoader;
    public final NaviMapController navigationOverlay;
    /**
     * Re-reads the current scale level on every scale event and ignores events when no map is
     * available.
     */
    public final OnMapScaleChangedListener mapScaleChangeListener = new OnMapScaleChangedListener() {
        @Override
        public void onScaleChanged(OnMapScaleChangedListener.ScaleChangedType type) {
            DidiMap didiMap = UnreasonableRouteDisplay.this.getDidiMap();
            if (didiMap != null) {
                int level = didiMap.getCurScaleLevel();
                UnreasonableRouteDisplay.this.onScaleLevelChanged(level);
            }

        }
    };

    /**
     * A null controller is accepted; getDidiMap then returns null and every map step is skipped.
     */
    public UnreasonableRouteDisplay(NaviMapController navigationOverlay) {
        this.navigationOverlay = navigationOverlay;
        this.bubbleBitmapLoader = new ReasonBubbleBitmapLoader(HWContextProvider.getContext());
    }

    /**
     * A null reason is ignored. The scan compares only reason IDs, logs the duplicate and keeps
     * the existing bubble.
     */
    public void addReason(TrafficEventInfo reason) {
        if (reason != null) {
            for(int i = 0; i < this.reasonBubbles.size(); ++i) {
                ReasonBubble reasonBubble = this.reasonBubbles.get(i);
                if (reasonBubble.reason.getReasonID() == reason.getReasonID()) {
                    HWLog.i("duplicateReason", "reasonID:" + reasonBubble.reason.getReasonID() + "type:" + reasonBubble.reason.getType() + "trafficRegulationsType:" + reasonBubble.reason.getTrafficRegulationsType() + "actualLocation.lnglat:" + reasonBubble.reason.getActualLocation().longitude + "," + reasonBubble.reason.getActualLocation().latitude);
                    return;
                }
            }

            // Loader and listener are registered for the first accepted reason, even one that is
            // only queued below.
            this.registerBitmapLoader3();
            this.registerScaleListener();
            DidiMap didiMap = this.getDidiMap();
            if (didiMap != null) {
                // Without a map, the reason keeps whatever direction it already carries.
                updateDirection(didiMap, reason);
            }

            // Null means the reason was queued because icons are hidden, or no bubble could be
            // built; neither case adds a list entry.
            Bubble addedBubble = this.addReasonBubble(reason);
            if (addedBubble != null) {
                ReasonBubble newReasonBubble = new ReasonBubble();
                newReasonBubble.reason = reason;
                newReasonBubble.bubble = addedBubble;
                HWLog.i("addNavigationalReason", "reasonID:" + newReasonBubble.reason.getReasonID() + "type:" + newReasonBubble.reason.getType() + "trafficRegulationsType:" + newReasonBubble.reason.getTrafficRegulationsType() + "actualLocation.lnglat:" + newReasonBubble.reason.getActualLocation().longitude + "," + newReasonBubble.reason.getActualLocation().latitude);
                this.reasonBubbles.add(newReasonBubble);
            }

        }
    }

    /**
     * Does nothing when the mode is unchanged. The rebuild receives the new mode as an argument,
     * so updating the field afterwards does not affect it.
     */
    public void setNight(boolean night) {
        if (this.isNight != night) {
            this.toggleDayNight(night);
            this.isNight = night;
        }
    }

    /**
     * The flag is set before setBubblesVisible because isVisibleAtCurrentScale and addReasonBubble
     * both read it; in the other order the old visibility would be applied and queued reasons
     * would be queued again.
     */
    public void setIconsVisible(boolean visible) {
        if (this.iconsVisible != visible) {
            this.iconsVisible = visible;
            this.setBubblesVisible(visible);
        }

    }

    /**
     * reason must not be null. Every entry with the same ID is removed, not just the first, using
     * the iterator so the list can shrink during the loop.
     */
    public void removeReason(TrafficEventInfo reason) {
        Iterator iterator = this.reasonBubbles.iterator();

        while(iterator.hasNext()) {
            ReasonBubble temp = (ReasonBubble)iterator.next();
            if (temp.reason.getReasonID() == reason.getReasonID()) {
                HWLog.i("removeNavigationalReason", "reasonID:" + temp.reason.getReasonID() + "type:" + temp.reason.getType() + "trafficRegulationsType:" + temp.reason.getTrafficRegulationsType() + "actualLocation.lnglat:" + temp.reason.getActualLocation().longitude + "," + temp.reason.getActualLocation().latitude);
                this.removeBubbleById(temp.bubble.getId());
                MapPoint mapPoint = new MapPoint();
                CoordinateConverter.convert(reason.getActualLocation(), mapPoint);
                // The converted coordinates are truncated to ints, so a map point of 123.9, 45.2
                // gives the key "123,45".
                String key = (int)mapPoint.longitude + "," + (int)mapPoint.latitude;
                HWLog.i("removeReason", "latLngID=" + key);
                this.removeLatLngId(key);
                iterator.remove();
            }
        }

        // A queued reason with this ID is dropped as well, so it will not appear when icons become
        // visible.
        if (this.pendingReasons.containsKey(reason.getReasonID())) {
            this.pendingReasons.remove(reason.getReasonID());
        }

    }

    private void removeBubbleById(long bubbleId) {
        DidiMap didiMap = this.getDidiMap();
        if (didiMap != null) {
            ((DidiMapExt)didiMap).getBubbleManager().removeBubble(bubbleId);
        }

    }

    private void removeLatLngId(String key) {
        DidiMap didiMap = this.getDidiMap();
        if (didiMap != null) {
            didiMap.I(key);
        }

    }

    /**
     * Takes every displayed bubble off the map and unregisters the bitmap loader and the scale
     * listener, then forgets both displayed and queued reasons.
     */
    public void onDestroy() {
        for(int i = 0; i < this.reasonBubbles.size(); ++i) {
            ReasonBubble temp = (ReasonBubble)this.reasonBubbles.get(i);
            this.removeBubbleById(temp.bubble.getId());
        }

        this.unregisterBitmapLoader3();
        DidiMap didiMap = this.getDidiMap();
        // The listener is removed only if it was registered, but the flag is cleared in every
        // case, so a later addReason registers again.
        if (this.scaleListenerRegistered && didiMap != null) {
            ((DidiMapExt)didiMap).removeOnMapScaleChangedListener(this.mapScaleChangeListener);
        }
        this.scaleListenerRegistered = false;
        this.reasonBubbles.clear();
        this.pendingReasons.clear();
    }

    /**
     * Recomputes visibility for all bubbles from the map's current level, then asks the bubble
     * manager to resolve overlaps again.
     */
    private void onScaleLevelChanged(int scaleLevel) {
        this.refreshAllTrafficIconVisible();
        DidiMap didiMap = this.getDidiMap();
        if (didiMap != null) {
            ((DidiMapExt)didiMap).getBubbleManager().handleBubbleCollision();
        }

    }

    /**
     * Returns null when no controller was given or the controller has no map.
     */
    private DidiMap getDidiMap() {
        return this.navigationOverlay != null ? this.navigationOverlay.getDidiMap() : null;
    }

    private BubbleManager getBubbleManager() {
        DidiMap didiMap = this.getDidiMap();
        return didiMap != null ? ((DidiMapExt)didiMap).getBubbleManager() : null;
    }

    /**
     * The loader is registered under the same key that createOverlayRect and createV2OverlayRect
     * put into every TextBubbleOpt.
     */
    private void registerBitmapLoader3() {
        if (!this.bitmapLoaderRegistered) {
            DidiMap map = this.getDidiMap();
            if (map != null) {
                ((DidiMapExt)map).getBubbleManager().registerBitmapLoader("ReasonForUnreasonableRouteBitmapLoader", this.bubbleBitmapLoader);
            }

            this.bitmapLoaderRegistered = true;
        }

    }

    /**
     * Removes the loader under that same key, and clears the flag even without a map.
     */
    private void unregisterBitmapLoader3() {
        if (this.bitmapLoaderRegistered) {
            DidiMap map = this.getDidiMap();
            if (map != null) {
                ((DidiMapExt)map).getBubbleManager().unregisterBitmapLoader("ReasonForUnreasonableRouteBitmapLoader");
            }

            this.bitmapLoaderRegistered = false;
        }

    }

    /**
     * The visible argument only decides whether queued reasons are flushed. Existing bubbles take
     * their state from isVisibleAtCurrentScale, which also checks the zoom range.
     */
    private void setBubblesVisible(boolean visible) {
        for (ReasonBubble reasonBubble : this.reasonBubbles) {
            reasonBubble.bubble.setVisible(this.isVisibleAtCurrentScale());
        }

        if (visible) {
            // Reasons that arrived while the icons were hidden are added now
            for (TrafficEventInfo reason : this.pendingReasons.values()) {
                // iconsVisible is already true here, so addReasonBubble builds a bubble instead of
                // writing back into the map being iterated.
                Bubble addedBubble = this.addReasonBubble(reason);
                if (addedBubble == null) {
                    continue;
                }
                addedBubble.setVisible(this.isVisibleAtCurrentScale());

                ReasonBubble newReasonBubble = new ReasonBubble();
                newReasonBubble.reason = reason;
                newReasonBubble.bubble = addedBubble;
                HWLog.i("addNavigationalReason", "reasonID:" + newReasonBubble.reason.getReasonID() + "type:" + newReasonBubble.reason.getType() + "trafficRegulationsType:" + newReasonBubble.reason.getTrafficRegulationsType() + "actualLocation.lnglat:" + newReasonBubble.reason.getActualLocation().longitude + "," + newReasonBubble.reason.getActualLocation().latitude);
                this.reasonBubbles.add(newReasonBubble);
            }

            // Reasons whose bubble could not be built are dropped here along with the rest.
            this.pendingReasons.clear();
        }

        // Overlaps are resolved once, after all visibility changes.
        BubbleManager bubbleManager = this.getBubbleManager();
        if (bubbleManager != null) {
            bubbleManager.handleBubbleCollision();
        }

    }

    /**
     * Sets every bubble to the same scale-based visibility, then resolves overlaps.
     */
    private void refreshAllTrafficIconVisible() {
        Iterator iterator = this.reasonBubbles.iterator();

        while(iterator.hasNext()) {
            ReasonBubble reasonBubble = (ReasonBubble)iterator.next();
            boolean visible = this.isVisibleAtCurrentScale();
            reasonBubble.bubble.setVisible(visible);
        }

        DidiMap didiMap = this.getDidiMap();
        if (didiMap != null) {
            ((DidiMapExt)didiMap).getBubbleManager().handleBubbleCollision();
        }

    }

    /**
     * Level 14 or 21 gives false, and 15 to 20 gives true only while icons are visible; no map
     * gives false.
     */
    private boolean isVisibleAtCurrentScale() {
        DidiMap didiMap = this.getDidiMap();
        return didiMap != null && didiMap.getCurScaleLevel() >= minShowLevel && didiMap.getCurScaleLevel() <= maxShowLevel && this.iconsVisible;
    }

    /**
     * The listener is handed to the map's a method once; the flag blocks later calls until
     * onDestroy.
     */
    private void registerScaleListener() {
        if (!this.scaleListenerRegistered) {
            DidiMap map = this.getDidiMap();
            if (map != null) {
                ((DidiMapExt)map).a(this.mapScaleChangeListener);
            }

            this.scaleListenerRegistered = true;
        }

    }

    /**
     * All old bubbles leave the map before any new one is added. Each new bubble replaces the old
     * one in its entry, so later removal and visibility changes target it.
     */
    private void toggleDayNight(boolean isNight) {
        Iterator iterator = this.reasonBubbles.iterator();

        while(iterator.hasNext()) {
            ReasonBubble reasonBubble = (ReasonBubble)iterator.next();
            this.removeBubbleById(reasonBubble.bubble.getId());
        }

        iterator = this.reasonBubbles.iterator();

        while(iterator.hasNext()) {
            ReasonBubble reasonBubble = (ReasonBubble)iterator.next();
            Bubble bubbleUpdate = createBubble(this.bubbleBitmapLoader, reasonBubble.reason, isNight);
            if (bubbleUpdate != null) {
                this.addBubble(bubbleUpdate);
                bubbleUpdate.setVisible(this.isVisibleAtCurrentScale());
                reasonBubble.bubble = bubbleUpdate;
            } else {
                HWLog.i("ReasonForUnreasonableRouteDisplay", "toggleDayNight||bubbleUpdate is null");
            }
        }

    }

    /**
     * On a 1080-pixel-wide map, a screen x of 300 is below 540, so direction and flagCode both
     * become 2, DIRECTION_RT; otherwise both become 1, DIRECTION_LB. If the location cannot be
     * converted, the reason is left unchanged.
     */
    public static void updateDirection(DidiMap didiMap, TrafficEventInfo reason) {
        GeoPoint point = MapUtil.getGeoPointFromLatLng(reason.getActualLocation());
        if (point != null) {
            // Points on the left half of the screen get a right-side bubble, the others a left-side one
            if (didiMap.toScreentLocation(point).x < didiMap.getWidth() / 2) {
                reason.direction = 2;
                reason.flagCode = 2;
            } else {
                reason.direction = 1;
                reason.flagCode = 1;
            }
        }

    }

    public static Bubble createBubble(ReasonBubbleBitmapLoader bubbleBitmapLoader, TrafficEventInfo reason, boolean isNight) {
        return fillBubble(bubbleBitmapLoader, reason, (Bubble)null, isNight);
    }

    /**
     * Builds a bubble at the reason's location when none is passed, then sets its position,
     * z-index, text, type, collision type and priority 353. Returns null only when the direction
     * code exceeds 4, the length of anchors.
     */
    public static Bubble fillBubble(ReasonBubbleBitmapLoader bubbleBitmapLoader, TrafficEventInfo reason, Bubble bubble, boolean isNight) {
        LatLng latLng = new LatLng(reason.getActualLocation());
        if (bubble == null) {
            MarkerOptions2 markerOptions2 = new MarkerOptions2(latLng);
            bubble = new Bubble(markerOptions2);
        }

        if (reason.direction > anchors.length) {
            return null;
        } else {
            bubble.position(latLng);
            bubble.setzIndex(13);
            bubble.setShowInfo(reason.getRegulationText());
            bubble.setType(4);
            bubble.setCollisionType(49212);
            bubble.setPriority(352 + 1);
            List<Bubble.OverlayRect> overlayRectList;
            Bubble.OverlayRect rectRT;
            Bubble.OverlayRect rectLT;
            Bubble.OverlayRect rectRB;
            Bubble.OverlayRect rectLB;
            // With useNoting set, one measured spec feeds two identically built overlays.
            // Otherwise four overlays are built, one per direction, in RT, LT, RB, LB order,
            // whatever the reason's own direction is.
            if (NotingConfig.useNoting) {
                BubbleOverlayFactory.BubbleSpec bubbleSpec = createV2OverlayRect(bubble, reason.getRegulationText(), isNight, bubbleBitmapLoader);
                BubbleOverlayFactory factory = BubbleOverlayFactory.getInstance(HWContextProvider.getContext());
                bubble.updateOverlayRectList(factory.createOverlays(bubble.getId(), factory.createCommonBubbleWithLine(bubbleSpec, isNight), factory.createCommonBubbleWithLine(bubbleSpec, isNight)));
            } else {
                rectRT = createOverlayRect(bubble, directionIndexes[2], reason.getRegulationText(), isNight, 2, bubbleBitmapLoader);
                rectLT = createOverlayRect(bubble, directionIndexes[0], reason.getRegulationText(), isNight, 0, bubbleBitmapLoader);
                rectRB = createOverlayRect(bubble, directionIndexes[3], reason.getRegulationText(), isNight, 3, bubbleBitmapLoader);
                rectLB = createOverlayRect(bubble, directionIndexes[1], reason.getRegulationText(), isNight, 1, bubbleBitmapLoader);
                overlayRectList = new ArrayList();
                overlayRectList.add(rectRT);
                overlayRectList.add(rectLT);
                overlayRectList.add(rectRB);
                overlayRectList.add(rectLB);
                bubble.updateOverlayRectList(overlayRectList);
            }

            bubble.setAnimatiomSetting(1, 300L, 0);
            return bubble;
        }
    }

    /**
     * Queues the reason and returns null while icons are hidden; otherwise builds the bubble with
     * the current night flag. The bubble is returned even when no bubble manager exists and
     * nothing was added.
     */
    private Bubble addReasonBubble(TrafficEventInfo reason) {
        if (!this.iconsVisible) {
            this.pendingReasons.put(reason.getReasonID(), reason);
            return null;
        } else {
            Bubble temp = createBubble(this.bubbleBitmapLoader, reason, this.isNight);
            if (temp == null) {
                return null;
            } else {
                this.addBubble(temp);
                return temp;
            }
        }
    }

    /**
     * direction must be 0 to 3 because it indexes both bubbleIconResIds and anchors. For example,
     * a night overlay with direction 3 gets the night right-bottom icon and anchor (0,0). Width
     * and height come from measuring the description with the loader.
     */
    public static Bubble.OverlayRect createOverlayRect(Bubble bubble, int directionIndex, String text, boolean isNight, int direction, ReasonBubbleBitmapLoader bubbleBitmapLoader) {
        Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble.getId());
        String uniqueId = "ReasonForUnreasonableRouteBitmapLoader";
        TextBubbleOpt desc = new TextBubbleOpt(bubble.getId(), uniqueId);
        desc.setNight(isNight);
        desc.setTextContent(text);
        desc.setTextColor(isNight ? nightTextColor : dayTextColor);
        desc.setSecondaryColor(directionIndex);
        desc.setDirection(direction);
        int nightIndex = isNight ? 1 : 0;
        desc.setIconRes(bubbleIconResIds[nightIndex][direction]);
        int[] size = bubbleBitmapLoader.measureBubble(desc);
        overlayRect.anchorX = anchors[direction][0];
        overlayRect.anchorY = anchors[direction][1];
        overlayRect.width = size[0];
        overlayRect.height = size[1];
        overlayRect.resourcePaths = desc;
        return overlayRect;
    }

    /**
     * Only the text and a day or night background go into the description; width and height come
     * from measuring it, and no direction or anchor is set.
     */
    public static BubbleOverlayFactory.BubbleSpec createV2OverlayRect(Bubble bubble, String text, boolean isNight, ReasonBubbleBitmapLoader bubbleBitmapLoader) {
        String uniqueId = "ReasonForUnreasonableRouteBitmapLoader";
        TextBubbleOpt desc = new TextBubbleOpt(bubble.getId(), uniqueId);
        desc.setV2(true);
        desc.setIconRes(isNight ? R.drawable.common_bubble_bg_night : R.drawable.common_bubble_bg_day);
        desc.setTextContent(text);
        int[] size = bubbleBitmapLoader.measureBubble(desc);
        BubbleOverlayFactory.BubbleSpec spec = new BubbleOverlayFactory.BubbleSpec();
        spec.width = size[0];
        spec.height = size[1];
        spec.bitmapOpt = desc;
        return spec;
    }

    /**
     * Does nothing when no map is available.
     */
    private void addBubble(Bubble bubble) {
        BubbleManager bubbleManager = this.getBubbleManager();
        if (bubbleManager != null) {
            bubbleManager.addBubble(bubble);
        }

    }

    /**
     * Pairs a reason with its displayed bubble; the private constructor leaves creation to the
     * enclosing class.
     */
    public static class ReasonBubble {
        @NonNull
        public TrafficEventInfo reason;
        @NonNull
        public Bubble bubble;

        private ReasonBubble() {
        }
    }
}
