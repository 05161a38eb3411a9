/*
 * Turns traffic sections from navigation into block infos for the map engine and into block
 * bubbles drawn by the label marker manager. handleSectionSegments gives each section whose end
 * index lies inside the route a block id, stores it in sectionsById and sends the list to the map.
 * The map then calls back with an id, and that section is passed to processSection. processSection
 * clears, updates or adds a bubble by type (2, 1 or other), and may first download a thumbnail
 * whose result is applied on the main thread. The remaining distance and time, currentSection,
 * lastSectionType and bubbleHidden are shared across these calls, and clearBubbles resets them.
 */
package com.fenrano.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.basic.DataHolder;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.BitmapUtil;
import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.map.alpha.maps.internal.ILableBubble;
import com.didi.map.alpha.maps.internal.LableMarkerManager_v3;
import com.didi.map.base.TextLableOnRoute;
import com.didi.map.base.bubble.BlockBubbleSetting;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.OutBlockInfo;
import com.didi.navi.core.model.NavTrafficSection;
import com.didi.navi.core.model.NavTrafficSectionSegments;
import com.didi.navi.outer.navigation.TrafficCongestionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavBubbleManager extends NavMapController {
    /**
     * Log tag; log() also prefixes every message with "NBM-".
     */
    public static final String TAG = "NavBB";
    @NonNull
    public final NaviDataProvider naviData;
    @NonNull
    public final NavigationWrapper_V2 navigation;

    /**
     * Bound to the main looper; thumbnail download results are posted here, and clear() drops any
     * that are still pending.
     */
    @NonNull
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Non-null means the listener is already installed on the map, so registerBlockListener does
     * nothing; destroy() sets it back to null.
     */
    @Nullable
    public DidiMapExt.BlockEventListener blockEventListener;

    // the last type of bubble in local
    public int lastSectionType = 0;

    // key: block id, value: section info
    @NonNull
    public final Map<Long, NavTrafficSection> sectionsById = new HashMap<>();

    /**
     * Remaining distance and time from the latest segments or from a non-engine type-1 section; -1
     * means unknown, and onBlockEvent copies them onto a section only when greater than zero.
     */
    public int leftDistance = -1;
    public int leftTime = -1;

    /**
     * Section the bubble currently shows; type-1 updates return early while it is null, and every
     * other non-clear type replaces it.
     */
    @Nullable
    public NavTrafficSection currentSection = null;


    /**
     * Holder handed to the thumbnail download; clearBubbles passes its value to
     * AsyncNetUtils.cancel, then drops the holder.
     */
    @Nullable
    public DataHolder<Object> thumbLoader = null;

    // set once the bubbles are cleared, so a thumbnail that arrives later is not shown
    public boolean bubbleHidden = false;

    public NavBubbleManager(@NonNull NavigationView navigationView, @NonNull NaviDataProvider naviData,
                     @NonNull NavigationWrapper_V2 navigation) {
        super(navigationView);
        this.naviData = naviData;
        this.navigation = navigation;
    }

    public static void log(String text) {
        HWLog.i(TAG, "NBM-" + text);
    }

    /**
     * Installs the map's block listener at most once; when no map is available it returns without
     * setting the field, so the next handleSectionSegments call tries again.
     */
    private void registerBlockListener() {
        if (blockEventListener != null) {
            return;
        }

        DidiMap map = getDidiMap();
        if (map == null) {
            return;
        }

        blockEventListener = new DidiMapExt.BlockEventListener() {
            @Override
            public void onBlockEvent(long eventId, double lat, double lng) {
                log("onBlockEvent Id=" + eventId);
                // Ids come only from the latest handleSectionSegments call, because that call
                // clears sectionsById first, so ids from earlier batches are logged and ignored.
                NavTrafficSection sectionSegments = sectionsById.get(eventId);
                if (sectionSegments == null) {
                    log("onBlockEvent navTrafficSection == null");
                    return;
                }
                // Marking the section as coming from the engine makes a type-1 processSection
                // adopt this section itself, instead of only copying distance and time into
                // currentSection.
                sectionSegments.setFromMapEngine(true);
                if (leftDistance > 0) {
                    sectionSegments.setDistance(leftDistance);
                }
                if (leftTime > 0) {
                    sectionSegments.setTime(leftTime);
                }
                // Update (1) when a block bubble already exists; otherwise add (0), anchored at
                // the event's coordinate through the flexible start point, which processSection
                // prefers over the route point at startNum.
                int type = 1;
                if (!((LableMarkerManager_v3) map.getLableMarkerManager()).isBlockBubbleExist()) {
                    type = 0;
                    log("onBlockEvent lat = " + lat + ", lng = " + lng);
                    sectionSegments.setFlexibleStartPoint(new LatLng(lat, lng));
                }
                processSection(type, sectionSegments);
            }
        };
        ((DidiMapExt) map).setBlockEventListener(blockEventListener);
    }

    /**
     * Resets everything back to its initial values and sets bubbleHidden, so a thumbnail that
     * finishes downloading later is dropped instead of re-showing a bubble.
     */
    private void clearBubbles() {
        DidiMap map = getDidiMap();
        if (map == null) {
            return;
        }
        LableMarkerManager_v3 manager = (LableMarkerManager_v3) map.getLableMarkerManager();
        long etaTs = naviData.getEtaTime();
        ((DidiMapExt) getDidiMap()).updateBlockInfos(2, etaTs, null, null);
        manager.removeBlockBubble();
        lastSectionType = 0;
        sectionsById.clear();
        currentSection = null;
        leftTime = -1;
        leftDistance = -1;
        if (thumbLoader != null) {
            Object val = thumbLoader.getVal();
            if (val != null) {
                AsyncNetUtils.cancel(val);
            }
            thumbLoader = null;
        }
        bubbleHidden = true;
    }

    /**
     * Only drops pending main-thread posts, such as a downloaded thumbnail not yet applied; bubble
     * state and the map are left untouched.
     */
    public void clear() {
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Detaches the listener from the map and nulls the field, so a later handleSectionSegments
     * would install a new one.
     */
    public void destroy() {
        clear();
        DidiMap didiMap = getDidiMap();
        if (didiMap != null) {
            ((DidiMapExt) didiMap).setBlockEventListener((DidiMapExt.BlockEventListener) null);
        }
        blockEventListener = null;
    }

    public void toggleBubbleNight(boolean isNight) {
        DidiMap map = getDidiMap();
        if (map != null) {
            ((LableMarkerManager_v3) map.getLableMarkerManager()).toggleBubbleNight(isNight);
        }
    }

    @Nullable
    private String getEcologyImageUrl(@NonNull BlockBubbleSetting setting) {
        String iconUrl = null;
        if (setting.trafficSectionType == 5
                || ILableBubble.LableBubbleUtils.isTrafficSingleEvent(setting.trafficSectionType)) {
            if (setting.blockBubbleParam != null) {
                if (setting.blockBubbleParam.thumbUrl.size() > 0) {
                    iconUrl = setting.blockBubbleParam.thumbUrl.get(0);
                }
            }
        } else if (ILableBubble.LableBubbleUtils.isEcologyEvent(setting.trafficSectionType)) {
            if (setting.mapTrafficIcon != null) {
                if (!TextUtils.isEmpty(setting.mapTrafficIcon.getIconUrl())) {
                    iconUrl = setting.mapTrafficIcon.getIconUrl();
                } else {
                    iconUrl = setting.mapTrafficIcon.getImgUrl();
                }
            }
        }
        return iconUrl;
    }

    /**
     * Copies the section's time, distance, status, start and end coordinate indices and shape
     * offsets into a congestion record for navigation; null input does nothing.
     */
    public void reportCongestion(NavTrafficSection navTrafficSection) {
        if (navTrafficSection == null) {
            return;
        }
        TrafficCongestionData data = new TrafficCongestionData();
        data.eta = navTrafficSection.getTime();
        data.eda = navTrafficSection.getDistance();
        data.status = navTrafficSection.getTrafficStatus();
        data.startCoorIdx = navTrafficSection.getStartNum();
        data.startShapeOffset = navTrafficSection.getStartShapeOffset();
        data.endCoorIdx = navTrafficSection.getEndNum();
        data.endShapeOffset = navTrafficSection.getEndShapeOffset();
        navigation.trafficCongestionChanged(data);
    }

    public void handleSectionSegments(@Nullable NavTrafficSectionSegments sectionSegments) {
        if (getDidiMap() == null || sectionSegments == null || sectionSegments.navTrafficSectionList == null) {
            log("SectionSegments something is null");
            return;
        }

        registerBlockListener();

        // Cleared before the route check, so even an early return below leaves no ids from the
        // previous batch.
        sectionsById.clear();
        // Sent as the map call's first argument; when it is 1, the route points are sent as null.
        int t = sectionSegments.from;
        List<NavTrafficSection> navTrafficSectionList = sectionSegments.navTrafficSectionList;
        long etaTs = naviData.getEtaTime();
        List<LatLng> geoPoints = naviData.getRoutePoints();
        if (geoPoints == null) {
            log("SectionSegments geoPoints == null");
            return;
        }
        leftDistance = sectionSegments.leftDistance;
        leftTime = sectionSegments.leftTime;
        // Ids are the current time plus the loop index: with base 1000 and three sections the ids
        // are 1000, 1001 and 1002, and a skipped section leaves a gap because i still advances.
        long baseId = HWSystem.currentTime();
        List<OutBlockInfo> blockInfoList = new ArrayList<>();
        for (int i = 0; i < navTrafficSectionList.size(); i++) {
            NavTrafficSection navTrafficSection = navTrafficSectionList.get(i);
            // A section whose end index is not inside the route is neither sent to the map nor
            // stored; with 50 points, endNum 50 is skipped and endNum 49 kept.
            if (geoPoints.size() <= navTrafficSection.getEndNum()) {
                log("SectionSegments geoPoints.size() <= navTrafficSection.getEndNum(), geoPoints.size() = "
                        + geoPoints.size() + ", navTrafficSection.getEndNum() = " + navTrafficSection.getEndNum());
            } else {
                OutBlockInfo blockInfo = new OutBlockInfo();
                blockInfo.blockId = baseId + i;
                blockInfo.blockType = navTrafficSection.getTrafficSectionType();
                blockInfo.startPoint = new OutBlockInfo.Point();
                blockInfo.endPoint = new OutBlockInfo.Point();
                if (ILableBubble.LableBubbleUtils.isEcologyEvent(navTrafficSection.getTrafficSectionType())
                        && navTrafficSection.getMapTrafficIcon() != null) {
                    // keep the icon's coordinate index inside the route
                    TrafficEventInfo2 eventInfo = navTrafficSection.getMapTrafficIcon();
                    // With 50 route points, an icon index of 60 becomes 49.
                    if (eventInfo.getCoorIndex() >= geoPoints.size()) {
                        log("SectionSegments mapTrafficIcon.getCoorIndex() >= geoPoints.size()");
                        eventInfo.setCoorIndex(geoPoints.size() - 1);
                    }
                }

                blockInfo.startPoint.point = navTrafficSection.getStartPoint();
                blockInfo.startPoint.coorIndex = navTrafficSection.getStartNum();
                blockInfo.startPoint.offsetRate = navTrafficSection.getStartOffsetRate();
                blockInfo.startPoint.shapeOffset = navTrafficSection.getStartShapeOffset();

                blockInfo.endPoint.point = navTrafficSection.getEndPoint();
                blockInfo.endPoint.coorIndex = navTrafficSection.getEndNum();
                blockInfo.endPoint.offsetRate = navTrafficSection.getEndOffsetRate();
                blockInfo.endPoint.shapeOffset = navTrafficSection.getEndShapeOffset();

                blockInfoList.add(blockInfo);
                // Stored under the same id sent to the map, so onBlockEvent can find it again.
                sectionsById.put(blockInfo.blockId, navTrafficSection);
            }
        }
        log("SectionSegments Info=" + blockInfoList);
        ((DidiMapExt) getDidiMap())
                .updateBlockInfos(t, etaTs, t == 1 ? null : geoPoints, blockInfoList);
    }

    private String getBubbleImageUrl(@NonNull BlockBubbleSetting setting) {
        // A static flag chooses between the ecology URL rules and the type-5-only thumbnail rule.
        return IC.useNoting ? getEcologyImageUrl(setting) : getBlockThumbUrl(setting);
    }

    /**
     * Type 2 clears all bubbles; type 1 redraws the current bubble and needs currentSection set;
     * any other type becomes the current section and adds a bubble. Drawing happens only when the
     * section's end index lies inside the route.
     */
    public void processSection(final int type, NavTrafficSection navTrafficSection) {
        final DidiMap didiMap = getDidiMap();
        if (didiMap == null || navTrafficSection == null) {
            return;
        }
        final LableMarkerManager_v3 manager = (LableMarkerManager_v3) didiMap.getLableMarkerManager();

        log("process T=" + type + "," + navTrafficSection.isFromMapEngine());

        final long etaTs = naviData.getEtaTime();
        // Reset before branching so thumbnails requested from here on may be applied; a type-2
        // call sets it again through clearBubbles.
        bubbleHidden = false;

        NavTrafficSection section;
        if (type == 2) {
            clearBubbles();
            return;
        } else if (type == 1) {
            if (currentSection == null) {
                log("process return because currentNavTrafficSection == null");
                return;
            }
            if (navTrafficSection.isFromMapEngine()) {
                currentSection = navTrafficSection;
                section = navTrafficSection;
            } else {
                // Only distance and time are taken from the new section; the current bubble is
                // redrawn with them and the change is reported as congestion.
                leftDistance = navTrafficSection.getDistance();
                leftTime = navTrafficSection.getTime();
                currentSection.setDistance(leftDistance);
                currentSection.setTime(leftTime);

                section = currentSection;
                reportCongestion(section);
            }
        } else {
            currentSection = navTrafficSection;
            section = navTrafficSection;
        }
        List<LatLng> geoPoints = naviData.getRoutePoints();
        if (geoPoints == null) {
            return;
        }
        // If the end index is outside the route nothing is drawn, though currentSection may
        // already have been replaced above.
        if (geoPoints.size() > section.getEndNum()) {
            String fullName;
            if (ILableBubble.LableBubbleUtils.isEcologyEvent(section.getTrafficSectionType())) {
                // The name is distance and time joined by "_", plus accident info or the POI event
                // name; a plain section with distance 1200 and time 300 gives "1200_300".
                fullName = section.getDistance() + "_" + section.getTime() + "_" + section.getAccidentInfo();
                DensityUtil.onEcologyEventShown();
            } else if (ILableBubble.LableBubbleUtils.isPOIEvent(section.getTrafficSectionType())) {
                fullName = section.getDistance() + "_" + section.getTime()
                        + "_" + ILableBubble.LableBubbleUtils.getPoiEventName(section.getTrafficSectionType());
            } else if (ILableBubble.LableBubbleUtils.isTrafficSingleEvent(section.getTrafficSectionType())) {
                fullName = section.getDistance() + "_" + section.getTime() + "_" + section.getAccidentInfo();
            } else {
                fullName = section.getDistance() + "_" + section.getTime();
            }
            log("process newB=" + section.getStartNum() + "," + etaTs + "," + fullName + "," + section.getEventId());
            TextLableOnRoute bData = new TextLableOnRoute();
            LatLng startPointGeo;
            // Prefers the point set by onBlockEvent; otherwise uses the route point at the
            // section's start index.
            if (section.getFlexibleStartPoint() != null) {
                startPointGeo = section.getFlexibleStartPoint();
            } else {
                startPointGeo = geoPoints.get(section.getStartNum());
            }
            // x carries longitude and y latitude.
            bData.position.x = startPointGeo.longitude;
            bData.position.y = startPointGeo.latitude;
            bData.name = fullName;
            bData.type = 5;
            bData.eventId = section.getEventId();

            // Navigation is notified only when the type differs from the last one handled, so
            // repeated updates of one type notify once; clearBubbles resets the last type to 0.
            if (lastSectionType != section.getTrafficSectionType()) {
                showAccidentBubble(section);
            }

            lastSectionType = section.getTrafficSectionType();
            final BlockBubbleSetting setting = new BlockBubbleSetting(bData, null, section
                    .getTrafficSectionType(), section.getMapTrafficIcon(), section.getBlockBubbleParam());
            setting.isNight = navigation.isNight();
            final String imageUrl = getBubbleImageUrl(setting);
            // Without an image the bubble is drawn at once; a type other than 0 or 1 draws
            // nothing.
            if (TextUtils.isEmpty(imageUrl)) {
                if (type == 0) {
                    manager.addBlockBubble(setting);
                } else if (type == 1) {
                    manager.updateBlockBubble(setting);
                }
                return;
            }
            log("Img-url:" + imageUrl);
            // Three outcomes follow: a cached bitmap draws now, an image not yet downloading
            // starts a download, and an image already downloading draws nothing from this call.
            final Bitmap bitmap = BitmapUtil.loadBitmapFromCache(imageUrl);
            if (bitmap != null) {
                setting.thumbnailBitmap = bitmap;
                setting.thumbnailImageUrl = imageUrl;
            }

            if (bitmap == null && !BitmapUtil.isDownloadingBitmap(imageUrl)) {
                log("new load block thumbImg = " + imageUrl);
                // A failed download only logs, so this call's bubble is not drawn; the holder
                // created here becomes the new thumbLoader.
                BitmapUtil.loadBitmapFromUrl(imageUrl, new AsyncNetUtils.Callback() {
                    @Override
                    public void onFailed(int i, Exception e) {
                        log("new blockBubbleCallback onFailed : " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(byte[] bytes) {
                        log("new load block bitmap success");
                        // Applied on the main thread; the bitmap is read back from the cache, not
                        // decoded from the bytes, and skipped if the bubbles were cleared in
                        // between.
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (bubbleHidden) {
                                    log("show after hide");
                                    return;
                                }
                                Bitmap bmp = BitmapUtil.loadBitmapFromCache(imageUrl);
                                if (bmp == null) {
                                    log("download successfully, but no cache bitmap.");
                                    return;
                                }
                                setting.thumbnailBitmap = bmp;
                                setting.thumbnailImageUrl = imageUrl;
                                // Uses the type and setting captured by the call that started the
                                // download, even if later calls have changed the section.
                                if (type == 0) {
                                    manager.addBlockBubble(setting);
                                } else if (type == 1) {
                                    manager.updateBlockBubble(setting);
                                }
                            }
                        });
                    }
                }, 2000, thumbLoader = new DataHolder<Object>());
            } else if (bitmap == null && BitmapUtil.isDownloadingBitmap(imageUrl)) {
                // Only the callback of the call that started the download can draw; this call's
                // setting is not shown.
                log("downloading and return");
            } else {
                if (type == 0) {
                    manager.addBlockBubble(setting);
                } else if (type == 1) {
                    manager.updateBlockBubble(setting);
                }
            }
        }
    }

    /**
     * Types 0 and 5 are ignored; for others it attaches a new event info when the section has
     * none, sets its event type and show state 1, and passes it to navigation.
     */
    private void showAccidentBubble(NavTrafficSection section) {
        if (section == null) {
            return;
        }
        if (section.getTrafficSectionType() == 0 || section.getTrafficSectionType() == 5) {
            return;
        }

        TrafficEventInfo2 eventInfo = section.getMapTrafficIcon();
        if (eventInfo == null) {
            eventInfo = new TrafficEventInfo2();
            section.setMapTrafficIcon(eventInfo);
        }
        eventInfo.setEventType(section.getTrafficSectionType());
        eventInfo.setShowState(1);
        navigation.onShowAccidentBubble(eventInfo);
    }

    /**
     * Only type 5 sections with a non-empty thumbnail list give a URL; every other case gives
     * null.
     */
    private String getBlockThumbUrl(@NonNull BlockBubbleSetting setting) {
        if (setting.trafficSectionType == 5) {
            if (setting.blockBubbleParam != null && !CollectionsUtils.isEmpty(setting.blockBubbleParam.thumbUrl)) {
                return setting.blockBubbleParam.thumbUrl.get(0);
            }
        }
        return null;
    }

}
