/*
 * Keeps route-reason icons on the map as bubbles under caller-supplied string keys, with four maps
 * kept in step: key to bubble, key to reason ID and back, and key to icon parameters. Icons arrive
 * through replaceReasonIcons or addReasonIcons and go to the BubbleManager; type-2 off-route ones
 * also go to ReasonIconLayer. They leave through removeIcon, removeIconsPastIndex or the next
 * replace. Visibility is recomputed on each scale change from the inclusive level range and the
 * reasonIconsVisible switch, and collision handling runs after each batch change. The night flag
 * is read from the map at construction and later pushed to the layer and off-route bubbles by
 * setModDark.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.hawaii.basic.HWContextProvider;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.map.alpha.maps.internal.IMapControlDelegate;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;
import com.didi.map.core.base.OnMapScaleChangedListener;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.DriverRouteParamReqTransfer;
import com.didi.map.outer.OnNavigationOrderInfo;
import com.didi.map.outer.map.DidiMapExt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 不合理路线标签,
 */
public class ReasonIconManager {

    /**
     * Inclusive bounds for the current scale level at which icons may show; static, so a change
     * affects every manager instance at its next visibility check.
     */
    public static int minShowLevel = 15;
    public static int maxShowLevel = 20;

    /**
     * Every message goes out at info level under one tag with a common prefix, so these lines can
     * be filtered together.
     */
    public static void log(String msg) {
        HWLog.i("Unreasonable", "URID-" + msg);
    }

    public final DidiMapExt didiMap;
    public final IMapControlDelegate mapControlDelegate;
    public final ReasonIconBitmapLoader bitmapLoader;
    /**
     * Assigned once in the constructor from the map; several methods still check it for null
     * before adding or updating bubbles.
     */
    public BubbleManager bubbleManager = null;
    /**
     * Receives an icon for each off-route type-2 parameter and removals by reason ID;
     * replaceReasonIcons clears it wholesale.
     */
    @NonNull
    public final ReasonIconLayer iconLayer;

    /**
     * This switch gates on-route bubbles only; off-route bubbles (icon type 10) follow the scale
     * range alone.
     */
    public boolean reasonIconsVisible = true;
    public boolean bNight;  //是否暗天模式

    /**
     * addReasonIcon and addNonRouteBubble put a key into bubbleByKey, keyByReasonId and
     * reasonIdByKey together, and each removal path drops the key from all of them.
     */
    public final HashMap<String, Bubble> bubbleByKey = new HashMap<String, Bubble>();
    /**
     * Inverse of reasonIdByKey; addReasonIcon consults it to skip a parameter whose reasonID is
     * already shown, so the same reason under a new key adds no bubble.
     */
    public final HashMap<Long, String> keyByReasonId = new HashMap<>();
    public final HashMap<String, Long> reasonIdByKey = new HashMap<>();
    /**
     * Can hold parameters for entries that produced no bubble; removeIconsPastIndex walks this
     * map, not bubbleByKey.
     */
    public final HashMap<String, ReasonForUnreasonableRouteIconParam> paramsByKey = new HashMap<>();

    /**
     * Re-evaluates visibility of every bubble on each scale change; the constructor registers it
     * with the map.
     */
    public final OnMapScaleChangedListener mapScaleChangeListener = new OnMapScaleChangedListener() {
        @Override
        public void onScaleChanged(ScaleChangedType scaleChangedType) {
            if (didiMap != null) {
                int curScaleLevel = didiMap.getCurScaleLevel();
                changeIconVisibleWhenScaleChange(curScaleLevel);
            }
        }
    };

    /**
     * The bitmap loader is registered under the same name that each ReasonIconResourcePaths built
     * here passes, and this happens before any bubble can be added.
     */
    public ReasonIconManager(@NonNull DidiMapExt map, @NonNull MapControlAdapter adapter) {
        didiMap = map;
        bubbleManager = didiMap.getBubbleManager();
        mapControlDelegate = adapter;
        bitmapLoader = new ReasonIconBitmapLoader(HWContextProvider.getContext());
        bubbleManager.registerBitmapLoader("UnreasonRouteIconBitmapLoader", bitmapLoader);
        iconLayer = new ReasonIconLayer(map, adapter, this);
        map.a(mapScaleChangeListener);
        // The initial night flag comes from the map; later changes arrive only through setModDark.
        bNight = map.isNight();
        log("init-" + bNight);
    }

    /** 缩放等级在显示范围内且标签开关打开时可见; key 为空时关闭标签开关 */
    private boolean shouldShowIcon(String strategyType) {
        // Side effect: a null or empty key clears reasonIconsVisible, which then hides on-route
        // bubbles in later checks until setReasonIconsVisible(true) runs.
        if (strategyType == null || strategyType.isEmpty()) {
            reasonIconsVisible = false;
            return false;
        }

        // Example: level 14 or 21 gives false; any level from 15 through 20 gives true when the
        // switch is on.
        boolean inRange = didiMap != null && didiMap.getCurScaleLevel() >= minShowLevel && didiMap.getCurScaleLevel() <= maxShowLevel;
        return inRange && reasonIconsVisible;
    }

    /** 只校验缩放等级是否在显示范围内 */
    private boolean isInScaleRange(String strategyType) {
        if (strategyType == null || strategyType.isEmpty()) {
            return false;
        }
        // Same range test as shouldShowIcon but leaves the switch untouched; the key only guards
        // against null or empty.
        return didiMap != null && didiMap.getCurScaleLevel() >= minShowLevel && didiMap.getCurScaleLevel() <= maxShowLevel;
    }

    /** 缩放等级改变控制可见状态 */
    private void changeIconVisibleWhenScaleChange(int scaleLevel) {
        refreshAllTrafficIconVisible();
        bubbleManager.handleBubbleCollision();
    }

    private void refreshAllTrafficIconVisible() {
        // Off-route bubbles (icon type 10) need only the scale range; all others also need
        // reasonIconsVisible.
        for (Map.Entry<String, Bubble> entry : bubbleByKey.entrySet()) {
            Bubble bubble = entry.getValue();
            String key = entry.getKey();
            if (isReasonBubble(bubble)) {
                bubble.setVisible(isInScaleRange(key));
                continue;
            }
            bubble.setVisible(shouldShowIcon(key));
        }
        bubbleManager.handleBubbleCollision();
    }

    private void clearAllBubbles() {
        // Removal goes through the iterator so entries can be dropped while walking the map;
        // entries holding a null bubble are skipped and stay.
        Iterator<Map.Entry<String, Bubble>> iterator = bubbleByKey.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Bubble> entry = iterator.next();
            Bubble bubble = entry.getValue();
            if (bubble == null) {
                continue;
            }
            // The icon layer is not touched here; replaceReasonIcons clears it right after this
            // call.
            bubbleManager.removeBubble(bubble.getId());
            String key = entry.getKey();
            if (reasonIdByKey.containsKey(key)) {
                long reasonId = reasonIdByKey.get(key);
                keyByReasonId.remove(reasonId);
                reasonIdByKey.remove(key);
            }
            paramsByKey.remove(key);
            iterator.remove();
        }
    }

    /**
     * No-op when the key has no bubble; otherwise removes the bubble from the manager, the key
     * from all maps, and the layer icon by reason ID.
     */
    public void removeIcon(String trafficEventId) {
        Bubble bubble = bubbleByKey.get(trafficEventId);
        if (bubble == null) {
            return;
        }
        bubbleManager.removeBubble(bubble.getId());
        bubbleByKey.remove(trafficEventId);
        paramsByKey.remove(trafficEventId);
        if (reasonIdByKey.containsKey(trafficEventId)) {
            long reasonId = reasonIdByKey.get(trafficEventId);
            keyByReasonId.remove(reasonId);
            iconLayer.remove(reasonId);
            reasonIdByKey.remove(trafficEventId);
        }
    }

    public void replaceReasonIcons(HashMap<String, ReasonForUnreasonableRouteIconParam> reasonIcons) {
        // Clearing happens before the null check, so passing null or an empty map removes every
        // icon.
        clearAllBubbles();
        iconLayer.clearAll();
        if (reasonIcons == null || reasonIcons.isEmpty()) {
            return;
        }
        // Parameters are stored for every entry before adding, including those addReasonIcon later
        // skips as duplicates or unsupported off-route types.
        paramsByKey.putAll(reasonIcons);
        for (Map.Entry<String, ReasonForUnreasonableRouteIconParam> entry : reasonIcons.entrySet()) {
            addReasonIcon(entry);
        }
        // Collision handling runs once per batch rather than once per bubble.
        bubbleManager.handleBubbleCollision();
    }

    /**
     * Adds without clearing; an entry whose reasonID is already shown gets no bubble, yet its
     * parameters are still stored under its key.
     */
    public void addReasonIcons(HashMap<String, ReasonForUnreasonableRouteIconParam> reasonForUnreasonableRouteTrafficIcons) {
        if (reasonForUnreasonableRouteTrafficIcons == null || reasonForUnreasonableRouteTrafficIcons.isEmpty()) {
            return;
        }
        for (Map.Entry<String, ReasonForUnreasonableRouteIconParam> entry : reasonForUnreasonableRouteTrafficIcons.entrySet()) {
            addReasonIcon(entry);
            paramsByKey.put(entry.getKey(), entry.getValue());
        }
        bubbleManager.handleBubbleCollision();
    }

    public boolean isNight() {
        return bNight;
    }

    /**
     * 设置不合理路线标签显隐
     */
    public void setReasonIconsVisible(boolean visible) {
        // The early return keeps collision handling from running when the value does not change.
        if (this.reasonIconsVisible == visible) {
            return;
        }
        log("setReasonIconsVisible:" + visible);
        for (Map.Entry<String, Bubble> entry : bubbleByKey.entrySet()) {
            Bubble bubble = entry.getValue();
            // Off-route bubbles (icon type 10) are left as they are, since their visibility
            // depends on scale only.
            if (bubble == null || isReasonBubble(bubble)) {
                continue;
            }
            bubble.setVisible(visible && isInScaleRange(entry.getKey()));
        }
        bubbleManager.handleBubbleCollision();
        // The flag is stored after the loop, which uses the visible argument directly.
        this.reasonIconsVisible = visible;
    }

    /**
     * 设置暗天模式
     */
    public void setModDark(boolean isDark) {
        if (isDark == bNight) {
            return;
        }
        bNight = isDark;
        iconLayer.setModDark(bNight);
        try {
            if (!CollectionsUtils.isEmpty(bubbleByKey)) {
                for (Map.Entry<String, Bubble> entry : bubbleByKey.entrySet()) {
                    Bubble b = entry.getValue();
                    if (b == null) {
                        continue;
                    }
                    // Only off-route bubbles get a rebuilt overlay carrying the new night flag;
                    // on-route bubbles keep the flag read when they were created.
                    if (isReasonBubble(b) && bubbleManager != null) {
                        b.setShowInfo("reason_bubble|" + bNight);
                        b.updateOverlayRect(createOverlayRect(b.getId()));
                        bubbleManager.updateBubble(b);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception here is printed and swallowed, so bNight and the layer stay switched
            // even if some bubbles were not updated.
            e.printStackTrace();
        }
    }

    /**
     * Builds one bubble from an entry; null entries, null parameters and reason IDs already
     * present are ignored.
     */
    private void addReasonIcon(Map.Entry<String, ReasonForUnreasonableRouteIconParam> entryBuily) {
        if (entryBuily == null) {
            return;
        }
        ReasonForUnreasonableRouteIconParam param = entryBuily.getValue();
        if (param == null) {
            return;
        }
        if (keyByReasonId.containsKey(param.reasonID)) {
            return;
        }
        log("add:" + param);
        // Off-route parameters are shown only for type 2, which also gets a layer icon and an
        // event report; other off-route types return without a bubble.
        if (!param.onRoute()) {
            if (2 == param.type) {
                addNonRouteBubble(entryBuily, param);
                iconLayer.addIcon(param);
                reportToOmg(true, buildAvoidInfo(param));
            }
            return;
        }

        MarkerOptions2 markerOptions = new MarkerOptions2(param.actualLocation);
        Bubble bubble = new Bubble(markerOptions);
        bubble.setTag("reason_bubble");
        bubble.position(param.actualLocation);

        // Types 4 and 5 sit one z-level below other types and take priority 349; types 1, 2 and 3
        // get 350, 351 and 352.
        if (4 == param.type || 5 == param.type) {
            bubble.setzIndex(12);
        } else {
            bubble.setzIndex(13);
        }
        bubble.setType(2);
        bubble.setCollisionType(49202);
        if (param.type == 1) {
            bubble.setPriority(350);
        } else if (param.type == 2) {
            bubble.setPriority(351);
        } else if (param.type == 3) {
            bubble.setPriority(352);
        } else if (param.type == 4 || param.type == 5) {
            bubble.setPriority(349);
        }
        // Types 4 and 5 get no rotation; the others are turned to iconAngle with the
        // geographic-angle flag set.
        if (param.type != 4 && param.type != 5) {
            bubble.setAngle(param.iconAngle);
            bubble.setGeoAngle(true);
        }

        Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble.getId());
        overlayRect.anchorX = 0.5f;
        overlayRect.anchorY = 0.5f;
        overlayRect.width = bitmapLoader.iconWidth;
        overlayRect.height = bitmapLoader.iconHeight;
        ReasonIconResourcePaths resourcePaths = new ReasonIconResourcePaths(bubble.getId(), "UnreasonRouteIconBitmapLoader");
        // The night flag is read from the map here, whereas createOverlayRect uses bNight.
        resourcePaths.setNight(didiMap.isNight());
        // Type 1 passes its own trafficRegulationsType through; types 2, 3, 4 and 5 map to icon
        // types 5, 6, 8 and 9, and any other type leaves it unset.
        if (param.type == 1) {
            resourcePaths.setIconType(param.trafficRegulationsType);
        } else if (param.type == 2) {
            resourcePaths.setIconType(5);
        } else if (param.type == 3) {
            resourcePaths.setIconType(6);
        } else if (param.type == 4) {
            resourcePaths.setIconType(8);
        } else if (param.type == 5) {
            resourcePaths.setIconType(9);
        }
        overlayRect.resourcePaths = resourcePaths;
        bubble.updateOverlayRect(overlayRect);
        // The initial visibility follows the rule refreshAllTrafficIconVisible applies to on-route
        // bubbles.
        bubble.setVisible(reasonIconsVisible && isInScaleRange(entryBuily.getKey()));
        // The key enters the maps only when the bubble was added to the manager, so the maps match
        // what the manager holds.
        if (bubbleManager != null) {
            bubbleManager.addBubble(bubble);
            bubbleByKey.put(entryBuily.getKey(), bubble);
            keyByReasonId.put(param.reasonID, entryBuily.getKey());
            reasonIdByKey.put(entryBuily.getKey(), param.reasonID);
        }
    }

    /**
     * Recognises off-route bubbles by icon type 10, which createOverlayRect writes into the first
     * overlay rect; any other type, or no rect, gives false.
     */
    private boolean isReasonBubble(Bubble trafficBubble) {
        if (trafficBubble == null) {
            return false;
        }
        boolean isTrafficBubble = false;
        if (!CollectionsUtils.isEmpty(trafficBubble.getOverLayRects())) {
            Bubble.OverlayRect overlayRect = trafficBubble.getOverlayRect(0);
            if (overlayRect != null) {
                ReasonIconResourcePaths iconPaths = (ReasonIconResourcePaths) overlayRect.resourcePaths;
                if (iconPaths != null) {
                    if (iconPaths.getIconType() == 10) {
                        isTrafficBubble = true;
                    }
                }
            }
        }
        return isTrafficBubble;
    }

    @NonNull
    private NavRouteAvoidInterInfo buildAvoidInfo(@NonNull ReasonForUnreasonableRouteIconParam param) {
        // Filled with fixed values whatever the parameter holds.
        NavRouteAvoidInterInfo info = new NavRouteAvoidInterInfo();
        info.iconType = 3;//显示的icon类型
        info.explainType = 4;
        return info;
    }

    /**
     * Serves off-route bubbles both at creation and on night-mode change; icon type 10 is the
     * value isReasonBubble tests for.
     */
    private Bubble.OverlayRect createOverlayRect(long bubbleId) {
        Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubbleId);
        overlayRect.anchorX = 0.5f;
        overlayRect.anchorY = 0.5f;
        overlayRect.width = bitmapLoader.iconWidth;
        overlayRect.height = bitmapLoader.iconHeight;
        ReasonIconResourcePaths resourcePaths = new ReasonIconResourcePaths(bubbleId, "UnreasonRouteIconBitmapLoader");
        resourcePaths.setNight(bNight);
        resourcePaths.setIconType(10);
        overlayRect.resourcePaths = resourcePaths;
        return overlayRect;
    }

    private void addNonRouteBubble(@NonNull Map.Entry<String, ReasonForUnreasonableRouteIconParam> entry, @NonNull ReasonForUnreasonableRouteIconParam param) {
        MarkerOptions2 markerOptions = new MarkerOptions2(param.actualLocation);
        Bubble b = new Bubble(markerOptions);
        b.setTag("reason_bubble");
        b.setShowInfo("reason_bubble|" + bNight);
        b.position(param.actualLocation);
        // Lower z-index than the 12 or 13 given to on-route bubbles.
        b.setzIndex(5);
        b.setType(16);
        b.setCollisionType(BubbleManager.getCollisionType(16));
        b.setPriority(0);
        b.setAngle(param.iconAngle);
        b.setGeoAngle(true);
        // The -1 appears only in the log line when the map is missing.
        int mapScale = didiMap != null ? didiMap.getCurScaleLevel() : -1;
        boolean canDraw = isInScaleRange(entry.getKey());
        log("drawNBIcon:" + canDraw + " " + entry.getKey() + " " + mapScale);
        b.setVisible(canDraw);
        Bubble.OverlayRect overlayRect = createOverlayRect(b.getId());
        b.updateOverlayRect(overlayRect);
        if (bubbleManager != null) {
            bubbleManager.addBubble(b);
            bubbleByKey.put(entry.getKey(), b);
            keyByReasonId.put(param.reasonID, entry.getKey());
            reasonIdByKey.put(entry.getKey(), param.reasonID);
        }
    }

    /**
     * Drops entries lying behind the given position: coorIndex below shapeIndex, or equal with 1.0
     * + shapeOffset below shapeDis. Example: coorIndex 5, shapeOffset 2.0, shapeIndex 5, shapeDis
     * 3.5 gives 3.0 < 3.5, so it is removed; shapeDis 2.5 keeps it.
     */
    public void removeIconsPastIndex(int shapeIndex, double shapeDis) {
        if (paramsByKey != null && !paramsByKey.isEmpty()) {
            Iterator<Map.Entry<String, ReasonForUnreasonableRouteIconParam>> iterator = paramsByKey.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ReasonForUnreasonableRouteIconParam> entry = iterator.next();
                String key = entry.getKey();
                ReasonForUnreasonableRouteIconParam param = entry.getValue();
                // Entries with null parameters or a negative coorIndex are kept; a negative index
                // is only logged.
                if (param == null || param.coorIndex < 0) {
                    if (param != null && param.coorIndex < 0) {
                        HWLog.i("hw", "removeReasonIcon coorIndex = " + param.coorIndex);
                    }
                } else {
                    if (param.coorIndex < shapeIndex || (param.coorIndex == shapeIndex && (double)(1.0 + param.shapeOffset) < shapeDis)) {
                        //remove
                        Bubble bubble = bubbleByKey.get(key);
                        if (bubble == null) {
                            // An entry without a bubble keeps its parameters, because continue
                            // skips iterator.remove.
                            continue;
                        }
                        HWLog.i("hw", "removeReasonIcon by index && offset reasonIconCoorIndex = " + param.coorIndex + "reasonIconShapeOffset = " + param.shapeOffset + "indexNow = " + shapeIndex +"offsetNow = " + shapeDis);
                        bubbleManager.removeBubble(bubble.getId());
                        bubbleByKey.remove(key);
                        if (reasonIdByKey.containsKey(key)) {
                            long reasonId = reasonIdByKey.get(key);
                            keyByReasonId.remove(reasonId);
                            iconLayer.remove(reasonId);
                            reasonIdByKey.remove(key);
                        }
                        iterator.remove();
                    }
                }
            }
        }
    }


    /**
     * Sends the event with the order's city ID, order ID and stage; each stays empty when the map,
     * the listener or its request data is missing.
     */
    private void reportToOmg(boolean isSet, @NonNull NavRouteAvoidInterInfo info) {
        if (info == null) { return; }
        int type = info.iconType;
        int explainType = info.explainType;
        String cityId = "";
        String orderId = "";
        String stage = "";
        if (didiMap != null) {
            OnNavigationOrderInfo listener = didiMap.cA();
            if (listener != null) {
                DriverRouteParamReqTransfer info1 = listener.doParamGet();
                if (info1 != null) {
                    cityId = info1.cityId;
                    orderId = info1.orderId;
                    log("toOMG:" + info1);
                    //order state.
                    if (1 == info1.orderStage) {
                        stage = "pickwait";
                    } else if (4 == info1.orderStage) {
                        stage = "ontheway";
                    }
                } else {
                    log("toOmg-info-null");
                }
            } else {
                log("toOmg-listener-null");
            }
        }
        EventReporter2.report(isSet, cityId, orderId, stage, String.valueOf(type), String.valueOf(explainType));
    }
}
