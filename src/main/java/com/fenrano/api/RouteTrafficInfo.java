/*
 * Wraps a native route-guidance engine, reached through SWIG-generated bindings, behind one Java
 * object that owns the opaque engine handle in nativeHandle. initEngine creates and configures
 * that handle. Route data is fed in through addNewRouteData, setRgData, setRgDataV2 and
 * tryAppendBigProtobuf, and GPS points go in through setGpsPoint; the many getters then copy
 * native structs and arrays into Java objects, converting coordinates to LatLng with
 * CoordinateConverter. destroy releases the handle. Most instance methods are synchronized and
 * start with a main-thread check, and array results follow one pattern: a one-element int array
 * receives the count, and a SWIG pointer-to-pointer receives the array, which is wrapped with
 * frompointer and read with getitem.
 */
package com.fenrano.api;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.hawiinav.core.model.car.RouteGuidanceGPSPoint;
import com.didi.hawiinav.swig.GpsHealth_t;
import com.didi.hawiinav.swig.LinkBrief_t;
import com.didi.hawiinav.swig.LinkBrief_tArray;
import com.didi.hawiinav.swig.LinkBrief_t_pp;
import com.didi.hawiinav.swig.RGAISafeStrategyEnum;
import com.didi.hawiinav.swig.RGAccidentConfig_t;
import com.didi.hawiinav.swig.RGAppActionType;
import com.didi.hawiinav.swig.RGAvoidJamTypeEnum;
import com.didi.hawiinav.swig.RGBIArrvie_t;
import com.didi.hawiinav.swig.RGCameraDisplayStyle;
import com.didi.hawiinav.swig.RGCodeSection_t;
import com.didi.hawiinav.swig.RGCreatPara_t;
import com.didi.hawiinav.swig.RGDIHint_t;
import com.didi.hawiinav.swig.RGDIInfo_t;
import com.didi.hawiinav.swig.RGDIIntersection_t;
import com.didi.hawiinav.swig.RGDIKindEnum;
import com.didi.hawiinav.swig.RGDILane_t;
import com.didi.hawiinav.swig.RGDIMarker_t;
import com.didi.hawiinav.swig.RGDIMarker_tArray;
import com.didi.hawiinav.swig.RGDIMarker_t_pp;
import com.didi.hawiinav.swig.RGDriverYawReasonInfo_t;
import com.didi.hawiinav.swig.RGFunctionConfigTypeEnum_t;
import com.didi.hawiinav.swig.RGFunctionControlParams_t;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGGeoPoint_LonLat_t;
import com.didi.hawiinav.swig.RGGeoPoint_t;
import com.didi.hawiinav.swig.RGGeoPoint_tArray;
import com.didi.hawiinav.swig.RGGeoPoint_t_pp;
import com.didi.hawiinav.swig.RGMJOLinkModel_t;
import com.didi.hawiinav.swig.RGMJOLinkModel_tArray;
import com.didi.hawiinav.swig.RGMJOLinkModel_t_pp;
import com.didi.hawiinav.swig.RGMapRoutePoint_t;
import com.didi.hawiinav.swig.RGMapRoutePoint_tArray;
import com.didi.hawiinav.swig.RGMapRoutePoint_t_pp;
import com.didi.hawiinav.swig.RGMarkerSection_t;
import com.didi.hawiinav.swig.RGMarkerSection_tArray;
import com.didi.hawiinav.swig.RGMarkerSection_t_pp;
import com.didi.hawiinav.swig.RGMatchedRouteInfo_t;
import com.didi.hawiinav.swig.RGNaviCommonParams_t;
import com.didi.hawiinav.swig.RGPageTypeEnum;
import com.didi.hawiinav.swig.RGQueryActionVoiceTypeEnum;
import com.didi.hawiinav.swig.RGReasonForUnreasonableRoute_t;
import com.didi.hawiinav.swig.RGReasonForUnreasonableRoute_tArray;
import com.didi.hawiinav.swig.RGReasonForUnreasonableRoute_t_pp;
import com.didi.hawiinav.swig.RGRemainTime_tArray;
import com.didi.hawiinav.swig.RGRemainTime_t_pp;
import com.didi.hawiinav.swig.RGRoadName_t;
import com.didi.hawiinav.swig.RGRoadName_tArray;
import com.didi.hawiinav.swig.RGRoadName_t_pp;
import com.didi.hawiinav.swig.RGRouteRequestOptionEnum;
import com.didi.hawiinav.swig.RGRouteRequestOption_t;
import com.didi.hawiinav.swig.RGRouteTag_t;
import com.didi.hawiinav.swig.RGRouteTag_tArray;
import com.didi.hawiinav.swig.RGRouteTag_t_pp;
import com.didi.hawiinav.swig.RGSafeNotifyInfo_t;
import com.didi.hawiinav.swig.RGSafeNotifyTypeEnum;
import com.didi.hawiinav.swig.RGSafeVoiceFlag;
import com.didi.hawiinav.swig.RGSelectRouteTypeEnum;
import com.didi.hawiinav.swig.RGTemporaryVoiceTypeEnum;
import com.didi.hawiinav.swig.RGTemporaryVoice_t;
import com.didi.hawiinav.swig.RGToastInfo_t;
import com.didi.hawiinav.swig.RGToastInfo_tArray;
import com.didi.hawiinav.swig.RGToastInfo_t_pp;
import com.didi.hawiinav.swig.RGTrafficEtasInfo_t;
import com.didi.hawiinav.swig.RGTrafficEtasInfo_tArray;
import com.didi.hawiinav.swig.RGTrafficIconPoint_t;
import com.didi.hawiinav.swig.RGTrafficInfo_t;
import com.didi.hawiinav.swig.RGTrafficLine_t;
import com.didi.hawiinav.swig.RGTrafficLine_tArray;
import com.didi.hawiinav.swig.RGTrafficLine_t_pp;
import com.didi.hawiinav.swig.RGVISentenceScenceEnum;
import com.didi.hawiinav.swig.RGVoiceAssistantStateEnum;
import com.didi.hawiinav.swig.RGVoiceOnLineComposePara_t;
import com.didi.hawiinav.swig.RGVoicePlayModeEnum;
import com.didi.hawiinav.swig.RGZoneDayNightMode;
import com.didi.hawiinav.swig.SWIGTYPE_p_unsigned_char;
import com.didi.hawiinav.swig.SWIGTYPE_p_unsigned_short;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.swig.TunnelGeoInfo_t;
import com.didi.hawiinav.swig.TunnelGeoInfo_tArray;
import com.didi.hawiinav.swig.TunnelGeoInfo_t_pp;
import com.didi.hawiinav.swig.VPMode_t;
import com.didi.hawiinav.swig.char_p_Array;
import com.didi.hawiinav.swig.ng_charArray;
import com.didi.hawiinav.swig.ng_char_pp;
import com.didi.hawiinav.swig.ng_uint64Array;
import com.didi.hawiinav.swig.ng_uint64_pp;
import com.didi.hawiinav.swig.ng_wcharArray;
import com.didi.hawiinav.swig.ng_wchar_pp;
import com.didi.hawiinav.swig.swig_hawiinav_didi;
import com.didi.hawiinav.swig.swig_hawiinav_didiConstants;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.common.BlockAccidentApolloManager;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MainThreadChecker;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.RouteTagKey;
import com.didi.vdr.entity.GeoPoint;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteTrafficInfo {
    /**
     * Evaluated once, during class initialization, by calling into the native binding, so the
     * first touch of this class already runs native code.
     */
    public static final int pbVersion = swig_hawiinav_didi.getPbVersionFromNative();
    /**
     * setVpMode maps MODE_DEFAULT to automatic via-point passing and treats every other value,
     * MODE_ALT included, as manual passing.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALT = 1;
    /**
     * Opaque engine handle: null until initEngine runs and null again after destroy. Some methods
     * check it and return early; others hand it straight to native code, so calling them without a
     * live engine relies on the native side's handling of a null handle.
     */
    public SWIGTYPE_p_void nativeHandle = null;
    public static final String TAG = "RGJniWrapper";
    /**
     * Written only by setMjoEnable, and only while a handle exists; hasMJOEvent ANDs it with the
     * engine's own answer, so both must agree before an MJO event is reported.
     */
    public boolean mjoEnabled;
    /**
     * Replaced wholesale by getMjoLinks with the original link ids of the last MJO link query,
     * indexed by link position; slots whose native item was null stay null. getRouteLinkIds hands
     * out this same array instance, and findRouteIndexByID searches it.
     */
    public String[] routeLinkIds;

    /**
     * Filled by getMarkerList, which sets msg and position only, so mRouteId keeps its default of
     * 0 there.
     */
    public static class MarkerInfo {
        public long mRouteId;
        public String msg;
        public LatLng position;
    }

    /**
     * Filled by getMarkerSections; startNum and endNum are coordinate indices into the route's
     * shape points, and the two LatLng fields are the converted positions at those indices.
     */
    public static class MarkerSectionInfo {
        public long routeId;
        public int startNum;
        public int endNum;
        public LatLng startPoint;
        public LatLng endPoint;

    }

    /**
     * Built by getCodeSection only when the engine marks the section as present and both
     * coordinate indices are non-negative.
     */
    public static class CodeSectionInfo {
        public long routeId;
        public int startNum;
        public int endNum;
        public LatLng startPoint;
        public LatLng endPoint;
        public int code;
        public String codeName;
    }

    /**
     * Filled by getLastMatchedGuidanceInfo, getPreviousIntersection and
     * getNextMatchedGuidanceInfo, which each copy a different subset; anything a method does not
     * copy keeps the defaults declared here. targetPos and newTargetPos are final, so they are
     * filled in place by CoordinateConverter.fillLatLng, never reassigned.
     */
    public static class IntersectionInfo {
        /**
         * 转向点在Route中的索引
         */
        public int targetCoorIndex = 0;
        /**
         * Paired with targetCoorIndex to place the target on the route shape; GuidanceInfo.getId
         * formats exactly these two values into its key.
         */
        public double targetShapeOffset = 0;
        /**
         * 转向点坐标
         */
        public final LatLng targetPos = new LatLng(0, 0);
        /**
         * Narrowed from the native value by an int cast in every filler method shown.
         */
        public int actionLength = 0;
        public int maxActionLength = 0;
        public long connectLength = 0;
        /**
         * 新创建target点Index
         */
        public int newTargetCoorIndex = 0;
        /**
         * 新创建target点shapeOffset
         */
        public double newTargetShapeOffset = 0;
        public float newTargetOffsetRate = 0;
        public final LatLng newTargetPos = new LatLng(0, 0);

        public int tailMaxActionLength = 0;

        /**
         * Both defaults stand until a filler overwrites them; outRoadName is replaced by the
         * decoded native name, which can be null when decoding fails.
         */
        public int intersectionType = 1;
        public String outRoadName = "无名路";
        /**
         * 距转向点的当前距离
         */
        public int distanceToTarget = 0;

        /**
         * newTurnIcons is set by getLastMatchedGuidanceInfo and getPreviousIntersection but not by
         * getNextMatchedGuidanceInfo, so it can be null; createNewTarget becomes true only in
         * getLastMatchedGuidanceInfo when the engine created a new target.
         */
        public long nextIntersection;
        public String nextSegRoadName;
        public long[] newTurnIcons;
        public boolean createNewTarget;

        /**
         * Prints most fields positionally without labels, in declaration-like order;
         * Arrays.toString renders a null newTurnIcons as "null" instead of throwing.
         */
        @Override
        public String toString() {
            return "IntersectionInfo{ "
                    + targetCoorIndex + "," + targetShapeOffset + "," + targetPos + "," + actionLength
                    + "," + maxActionLength + "," + connectLength + ", newTargetCoorIndex=" + newTargetCoorIndex
                    + "," + newTargetShapeOffset + "," + newTargetOffsetRate + "," + newTargetPos
                    + "," + intersectionType + ", newTurnIcons=" + Arrays.toString(newTurnIcons) + "," + outRoadName
                    + "," + distanceToTarget + "," + tailMaxActionLength + "," + nextIntersection + "," + nextSegRoadName
                    + "}";
        }
    }

    /**
     * Adds destination distance and time, lane and hint data, jam state and the route end point.
     * leftTime and distanceToDestination are filled only when the engine reports a destination
     * item, so 0 can mean either a real zero or no destination data.
     */
    public static class GuidanceInfo extends IntersectionInfo {
        public int leftTime = 0;
        public int distanceToDestination = 0;

        public LaneInfo laneInfo;
        public int hint = -1;
        /**
         * One slot per active hint display item, filled in item order; a slot whose hint or hint
         * type came back null stays 0.
         */
        public int[] hintTypes;

        public boolean inJamSection = false;
        /**
         * Filled in place with the jam position only when the engine reports the vehicle in a jam
         * section; otherwise it keeps the (0, 0) default.
         */
        public LatLng jamPoint = new LatLng(0, 0);
        public String id = null;

        public int endCoorIndex = 0;
        public double endShapeOffset = 0;
        public LatLng endPoint = new LatLng(0, 0);

        /**
         * Builds the key once and caches it in id, so later changes to targetCoorIndex or
         * targetShapeOffset do not change it. Example: index 12 and offset 3.456 give "12_3.46";
         * because Locale.getDefault is used, a locale with a comma decimal separator gives
         * "12_3,46".
         */
        public String getId() {
            if (id == null) {
                id = String.format(Locale.getDefault(), "%d_%.2f", targetCoorIndex, targetShapeOffset);
            }
            return id;
        }

        @Override
        public String toString() {
            return super.toString() + " GuidInfo{ " + leftTime + ","
                    + distanceToDestination + "," + laneInfo + "," + hint + ","
                    + Arrays.toString(hintTypes) + "," + inJamSection + "," + jamPoint + "}";
        }
    }

    /**
     * When hasIntersection is false the other fields keep their defaults and pos stays null.
     */
    public static class IntersectionResult {
        public boolean hasIntersection;
        public int coorIndex;
        public double shapeOffset;
        public LatLng pos;
        public int distance;
    }

    /**
     * Exposes the native pointer of a geo point array.
     */
    public static class GeoPointArrayPtr extends RGGeoPoint_tArray {
        /**
         * cMemoryOwn follows the SWIG convention: true means this Java wrapper frees the native
         * memory at cPtr when it is deleted.
         */
        public GeoPointArrayPtr(long cPtr, boolean cMemoryOwn) {
            super(cPtr, cMemoryOwn);
        }

        /**
         * Exposes the wrapped array's raw native address through this subclass so
         * geoPointsToLatLngs can pass it to native code as a plain long.
         */
        public static long pointerOf(RGGeoPoint_tArray array) {
            return RGGeoPoint_tArray.getCPtr(array);
        }

        /**
         * Allocates a fresh native array of count elements that this wrapper owns.
         */
        public GeoPointArrayPtr(int count) {
            super(count);
        }
    }

    /**
     * Returns null when the native call reports any non-zero status; otherwise it returns the
     * struct the engine filled.
     */
    public synchronized RGGPSPoint_t getMatchedPoint(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        RGGPSPoint_t gpsPoint = new RGGPSPoint_t();
        if (swig_hawiinav_didi.RG_GetMatchedPoint(nativeHandle, BigInteger.valueOf(routeId), gpsPoint) != 0) {
            return null;
        }
        return gpsPoint;
    }

    /**
     * Fetches all route tags and returns true only when a tag keyed "IsMultiRoute" has the exact
     * value "1". A matching key with another value does not stop the scan, so a later duplicate
     * key can still return true; errors are reported and give false.
     */
    public synchronized boolean isMultiRoute(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int[] npTags = new int[1];
            RGRouteTag_t_pp pTags = new RGRouteTag_t_pp();
            swig_hawiinav_didi.RG_GetRouteTags(nativeHandle, BigInteger.valueOf(routeId), npTags, pTags.cast());
            int num = npTags[0];
            // A zero count returns before frompointer, so the returned pointer is not wrapped or
            // read on that path.
            if (num == 0) return false;
            RGRouteTag_tArray arrayTags = RGRouteTag_tArray.frompointer(pTags.value());
            for (int j = 0; j < num; ++j) {
                RGRouteTag_t tag = arrayTags.getitem(j);
                if (tag.getKey().equals("IsMultiRoute")) {
                    String valueStr = tag.getValue();
                    if (null != valueStr && "1".equals(valueStr)) return true;
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return false;
    }

    /**
     * Same tag scan as isMultiRoute, but for the key "charge": true only for the exact value "1",
     * false when the key is absent, has another value, or the call throws.
     */
    public synchronized boolean hasChargeTag(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int[] npTags = new int[1];
            RGRouteTag_t_pp pTags = new RGRouteTag_t_pp();
            swig_hawiinav_didi.RG_GetRouteTags(nativeHandle, BigInteger.valueOf(routeId), npTags, pTags.cast());
            int num = npTags[0];
            if (num == 0) return false;
            RGRouteTag_tArray arrayTags = RGRouteTag_tArray.frompointer(pTags.value());
            for (int j = 0; j < num; ++j) {
                RGRouteTag_t tag = arrayTags.getitem(j);
                if (tag.getKey().equals("charge")) {
                    String value = tag.getValue();
                    if (null != value && "1".equals(value)) return true;
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return false;
    }

    /**
     * The first tag keyed "ABTest" decides: any value other than exactly "A" gives true, for
     * example "B" gives true and "A" gives false. A null value throws inside the try and ends as
     * false, as does a missing key.
     */
    public synchronized boolean isAbTestEnabled(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int[] npTags = new int[1];
            RGRouteTag_t_pp pTags = new RGRouteTag_t_pp();
            swig_hawiinav_didi.RG_GetRouteTags(nativeHandle, BigInteger.valueOf(routeId), npTags, pTags.cast());
            int num = npTags[0];
            if (num == 0) return false;
            RGRouteTag_tArray arrayTags = RGRouteTag_tArray.frompointer(pTags.value());
            for (int j = 0; j < num; ++j) {
                MarkerInfo info = new MarkerInfo();
                RGRouteTag_t tag = arrayTags.getitem(j);
                if (tag.getKey().equals("ABTest")) {
                    return !tag.getValue().equals("A");
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return false;
    }

    /**
     * Returns the first non-null value stored under key. A matching tag with a null value is
     * skipped and the scan continues; no tags, no match or an exception all give "", so this
     * method does not return null.
     */
    public synchronized String getRouteTagValue(long routeId, String key) {
        MainThreadChecker.checkMainThread("nav_sdk");
        String tag = "";
        try {
            int[] npTags = new int[1];
            RGRouteTag_t_pp pTags = new RGRouteTag_t_pp();
            swig_hawiinav_didi.RG_GetRouteTags(nativeHandle, BigInteger.valueOf(routeId), npTags, pTags.cast());
            int num = npTags[0];
            if (num == 0) return "";
            RGRouteTag_tArray arrayTags = RGRouteTag_tArray.frompointer(pTags.value());
            for (int j = 0; j < num; ++j) {
                RGRouteTag_t routeTag = arrayTags.getitem(j);
                if (routeTag.getKey().equals(key)) {
                    final String value = routeTag.getValue();
                    if (null != value) {
                        return value;
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return tag;
    }

    /**
     * Returns the position of the first tag whose key matches, converted from engine coordinates
     * to LatLng; null when there are no tags, no match, or the call throws.
     */
    public synchronized LatLng getRouteTagPosition(long routeId, String key) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int[] npTags = new int[1];
            RGRouteTag_t_pp pTags = new RGRouteTag_t_pp();
            swig_hawiinav_didi.RG_GetRouteTags(nativeHandle, BigInteger.valueOf(routeId), npTags, pTags.cast());
            int num = npTags[0];
            if (num == 0) return null;
            RGRouteTag_tArray tags = RGRouteTag_tArray.frompointer(pTags.value());
            for (int i = 0; i < num; ++i) {
                RGRouteTag_t tag = tags.getitem(i);
                if (tag.getKey().equals(key)) {
                    LatLng latLng = new LatLng(0, 0);
                    CoordinateConverter.fillLatLng(tag.getPos().getLng(), tag.getPos().getLat(), latLng);
                    return latLng;
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * Fills the given items in place: each item with a non-empty key gets the value of the first
     * tag with that key. Items with an empty key, or whose key matches no tag, keep whatever value
     * they already had. The tag array is fetched once and rescanned for every key.
     */
    public synchronized void fillRouteTags(long routeId, List<RouteTagKey> keyValues) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (CollectionsUtils.isEmpty(keyValues)) {
            return;
        }
        try {
            int[] npTags = new int[1];
            RGRouteTag_t_pp pTags = new RGRouteTag_t_pp();
            // When the engine has no tags the method returns here without touching any item, so
            // earlier values in keyValues survive.
            swig_hawiinav_didi.RG_GetRouteTags(nativeHandle, BigInteger.valueOf(routeId), npTags, pTags.cast());
            int num = npTags[0];
            if (num == 0) return;
            RGRouteTag_tArray tags = RGRouteTag_tArray.frompointer(pTags.value());
            for (RouteTagKey item : keyValues) {
                String key = item.key;
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                for (int i = 0; i < num; ++i) {
                    RGRouteTag_t tag = tags.getitem(i);
                    if (tag.getKey().equals(key)) {
                        item.value = tag.getValue();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    /**
     * The engine writes its results into the caller's arrays; the handle is not checked for null
     * here.
     */
    public synchronized void getTunnelDist(@NonNull int[] totalDist, @NonNull int[] flags) {
        MainThreadChecker.checkMainThread("nav_sdk");
        swig_hawiinav_didi.RG_GetTunnelDist(nativeHandle, totalDist, flags);
    }

    /**
     * The array length is the count the engine reports, so zero tunnels yield an empty array
     * rather than null. Coordinates are cast to int and stay in the engine's coordinate space,
     * unlike most getters here, which convert to LatLng; the end flag is narrowed to short and
     * stored as the point's flag.
     */
    public synchronized GeoPoint[] getTunnelGeoPoints(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        int[] count = new int[1];
        TunnelGeoInfo_t_pp pTunnels = new TunnelGeoInfo_t_pp();
        swig_hawiinav_didi.RG_GetTunnelGeoPoints(nativeHandle, BigInteger.valueOf(routeId), count, pTunnels.cast());
        TunnelGeoInfo_tArray tunnels = TunnelGeoInfo_tArray.frompointer(pTunnels.value());
        GeoPoint[] points = new GeoPoint[count[0]];
        for (int i = 0; i < count[0]; i++) {
            TunnelGeoInfo_t tunnel = tunnels.getitem(i);
            GeoPoint point = new GeoPoint((int) tunnel.getGeoPoint().getLng(), (int) tunnel.getGeoPoint().getLat(),
                    tunnel.getCoor_index());
            point.setFlag((short) tunnel.getEnd());
            point.setTunnelLimitSpeed(tunnel.getDefaultSpeed());
            points[i] = point;
        }
        return points;
    }

    /**
     * Passes the engine's value through; -1 signals that the native call threw.
     */
    public synchronized int getRouteSavingTime(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            return swig_hawiinav_didi.RG_GetRouteSavingTime(nativeHandle, BigInteger.valueOf(routeId));
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            return -1;
        }
    }

    /**
     * Reads the type through a one-element out-array and returns it; -1 when the native call
     * throws.
     */
    public synchronized int getRouteType(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int[] type = new int[1];
            swig_hawiinav_didi.RG_GetRouteType(nativeHandle, type);
            return type[0];
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            return -1;
        }
    }

    /**
     * Uses only the first entry of the engine's ETA array. -1 means no entries, a null wrapper, or
     * an exception.
     */
    public synchronized long getRemainTime(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int[] count = new int[1];
            RGRemainTime_t_pp pTimes = new RGRemainTime_t_pp();
            swig_hawiinav_didi.RG_GetEtas(nativeHandle, BigInteger.valueOf(routeId), count, pTimes.cast());
            int num = count[0];
            if (num == 0) {
                return -1L;
            }
            RGRemainTime_tArray times = RGRemainTime_tArray.frompointer(pTimes.value());
            if (times != null && num > 0) {
                return times.getitem(0).getTime();
            }
            return -1L;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            return -1L;
        }
    }

    /**
     * Linear scan of routeLinkIds for the first element equal to id; -1 when no MJO link ids have
     * been loaded yet or no element matches.
     */
    public synchronized int findRouteIndexByID(String id) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (null == routeLinkIds) {
            return -1;
        }
        int ret = -1;
        for (int i = 0; i < routeLinkIds.length; ++i) {
            if (routeLinkIds[i].equals(id)) {
                ret = i;
                break;
            }
        }
        return ret;
    }

    public String[] getRouteLinkIds() {
        return routeLinkIds;
    }

    /**
     * 设置引导类型
     */
    public synchronized int setGuideType(int guideType) {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_SetGuideType(nativeHandle, guideType);
    }

    /**
     * 设置经过点通行模式
     *
     * 0：自动通行；其他：手动通行
     *
     */
    public synchronized int setVpMode(int vpMode) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle != null) {
            if (vpMode == MODE_DEFAULT) {
                swig_hawiinav_didi.RG_SetVPMode(nativeHandle, VPMode_t.AutoPassViaPointMode);
            } else {
                swig_hawiinav_didi.RG_SetVPMode(nativeHandle, VPMode_t.ManualPassViaPointMode);
            }
        }
        return 1;
    }

    /**
     * Takes no engine handle, so this setting is not tied to this instance's engine; the value is
     * also logged.
     */
    public synchronized void setVpOutWayDis(int meters) {
        MainThreadChecker.checkMainThread("nav_sdk");
        HWLog.i("hw","jni RG_SetVpOutWayDis,dis :" + meters);
        swig_hawiinav_didi.RG_SetVpOutWayDis(meters);
    }

    /**
     * Also handle-free, like setVpOutWayDis; the value is logged before it is forwarded.
     */
    public synchronized void setVpAccLimit(int metersPreSecond) {
        MainThreadChecker.checkMainThread("nav_sdk");
        HWLog.i("hw","jni RG_SetVpAccLimit,acc :" + metersPreSecond);
        swig_hawiinav_didi.RG_SetVpAccLimit(metersPreSecond);
    }

    /**
     * Copies five counters from the engine's GPS health struct into a new map; the back-point
     * counter is stored under the key "point_back". Returns null when no engine exists.
     */
    public synchronized Map<String, Long> getGpsHealthMap() {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return null;
        }
        GpsHealth_t gpsHealth_t = new GpsHealth_t();
        swig_hawiinav_didi.RG_GetGpsHealth(nativeHandle, gpsHealth_t);
        Map<String, Long> gpsHealthMap = new HashMap<>();
        gpsHealthMap.put("all_gps", gpsHealth_t.getAll_gps());
        gpsHealthMap.put("angle_gps", gpsHealth_t.getAngle_gps());
        gpsHealthMap.put("av_gps", gpsHealth_t.getAv_gps());
        gpsHealthMap.put("point_back", gpsHealth_t.getBack_gps());
        gpsHealthMap.put("no_gps", gpsHealth_t.getNo_gps());
        return gpsHealthMap;
    }

    /**
     * 更新apollo参数
     */
    public synchronized int RG_UpdateApolloPara() {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_UpdateApolloPara();
    }

    /**
     * Forwards the flag unchanged and returns the engine's status.
     */
    public synchronized int setGpsWeak(boolean isGPSAvailable) {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_SetGpsWeak(nativeHandle, isGPSAvailable);
    }

    /**
     * 用于解析收到的导航数据
     */
    public synchronized void addNewRouteData(byte[] buf, int len, int length, int index) {
        MainThreadChecker.checkMainThread("nav_sdk");
        HWLog.d("jeremy", "RouteGuidanceJniWrapper-RG_AddNewRouteData");
        HWLog.i("hw","jni RG_AddNewRouteData,data size :" + buf.length);
        try {
            swig_hawiinav_didi.RG_AddNewRouteData(nativeHandle, buf, buf.length, len, length, index);
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    /**
     * Hands the engine the parser handle held by the route's renderer instead of raw bytes; a null
     * route is ignored and native exceptions are reported.
     */
    public synchronized void addNewRouteDataV2(Route route, int index) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (route != null) {
            HWLog.i("hw", "jni RG_AddNewRouteDataV2 route = " + route.getRouteId());
            try {
                swig_hawiinav_didi.RG_AddNewRouteDataV2(nativeHandle, route.getRenderer().getParserHandle(), index);
            } catch (Exception e) {
                CrashReporter.reportCrash(e);
            }
        }
    }

    /**
     * 更新引导数据
     */
    public synchronized int setRgData(byte[] data, byte[] buf, long headerVersion,
                                       int index, boolean isTryAssume, long desFingerPrint,
                                       RouteGuidanceGPSPoint osGps, boolean isSimulation) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            if (null == nativeHandle || (null == buf)) {
                return 0;
            }
            RGGPSPoint_t gps = null;
            if (null != osGps) {
                gps = osGps.toRGGpsPoint();
            }

            return swig_hawiinav_didi.RG_SetRgData(nativeHandle, buf, buf.length, (int) (headerVersion / 1000),
                    index, isTryAssume, BigInteger.valueOf(desFingerPrint), gps, isSimulation);
        } catch (RuntimeException e) {
            CrashReporter.reportCrash(e);
        }
        return 0;
    }

    /**
     * 去尝试解析大的引导数据
     */
    public synchronized int tryAppendBigProtobuf(Route route, boolean needMap, RouteGuidanceGPSPoint osGpsPoint, boolean isSim) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (null != nativeHandle && (null != route)) {
            NaviGuideParser routeParser = route.getRenderer();
            if (null == routeParser) {
                return 0;
            }
            RGGPSPoint_t osgps = osGpsPoint == null ? null : osGpsPoint.toRGGpsPoint();
            return swig_hawiinav_didi.RG_TryAppendBigProtobufDataV2(nativeHandle, routeParser.getParserHandle(),
                    needMap, BigInteger.valueOf(Long.valueOf(route.getRouteId())), osgps, isSim);
        }
        return 0;
    }

    /**
     * 用于解析收到的导航数据
     */
    public synchronized int setRgDataV2(Route route, boolean needMap, RouteGuidanceGPSPoint osGpsPoint,
                                         boolean isSim) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            if (null == nativeHandle || (null == route)) {
                return 0;
            }

            NaviGuideParser routeParser = route.getRenderer();
            if (null == routeParser) {
                return 0;
            }

            RGGPSPoint_t osgps = osGpsPoint == null ? null : osGpsPoint.toRGGpsPoint();
            // A null parser handle is only logged; the call below still goes to the engine with
            // that null handle.
            if (null == routeParser.getParserHandle()) {
                HWLog.i("setNavDataV2", "routeParser.getHandle() == null");
            }
            return swig_hawiinav_didi.RG_SetRgDataV2(nativeHandle,
                    routeParser.getParserHandle(), needMap,
                    BigInteger.valueOf(Long.valueOf(route.getRouteId())), osgps, isSim);
        } catch (RuntimeException e) {
            CrashReporter.reportCrash(e);
        }
        return 0;
    }

    public synchronized int getNavVersion() {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_GetNavVersion();
    }

    /**
     * 更新各路线的etas数据
     */
    public synchronized void updateEtas(List<RouteResponse2.RouteInfo> infos) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return;
        }
        if (infos == null || infos.size() <= 0) {
            return;
        }
        RGTrafficEtasInfo_tArray routes = new RGTrafficEtasInfo_tArray(infos.size());
        int idx = 0;
        for (RouteResponse2.RouteInfo info : infos) {
            RGTrafficEtasInfo_t route = new RGTrafficEtasInfo_t();
            route.setRouteId(BigInteger.valueOf(info.routeId));
            // The count stored here and the copy bound below use the same cap, so the engine never
            // reads past the values actually copied.
            route.setRemainTimeCnt(Math.min(info.linkIds.size(), swig_hawiinav_didiConstants.RG_MAX_SEGEMENT_ETAS));
            int[] etas = new int[swig_hawiinav_didiConstants.RG_MAX_SEGEMENT_ETAS];
            int size = info.linkIds.size();
            if (size > swig_hawiinav_didiConstants.RG_MAX_SEGEMENT_ETAS) size = swig_hawiinav_didiConstants.RG_MAX_SEGEMENT_ETAS;
            for (int i = 0; i < size; ++i) {
                etas[i] = info.linkIds.get(i);
            }
            route.setRemainTimes(etas);
            routes.setitem(idx, route);
            ++idx;
        }
        // The count passed is infos.size(), which matches the number of entries written, because
        // every element of infos produces exactly one entry.
        swig_hawiinav_didi.RG_UpdateOnlyEtas(nativeHandle, infos.size(), routes.cast());
    }

    public synchronized void setDynamicRouteState(boolean isOnPageEnable) {
        MainThreadChecker.checkMainThread("nav_sdk");
        swig_hawiinav_didi.rg_api_SetReadyToAddRouteCallback(nativeHandle, isOnPageEnable);
    }

    /**
     * Only 0 and 1 are forwarded to the engine; any other state is ignored silently.
     */
    public synchronized void setVoiceAssistantState(int state) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (state == 0 || state == 1) {
            swig_hawiinav_didi.RG_SetVoiceAssistantState(nativeHandle, RGVoiceAssistantStateEnum.swigToEnum(state));
        }
    }

    /**
     * 设置mp3包存放路径
     */
    public synchronized void setMp3PkgDirName(String szVoicePkgPath) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return;
        }
        swig_hawiinav_didi.RG_SwitchVoicePkg(nativeHandle, szVoicePkgPath);
    }

    /**
     * 安全模块播报的数据
     */
    public synchronized void navPushData(int type, String action) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (type == 1) {
            RGSafeNotifyInfo_t safeNotifyInfo = new RGSafeNotifyInfo_t();
            try {
                JSONObject jsonObject = new JSONObject(action);
                if (jsonObject.has("text") && !jsonObject.isNull("text") && !jsonObject.getString("text").isEmpty()) {
                    safeNotifyInfo.setTtsContent(jsonObject.getString("text"));
                } else {
                    safeNotifyInfo.setTtsContent(" ");
                }

                if (jsonObject.has("broadcast_type") && !jsonObject.isNull("broadcast_type")) {
                    int broadCastType = jsonObject.getInt("broadcast_type");
                    // SWIG's swigToEnum throws IllegalArgumentException for a value with no
                    // matching constant; the catch below reports it and the notice is dropped.
                    safeNotifyInfo.setVoiceFlag(RGSafeVoiceFlag.swigToEnum(broadCastType));
                } else {
                    safeNotifyInfo.setVoiceFlag(RGSafeVoiceFlag.RG_SAFE_VOICE_FLAG_ONLE_TTS);
                }

                if (jsonObject.has("extra_info") && !jsonObject.isNull("extra_info")) {
                    JSONObject extraInfo = jsonObject.getJSONObject("extra_info");

                    // org.json's getString returns a number's string form, so this emptiness test
                    // also works for numeric fields; getInt then accepts numbers or numeric
                    // strings and throws JSONException otherwise.
                    if (extraInfo.has("strategy") && !extraInfo.isNull("strategy") && !extraInfo.getString("strategy").isEmpty()) {
                        int strategy = extraInfo.getInt("strategy");
                        safeNotifyInfo.setStrategy(RGAISafeStrategyEnum.swigToEnum(strategy));
                    } else {
                        // A missing strategy drops the whole notice: nothing reaches the engine
                        // and nothing is reported.
                        return;
                    }

                    if (extraInfo.has("strategy_ready_timestamp") && !extraInfo.isNull("strategy_ready_timestamp") && !extraInfo.getString("strategy_ready_timestamp").isEmpty()) {
                        int timeStamp = extraInfo.getInt("strategy_ready_timestamp");
                        safeNotifyInfo.setTimestamp(timeStamp);
                    } else {
                        // An absent timestamp is sent explicitly as 0 instead of leaving the field
                        // unset.
                        safeNotifyInfo.setTimestamp(0);
                        HWLog.i("navPushData", "no timeStamp");
                    }

                    if (extraInfo.has("speed_lmt") && !extraInfo.isNull("speed_lmt") && !extraInfo.getString("speed_lmt").isEmpty()) {
                        int limitSpeed = extraInfo.getInt("speed_lmt");
                        safeNotifyInfo.setLimitSpeed(limitSpeed);
                    } else {
                        HWLog.i("navPushData", "no speed_lmt");
                    }

                    if (extraInfo.has("speed") && !extraInfo.isNull("speed") && !extraInfo.getString("speed").isEmpty()) {
                        float aiUsedSpeed = (float) extraInfo.getDouble("speed");
                        safeNotifyInfo.setAiUsedSpeed(aiUsedSpeed);
                    } else {
                        HWLog.i("navPushData", "no speed");
                    }

                    if (extraInfo.has("action_level") && !extraInfo.isNull("action_level") && !extraInfo.getString("action_level").isEmpty()) {
                        int interveneType = extraInfo.getInt("action_level");
                        safeNotifyInfo.setInterveneType(RGSafeNotifyTypeEnum.swigToEnum(interveneType));
                    } else {
                        safeNotifyInfo.setInterveneType(RGSafeNotifyTypeEnum.NONE_SAFE_NOTIFY);
                        HWLog.i("navPushData", "no action_level");
                    }

                    // The geo point is set only when both longitude and latitude are present and
                    // non-empty; a lone coordinate is ignored.
                    if (extraInfo.has("longitude") && !extraInfo.isNull("longitude") && !extraInfo.getString("longitude").isEmpty() && extraInfo.has("latitude") && !extraInfo.isNull("latitude") && !extraInfo.getString("latitude").isEmpty()) {
                        double longitude = extraInfo.getDouble("longitude");
                        double latitude = extraInfo.getDouble("latitude");
                        RGGeoPoint_LonLat_t geoPoint = new RGGeoPoint_LonLat_t();
                        geoPoint.setLng(longitude);
                        geoPoint.setLat(latitude);
                        safeNotifyInfo.setGeoPoint(geoPoint);
                    } else {
                        HWLog.i("navPushData", "no lng lat");
                    }

                    if (extraInfo.has("link_id") && !extraInfo.isNull("link_id") && !extraInfo.getString("link_id").isEmpty()) {
                        // The link id is parsed as a long and wrapped in a BigInteger because that
                        // is what the native setter takes.
                        long linkId = extraInfo.getLong("link_id");
                        safeNotifyInfo.setLinkId(BigInteger.valueOf(linkId));
                    } else {
                        HWLog.i("navPushData", "no link_id");
                    }

                    if (extraInfo.has("map_version") && !extraInfo.isNull("map_version") && !extraInfo.getString("map_version").isEmpty()) {
                        String mapVersion = extraInfo.getString("map_version");
                        safeNotifyInfo.setMapVersion(mapVersion);
                    } else {
                        HWLog.i("navPushData", "no map_version");
                    }

                    if (extraInfo.has("distance") && !extraInfo.isNull("distance") && !extraInfo.getString("distance").isEmpty()) {
                        int distance = extraInfo.getInt("distance");
                        safeNotifyInfo.setDistance(distance);
                    } else {
                        HWLog.i("navPushData", "no distance");
                    }
                }
                // Reached only when no JSONException was thrown and every enum value was known to
                // swigToEnum; otherwise the exception is reported and nothing is sent.
                swig_hawiinav_didi.RG_AddSafeNotifyInfo(nativeHandle, safeNotifyInfo);
            } catch (JSONException | IllegalArgumentException e) {
                CrashReporter.reportCrash(e);
            }
        }
    }

    /**
     * Has neither the main-thread check nor a null-handle check, unlike most methods here; the
     * JSON string is forwarded unchanged.
     */
    public synchronized void transRouteSelectBroadcast(String json) {
        swig_hawiinav_didi.RG_AddRouteSelectBroadcast(nativeHandle, json);
    }

    public synchronized void setSystemTimeValid(boolean isSystemTimeValid) {
        MainThreadChecker.checkMainThread("nav_sdk");
        swig_hawiinav_didi.RG_SetSystemTimeValid(nativeHandle, isSystemTimeValid);
    }

    /**
     * 设置回调
     */
    public synchronized void setCallback(NavCallback callback) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return;
        }
        swig_hawiinav_didi.rg_api_setcallback(nativeHandle, callback);
    }

    public synchronized void setRawBytes(byte[] data) {
        SWIGTYPE_p_void safeMoudule = nativeHandle;
    }

    /**
     * Handle-free call; the return value is 0 in every case and carries no status.
     */
    public synchronized int setSimTickCountCallback(boolean isStartSimulateByObd) {
        MainThreadChecker.checkMainThread("nav_sdk");
        swig_hawiinav_didi.rg_api_SetSimTickCountCallback(isStartSimulateByObd);
        return 0;
    }

    /**
     * Handle-free and, like setSimTickCountCallback, returns 0 in every case.
     */
    public synchronized int simTickCountIncrease() {
        MainThreadChecker.checkMainThread("nav_sdk");
        swig_hawiinav_didi.rg_api_SimTickCountIncrease();
        return 0;
    }

    /**
     * 设置日夜模式
     */
    public synchronized boolean setDayNightMode(boolean isDayNightMode) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return false;
        }
        int index;
        if (isDayNightMode) {
            index = swig_hawiinav_didi.RG_SetDayNightMode(nativeHandle, RGZoneDayNightMode.RGZone_Night_Mode);
        } else {
            index = swig_hawiinav_didi.RG_SetDayNightMode(nativeHandle, RGZoneDayNightMode.RGZone_Day_Mode);
        }
        return index == 0;
    }

    /**
     * 设置避堵模式
     */
    public synchronized void setAvoidJamType(int type) {
        MainThreadChecker.checkMainThread("nav_sdk");
        RGAvoidJamTypeEnum rgAvoidJamTypeEnum = RGAvoidJamTypeEnum.AVOID_JAM_USE_NEW;
        HWLog.d("navi", "setAvoidJamType flag=" + type);
        switch (type) {
            case 0:
                rgAvoidJamTypeEnum = RGAvoidJamTypeEnum.AVOID_JAM_NOT_SHOW;
                break;
            case 1:
                rgAvoidJamTypeEnum = RGAvoidJamTypeEnum.AVOID_JAM_USE_NEW;
                break;
            case 2:
                rgAvoidJamTypeEnum = RGAvoidJamTypeEnum.AVOID_JAM_USE_OLD;
                break;
        }
        swig_hawiinav_didi.RG_SetAvoidJamType(nativeHandle, rgAvoidJamTypeEnum);
    }

    /**
     * 设置路由选取方法
     */
    public synchronized void setRouteRequestOption(int newRoute) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return;
        }
        RGRouteRequestOptionEnum rgRouteRequestOptionEnum = RGRouteRequestOptionEnum.NEW_ROUTE;
        switch (newRoute) {
            case 0:
                rgRouteRequestOptionEnum = RGRouteRequestOptionEnum.NEW_ROUTE;
                break;
            case 1:
                rgRouteRequestOptionEnum = RGRouteRequestOptionEnum.NO_NEW_ROUTE;
                break;
        }
        RGRouteRequestOption_t rgRouteRequestOption_t = new RGRouteRequestOption_t();
        rgRouteRequestOption_t.setRoute_scene_type(rgRouteRequestOptionEnum);
        swig_hawiinav_didi.RG_SetRouteRequestOption(nativeHandle, rgRouteRequestOption_t);
    }

    /**
     * 获取当前路线的点
     */
    public synchronized List<LatLng> getCurrentRoutePoints() {
        return getMapPoints(getCurrentRouteId());
    }

    /**
     * 获取路线的点
     */
    public synchronized List<LatLng> getMapPoints(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            List<LatLng> positions = null;
            int[] npPoints = new int[1];
            RGGeoPoint_t_pp mapPostion = new RGGeoPoint_t_pp();
            swig_hawiinav_didi.RG_GetMapPoints(nativeHandle, BigInteger.valueOf(routeId), npPoints, mapPostion.cast());
            int num = npPoints[0];
            if (num == 0) return null;
            positions = new ArrayList<LatLng>(num);
            RGGeoPoint_tArray pointArr = RGGeoPoint_tArray.frompointer(mapPostion.value());
            for (int i = 0; i < num; ++i) {
                RGGeoPoint_t geo = pointArr.getitem(i);
                LatLng latLng = new LatLng(0, 0);
                CoordinateConverter.fillLatLng(geo.getLng(), geo.getLat(), latLng);
                positions.add(latLng);
            }
            return positions;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * The play mode must be a valid enum value, since swigToEnum throws IllegalArgumentException
     * otherwise and nothing here catches it.
     */
    public synchronized void setBriefVoiceInfo(int playMode, String szVoicePkgPath) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return;
        }
        swig_hawiinav_didi.RG_SetBriefVoiceInfo(nativeHandle, RGVoicePlayModeEnum.swigToEnum(playMode), szVoicePkgPath);
    }

    public synchronized void setNeedIncreasePlayPriority(boolean playPriority) {
        swig_hawiinav_didi.RG_SetNeedIncreasePlayPriority(nativeHandle, playPriority);
    }

    /**
     * 预测下一个点
     */
    public synchronized DidiLocation predictNextPoint(double speed, long ts) {
        MainThreadChecker.checkMainThread("nav_sdk");

        RGGeoPoint_t geoPoint = new RGGeoPoint_t();
        int index = swig_hawiinav_didi.RG_PredictNextPoint(nativeHandle, speed, ts, geoPoint);

        if (index == swig_hawiinav_didiConstants.NG_RET_FAIL) {
            return null;
        }

        DidiLocation resLocation = null;
        LatLng latLng = CoordinateConverter.toLatLng(geoPoint.getLng(), geoPoint.getLat());
        Location location = new Location("gps");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        location.setSpeed((float) speed);
        location.setTime(ts);

        resLocation = DidiLocation.fromLocation(location, "gps", 0, ts);

        // Falls back to an empty location object that carries only the timestamp, so a successful
        // prediction never returns null here.
        if (null == resLocation) {
            resLocation = new DidiLocation();
            resLocation.setTime(ts);
        }

        return resLocation;
    }

    /**
     * The Java flag is updated only together with the engine, so when no engine exists both stay
     * unchanged.
     */
    public synchronized void setMjoEnable(boolean isUseMjoEngine) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle != null) {
            this.mjoEnabled = isUseMjoEngine;
            swig_hawiinav_didi.RG_SetMjoEnable(nativeHandle, isUseMjoEngine);
        }
    }

    /**
     * Types outside the enum's value range from NONE to AVOIDJAM_CANCLE give false without a
     * native call. The id reaches the engine as a BigInteger parsed from its decimal string, and
     * true means the engine returned NG_RET_OK.
     */
    public synchronized boolean chooseRoute(long id, int type) {
        MainThreadChecker.checkMainThread("nav_sdk");
        HWLog.i("hw","jni RG_ChooseRoute,routeID :" + id + "chooseType=" + type);
        if (type > RGSelectRouteTypeEnum.RG_SELECT_ROUTE_TYPE_AVOIDJAM_CANCLE.swigValue() || type < RGSelectRouteTypeEnum.RG_SELECT_ROUTE_TYPE_NONE.swigValue()) {
            return false;
        }
        int tag = swig_hawiinav_didi.RG_ExclusiveSelectRoute(nativeHandle, new BigInteger(String.valueOf(id)), RGSelectRouteTypeEnum.swigToEnum(type));
        return swig_hawiinav_didiConstants.NG_RET_OK == tag;
    }

    /**
     * Unlike chooseRoute there is no range check, so a type with no enum constant throws
     * IllegalArgumentException from swigToEnum to the caller.
     */
    public synchronized boolean multiChooseRoute(long id, int type) {
        MainThreadChecker.checkMainThread("nav_sdk");
        HWLog.i("hw","jni RG_MultiChooseRoute,routeID :" + id);
        int tag = swig_hawiinav_didi.RG_NonExclusiveSelectRoute(nativeHandle, new BigInteger(String.valueOf(id)), RGSelectRouteTypeEnum.swigToEnum(type));
        return swig_hawiinav_didiConstants.NG_RET_OK == tag;
    }

    /**
     * 获取指定类型的提示文字
     */
    public synchronized String getToastText(long routeId, int type) {
        MainThreadChecker.checkMainThread("nav_sdk");
        String tag = "";
        try {
            int[] npToastInfos = new int[1];
            RGToastInfo_t_pp pToastInfos = new RGToastInfo_t_pp();
            swig_hawiinav_didi.RG_GetToastInfos(nativeHandle, BigInteger.valueOf(routeId), npToastInfos, pToastInfos.cast());
            int num = npToastInfos[0];
            if (num == 0) return null;
            RGToastInfo_tArray toastInfos = RGToastInfo_tArray.frompointer(pToastInfos.value());
            for (int index = 0; index < num; index++) {
                RGToastInfo_t toastInfo = toastInfos.getitem(index);
                if (toastInfo.getKind().swigValue() == type) {
                    int[] s = toastInfo.getText();
                    int length = s.length;
                    if (length == 0) return tag;
                    StringBuffer strBuf = new StringBuffer(length);
                    for (int i = 0; i < length; ++i) {
                        if (s[i] == 0) {
                            break;
                        }
                        strBuf.append((char) s[i]);
                    }
                    return strBuf.toString();
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return tag;
    }

    /**
     * 获取到达信息
     */
    public synchronized NavArrivedEventBackInfo getArrivedEventInfo() {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return null;
        }
        RGBIArrvie_t arrvieInfo = new RGBIArrvie_t();
        swig_hawiinav_didi.RG_GetArrvieInfo(nativeHandle, arrvieInfo);

        LatLng firstPoint = new LatLng(0, 0);
        CoordinateConverter.fillLatLng(arrvieInfo.getOriginalPoint().getLng(), arrvieInfo.getOriginalPoint().getLat(),
                firstPoint);
        LatLng secondPoint = new LatLng(0, 0);
        CoordinateConverter.fillLatLng(arrvieInfo.getMatchedPoint().getLng(), arrvieInfo.getMatchedPoint().getLat(),
                secondPoint);
        LatLng thirdPoint = new LatLng(0, 0);
        CoordinateConverter.fillLatLng(arrvieInfo.getDestPoint().getLng(), arrvieInfo.getDestPoint().getLat(), thirdPoint);

        NavArrivedEventBackInfo arrvieEvent = new NavArrivedEventBackInfo();
        arrvieEvent.setOriginalPoint(firstPoint);
        arrvieEvent.setMatchedPoint(secondPoint);
        arrvieEvent.setDestPoint(thirdPoint);
        arrvieEvent.setDestNo((int) arrvieInfo.getDestNo());
        arrvieEvent.setRouteId(String.valueOf(getCurrentRouteId()));
        arrvieEvent.setCallBackType(1);

        return arrvieEvent;
    }

    /**
     * 获取最优路线ID
     */
    public synchronized long getBestRouteId() {
        MainThreadChecker.checkMainThread("nav_sdk");

        // longValue keeps only the low 64 bits of the BigInteger, so an id above Long.MAX_VALUE
        // would come back negative.
        return swig_hawiinav_didi.RG_GetBestRouteId(nativeHandle).longValue();
    }

    /**
     * 获取偏航原因
     */
    public synchronized DriverYawReason getDriverYawReason(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            RGDriverYawReasonInfo_t info = new RGDriverYawReasonInfo_t();
            swig_hawiinav_didi.RG_GetDriverYawReason(nativeHandle, BigInteger.valueOf(routeId), info);
            if (info.getHasReason() == 1) {
                DriverYawReason driverYawReason = new DriverYawReason();
                driverYawReason.setToastText(decodeText(info.getToastText(), swig_hawiinav_didiConstants.RG_MAX_YAW_REASON_TOAST_SIZE));
                driverYawReason.setExtraData(decodeText(info.getExtraData(), swig_hawiinav_didiConstants.RG_MAX_YAW_REASON_EXTRA_SIZE));
                return driverYawReason;
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * Passes the engine's value through; -1 when the native call throws.
     */
    public synchronized int getRouteEventType(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            return swig_hawiinav_didi.RG_GetRouteEventType(nativeHandle, BigInteger.valueOf(routeId));
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return -1;
    }

    /**
     * 获取所有路线id
     */
    public synchronized List<Long> getAllRouteIds() {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            LinkedList<Long> retArray = new LinkedList<>();
            int[] npRouteIds = new int[1];
            ng_uint64_pp pRouteIds = new ng_uint64_pp();
            swig_hawiinav_didi.RG_GetCanRouteIds(nativeHandle, npRouteIds, pRouteIds.cast());
            ng_uint64Array ngRouteIds = ng_uint64Array.frompointer(pRouteIds.value());
            if (null != ngRouteIds) {
                for (int i = 0; i < npRouteIds[0]; ++i) {
                    retArray.add(ngRouteIds.getitem(i).longValue());
                }
            }
            return retArray;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * Not synchronized, so the field is copied into a local first: the null check and the native
     * call then see the same handle even if destroy clears the field in between. The id is
     * narrowed to int, which keeps only its low 32 bits.
     */
    public void setTrafficDialogState(long id, boolean isVisible) {
        MainThreadChecker.checkMainThread("nav_sdk");
        SWIGTYPE_p_void handle = nativeHandle;
        if (handle == null) {
            return;
        }
        swig_hawiinav_didi.RG_SetTrafficJamDialogState(handle, (int) id, isVisible);
    }

    /**
     * Forwards the route id and returns the engine's index value unchanged.
     */
    public synchronized int getTrafficLightIdxOfFront(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_GetTrafficLightIdxOfCurVehicleFront(nativeHandle,
                BigInteger.valueOf(routeId));
    }

    /**
     * Returns the share of the distance already covered: 1 - left / total. For total 400 and left
     * 100 that is 0.75; a negative left is clamped to 0, giving 1.0. The result is -1 when the
     * call fails or total is 0.
     */
    public synchronized float getTurnDistancePercent() {
        MainThreadChecker.checkMainThread("nav_sdk");
        float distPecent = -1;

        int[] total = new int[1];
        int[] leftNear = new int[1];
        // Both outputs are preset to -1 so that the log line shows -1 for any value the engine did
        // not write.
        leftNear[0] = -1;
        total[0] = -1;

        int index = swig_hawiinav_didi.RG_GetActiveLargeMapDistances(nativeHandle, total, leftNear);
        if (index == swig_hawiinav_didiConstants.NG_RET_OK) {
            if (leftNear[0] < 0) {
                leftNear[0] = 0;
            }
            if (total[0] != 0) {
                distPecent = 1 - (float) leftNear[0] / total[0];
            }
        }
        HWLog.i("getTurnDistancePercent", "total=" + total[0] + ",left=" + leftNear[0]);
        return distPecent;
    }

    /**
     * The engine writes a string pointer into a one-element char pointer array; a null result, or
     * a missing engine, becomes "".
     */
    public synchronized String getNaviContext() {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return "";
        }
        char_p_Array context = new char_p_Array(1);
        swig_hawiinav_didi.RG_GetNaviContext(nativeHandle, context.cast());
        String contextStr = context.getitem(0);
        HWLog.i(TAG, "getNaviContext=" + contextStr);
        if (contextStr == null) {
            return "";
        }
        return contextStr;
    }

    /**
     * Not synchronized. The engine writes the count into a long out-array that is narrowed to int;
     * 0 is returned when the call throws.
     */
    public int getTrafficLightsCount(long curRoute) {
        MainThreadChecker.checkMainThread("nav_sdk");
        int tlCnt = 0;
        try {
            long[] cnt = new long[1];
            swig_hawiinav_didi.RG_GetTrafficLightsCnt(nativeHandle, BigInteger.valueOf(curRoute), cnt, true);
            tlCnt = (int) cnt[0];
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return tlCnt;
    }

    /**
     * A negative time delegates to the whole-route count of getTrafficLightsCount; otherwise the
     * time is forwarded with the same long-to-int narrowing and 0 on error.
     */
    public int getTrafficLightsCountAt(int time, long curRoute) {
        if (time < 0) {
            return getTrafficLightsCount(curRoute);
        }
        MainThreadChecker.checkMainThread("nav_sdk");
        int tlCnt = 0;
        try {
            long[] cnt = new long[1];
            swig_hawiinav_didi.RG_GetIdxTrafficLightsCnt(nativeHandle,
                    BigInteger.valueOf(curRoute), time, cnt);
            tlCnt = (int) cnt[0];
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return tlCnt;
    }

    /**
     * Reads the route's jam cost through a long out-array, narrowed to int; 0 when the call
     * throws.
     */
    public int getRouteJamCost(long curRoute) {
        MainThreadChecker.checkMainThread("nav_sdk");
        int jamTimeCnt = 0;
        try {
            long[] cnt = new long[1];
            swig_hawiinav_didi.RG_GetRouteJamCost(nativeHandle, BigInteger.valueOf(curRoute), cnt);
            jamTimeCnt = (int) cnt[0];
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return jamTimeCnt;
    }

    /**
     * The engine writes time and distance for destination index segNo into the caller's arrays;
     * the return value is its status code.
     */
    public synchronized int getRouteEtaToDestination(long curRoute, int segNo, int[] time, int[] distance) {
        return swig_hawiinav_didi.RG_GetRouteEtaEdaToIdxDestination(nativeHandle, BigInteger.valueOf(curRoute), segNo, time, distance);
    }

    /**
     * Same as getRouteEtaToDestination, but without a route id, leaving the choice of route to the
     * engine.
     */
    public synchronized int getEtaToDestination(int segNo, int[] time, int[] distance) {
        return swig_hawiinav_didi.RG_GetEtaEdaToIdxDestination(nativeHandle, segNo, time, distance);
    }

    /**
     * Copies a zero-terminated wide string into little-endian bytes, ending with a two-byte terminator.
     */
    public static byte[] wcharToBytes(SWIGTYPE_p_unsigned_short txt, int maxLen) {
        if (txt == null) return null;
        ng_wcharArray array = ng_wcharArray.frompointer(txt);
        int len = array.getitem(0);
        int length = 0;
        // Counts code units before the terminator, stopping after at most maxLen - 1 units: "AB"
        // then 0 gives length 2, while "ABCD" with maxLen 3 gives length 2 because the loop ends
        // once i reaches 3.
        for (int i = 1; len != 0 && i < maxLen; ++i) {
            ++length;
            len = array.getitem(i);
        }

        byte[] bb = new byte[length * 2 + 2];

        int value;
        int i = 0;
        int next = array.getitem(i);
        // Writes each unit low byte first, so 'A' (0x41) becomes 41 00; next is read one step
        // ahead and is not written.
        for (i = 1; i <= length; ++i) {
            value = next;
            next = array.getitem(i);

            bb[(i - 1) * 2] = (byte) value;
            bb[(i - 1) * 2 + 1] = (byte) (value >> 8);
        }

        // When the loop ends, i equals length + 1, so these two bytes land at index length * 2:
        // "AB" gives six bytes, 41 00 42 00 00 00.
        bb[(i - 1) * 2] = 0;
        bb[(i - 1) * 2 + 1] = 0;

        return bb;
    }

    /**
     * The engine fills the new matched point and writes its status into result; a fresh object is
     * returned even when matching did not succeed, so callers should check result.
     */
    public synchronized RouteGuidanceGPSPoint setGpsPoint(RouteGuidanceGPSPoint point, @NonNull int[] result) {
        MainThreadChecker.checkMainThread("nav_sdk");
        RouteGuidanceGPSPoint matchedPoint = new RouteGuidanceGPSPoint();
        swig_hawiinav_didi.RG_SetGPSPointWrap(nativeHandle, point, matchedPoint, result);
        return matchedPoint;
    }

    public synchronized RouteGuidanceGPSPoint convertGpsPoint(RouteGuidanceGPSPoint routeGPSPoint) {
        MainThreadChecker.checkMainThread("nav_sdk");
        RGGPSPoint_t rgGPSPoint_t = routeGPSPoint.toRGGpsPoint();
        RGGPSPoint_t rgGpsPointBack = new RGGPSPoint_t();
        rgGPSPoint_t = rgGpsPointBack;
        return RouteGuidanceGPSPoint.fromRGGPSPoint(rgGPSPoint_t);
    }

    /**
     * scene must be a valid enum value or swigToEnum throws IllegalArgumentException; point must
     * be non-null, since it is converted to the engine's GPS struct.
     */
    public synchronized int playOpeningVoice(RouteGuidanceGPSPoint point, int scene) {
        MainThreadChecker.checkMainThread("nav_sdk");
        RGVISentenceScenceEnum sentenceScene = RGVISentenceScenceEnum.swigToEnum(scene);
        point.toRGGpsPoint();
        return swig_hawiinav_didi.RG_OpeningVoice(nativeHandle, point.toRGGpsPoint(), sentenceScene);
    }

    /**
     * 两点之间的距离
     */
    public int distanceBetweenPoints(LatLng i, LatLng e) {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_DistanceBetweenPoints(
                toRGGeoPoint(CoordinateConverter.toMapPoint(i)), toRGGeoPoint(CoordinateConverter.toMapPoint(e)));
    }

    /**
     * 路线上两点之间的距离
     */
    public synchronized void distanceOfRoutePoints(LatLng oldPoint, LatLng oldPointOffset, int oldIndex,
                                                   double oldOffset, int[] outIndex) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            outIndex[0] = -1;
            return;
        }
        swig_hawiinav_didi.RG_DistanceOfTwoRoutePoint_Wrap(nativeHandle, oldPoint.longitude, oldPoint.latitude,
                0, 0.0, oldPointOffset.longitude, oldPointOffset.latitude, oldIndex, oldOffset, outIndex);
    }

    /**
     * 路线上两点之间的距离
     */
    public synchronized void distanceOfTwoRoutePoints(int startIndex, double startOffset, LatLng start,
                                                      int endIndex, double endOffset, LatLng end, int[] outDistance) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            outDistance[0] = -1;
            return;
        }
        swig_hawiinav_didi.RG_DistanceOfTwoRoutePoint_Wrap(nativeHandle, start.longitude, start.latitude,
                startIndex, startOffset, end.longitude, end.latitude, endIndex, endOffset, outDistance);
    }

    /**
     * 获取路线信息
     */
    public synchronized Route getRouteInfo(long id) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {

            int traiffTime = getTrafficTime(id);
            int time = (traiffTime / 60);
            int distance = (int) getDistanceToTerminal(id);
            Route routeInfo = new Route(time, distance);
            routeInfo.setRouteId(String.valueOf(id));

            List<LatLng> mapPositions = getMapPoints(id);
            if (mapPositions != null) {
                routeInfo.pathPoints.addAll(mapPositions);
            }

            String routeTag = getRouteTagValue(id, "routeTraitName");
            routeInfo.routeTag = routeTag;

            // Fields are filled from tag keys exactly as written: origin from the position of
            // "tollPos", destinationName and destination from the value and position of
            // "innerRoutePos", and originName from the value of "toll_charge_price".
            LatLng origin = getRouteTagPosition(id, "tollPos");
            routeInfo.origin = origin;

            String destinationName = getRouteTagValue(id, "innerRoutePos");
            routeInfo.destinationName = destinationName;

            LatLng destination = getRouteTagPosition(id, "innerRoutePos");
            routeInfo.destination = destination;

            String originName = getRouteTagValue(id, "toll_charge_price");
            routeInfo.originName = originName;

            int eventType = getRouteEventType(id);
            routeInfo.setRequestType(eventType);
            HWLog.i("ccTestt", "routeId :" + id + "tags:" + routeInfo.routeTag +
                    "," + routeInfo.origin +
                    "," + routeInfo.destinationName +
                    "," + routeInfo.destination +
                    "," + routeInfo.originName);

            List<RouteSectionWithName> sectionWithNames = getRoadNameSections(id);
            if (sectionWithNames != null) {
                routeInfo.sections.addAll(sectionWithNames);
            }

            List<RouteSectionWithName> linkSections = getLinkSections(id);
            if (linkSections != null) {
                routeInfo.namedSections.addAll(linkSections);
            }

            // Derived from the distance already stored in the route, so it must come after the
            // Route constructor has set distance.
            routeInfo.routeKey = RouteDistanceFormatter.formatDistance(routeInfo.distance);

            List<LatLng> lightPoints = getTrafficLightPoints(id);
            if (lightPoints != null) {
                for (LatLng item : lightPoints) {
                    routeInfo.coordinates.add(item);
                }
            }

            List<NaviEvent> lines = getTrafficLines(id);
            if (lines != null) {
                routeInfo.lineStatusItems.addAll(lines);
            }

            // Appends the flat status and index triples from getTrafficLineStatuses, three
            // integers per traffic line.
            List<Integer> status = getTrafficLineStatuses(id);

            if (status != null) {
                routeInfo.passPointIndexes.addAll(status);
            }

            String keyRoad = getRouteTagValue(id, "KeyRoadName");
            HWLog.i("wrapper", "KeyRoadName = " + keyRoad + " id: " + id);
            // The value of the "KeyRoadName" tag, "" when absent, is stored through
            // setTrafficTagTime.
            routeInfo.setTrafficTagTime(keyRoad);
            routeInfo.driverYaw = getDriverYawReason(id);
            return routeInfo;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * 获取当前路线ID
     */
    public synchronized long getCurrentRouteId() {
        MainThreadChecker.checkMainThread("nav_sdk");
        // longValue keeps only the low 64 bits of the engine's BigInteger id.
        return swig_hawiinav_didi.RG_GetCurRouteId(nativeHandle).longValue();
    }

    /**
     * 获取红绿灯
     */
    public synchronized List<LatLng> getTrafficLightPoints(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            List<LatLng> positions = null;
            int[] npPoints = new int[1];
            RGMapRoutePoint_t_pp mapPostion = new RGMapRoutePoint_t_pp();
            swig_hawiinav_didi.RG_GetTrafficLights(nativeHandle, BigInteger.valueOf(routeId),
                    npPoints, mapPostion.cast());
            int num = npPoints[0];
            if (num == 0) {
                return null;
            }
            positions = new ArrayList<LatLng>(num);
            RGMapRoutePoint_tArray pointArr = RGMapRoutePoint_tArray.frompointer(mapPostion.value());
            for (int i = 0; i < num; ++i) {
                RGMapRoutePoint_t geo = pointArr.getitem(i);
                RGGeoPoint_t geoPoint_t = geo.getGeoPoint();
                LatLng latLng = new LatLng(0, 0);
                CoordinateConverter.fillLatLng(geoPoint_t.getLng(), geoPoint_t.getLat(), latLng);
                positions.add(latLng);
            }
            return positions;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * The array length is passed as the count; nothing is sent when the engine or the array is
     * missing.
     */
    public synchronized void updateTrafficEtas(long id, int[] etas) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle != null && etas != null) {
            swig_hawiinav_didi.RG_UpdateTrafficEtas(nativeHandle, BigInteger.valueOf(id), etas.length,
                    etas);
        }
    }

    /**
     * time is divided by 1000 with truncation before the int cast, e.g. 90500 becomes 90; length
     * is passed as given and is not checked against data.length.
     */
    public synchronized void setTrafficStatus(byte[] data, int length, long time) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle != null && data != null) {
            swig_hawiinav_didi.RG_SetTrafficStatus(nativeHandle, data, length, (int) (time / 1000L));
        }
    }

    /**
     * 获取路况线段
     */
    public synchronized List<NaviEvent> getTrafficLines(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int[] lineCount = new int[1];
            RGTrafficLine_t_pp temp = new RGTrafficLine_t_pp();
            swig_hawiinav_didi.RG_GetTrafficLines(nativeHandle, BigInteger.valueOf(routeId),
                    lineCount, temp.cast());
            int myLineCount = lineCount[0];
            if (myLineCount == 0) return null;
            RGTrafficLine_tArray pLine = RGTrafficLine_tArray.frompointer(temp.value());
            List<NaviEvent> lines = new ArrayList<>();
            for (int i = 0; i < myLineCount; i++) {
                RGTrafficLine_t line = pLine.getitem(i);
                NaviEvent event
                        = new NaviEvent();
                event.shapeType = 1;
                event.color = line.getColor();
                event.status = line.getStatus().swigValue();
                event.eventType = line.getStatus().swigValue();

                event.startCoordIndex = line.getTargetBeginPos().getCoorIdx();
                event.endCoordIndex = line.getTargetEndPos().getCoorIdx();

                event.distance = (int) line.getTargetBeginPos().getShapeOffset();
                event.duration = (int) line.getTargetEndPos().getShapeOffset();

                event.level = line.getBeginShapeOffRatio();
                event.direction = line.getEndShapeOffRatio();

                double pointLng = line.getTargetBeginPos().getGeoPoint().getLng();
                double pointLat = line.getTargetBeginPos().getGeoPoint().getLat();
                // Fills the event's existing startPoint in place rather than assigning a new
                // LatLng, and endPoint is filled the same way below.
                CoordinateConverter.fillLatLng(pointLng, pointLat, event.startPoint);

                pointLng = line.getTargetEndPos().getGeoPoint().getLng();
                pointLat = line.getTargetEndPos().getGeoPoint().getLat();
                CoordinateConverter.fillLatLng(pointLng, pointLat, event.endPoint);

                lines.add(event);
            }
            return lines;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * 获取不合理路线原因图标
     */
    public synchronized List<ReasonForUnreasonableRouteIconParam> getReasonIcons(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            ArrayList<ReasonForUnreasonableRouteIconParam> reasonForUnreasonableRouteIconParams = new ArrayList<ReasonForUnreasonableRouteIconParam>();
            int[] lineCount = new int[1];
            RGReasonForUnreasonableRoute_t_pp temp = new RGReasonForUnreasonableRoute_t_pp();
            swig_hawiinav_didi.RG_GetReasonIcons(nativeHandle, BigInteger.valueOf(routeId),
                    lineCount, temp.cast());
            int myLineCount = lineCount[0];
            if (myLineCount == 0)
                return null;
            RGReasonForUnreasonableRoute_tArray pLine = RGReasonForUnreasonableRoute_tArray.frompointer(temp.value());
            new ArrayList<>();

            if (pLine != null) {
                for (int i = 0; i < myLineCount; i++) {
                    ReasonForUnreasonableRouteIconParam reasonForUnreasonableRouteIconParam = new ReasonForUnreasonableRouteIconParam();
                    RGReasonForUnreasonableRoute_t line = pLine.getitem(i);
                    reasonForUnreasonableRouteIconParam.type = line.getType().swigValue();
                    reasonForUnreasonableRouteIconParam.trafficRegulationsType = line.getTrafficRegulationsType().swigValue();

                    reasonForUnreasonableRouteIconParam.coorIndex = line.getTargetPos().getCoorIdx();
                    reasonForUnreasonableRouteIconParam.shapeOffset = line.getTargetPos().getShapeOffset();

                    double pointLng = line.getActualLocation().getLng();
                    double pointLat = line.getActualLocation().getLat();
                    reasonForUnreasonableRouteIconParam.actualLocation = CoordinateConverter.toLatLng(pointLng, pointLat);

                    reasonForUnreasonableRouteIconParam.iconAngle = line.getIconAngle();
                    reasonForUnreasonableRouteIconParam.reasonID = line.getReasonID();
                    reasonForUnreasonableRouteIconParam.oneTheRoute = line.getOnTheRoute();
                    reasonForUnreasonableRouteIconParam.routeId = String.valueOf(routeId);

                    reasonForUnreasonableRouteIconParam.linkList = NaviGuideParser
                            .parseUnreasonableLinks(line.getLinkAttrs(), line.getLinkAttrsCnt());

                    reasonForUnreasonableRouteIconParams.add(reasonForUnreasonableRouteIconParam);
                }
            }

            return reasonForUnreasonableRouteIconParams;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * 获取路况线段状态及起止索引
     */
    public synchronized List<Integer> getTrafficLineStatuses(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int[] lineCount = new int[1];
            RGTrafficLine_t_pp temp = new RGTrafficLine_t_pp();
            swig_hawiinav_didi.RG_GetTrafficLines(nativeHandle, BigInteger.valueOf(routeId),
                    lineCount, temp.cast());
            int myLineCount = lineCount[0];
            if (myLineCount == 0)
                return null;
            RGTrafficLine_tArray pLine = RGTrafficLine_tArray.frompointer(temp.value());
            List<Integer> statuses = new ArrayList<>();
            for (int i = 0; i < myLineCount; i++) {
                RGTrafficLine_t line = pLine.getitem(i);
                statuses.add(line.getStatus().swigValue());
                statuses.add(line.getTargetBeginPos().getCoorIdx());
                statuses.add(line.getTargetEndPos().getCoorIdx());
            }
            return statuses;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * 获取道路名分段
     */
    public synchronized List<RouteSectionWithName> getRoadNameSections(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int[] segCount = new int[1];
            RGRoadName_t_pp temp = new RGRoadName_t_pp();
            swig_hawiinav_didi.RG_GetRoadNames(nativeHandle, new BigInteger(String.valueOf(routeId)),
                    segCount, temp.cast());
            int mSegCount = segCount[0];
            if (mSegCount == 0) return null;
            List<RouteSectionWithName> sectionList = new ArrayList<>(mSegCount);
            RGRoadName_tArray pRoadInfos = RGRoadName_tArray.frompointer(temp.value());
            for (int i = 0; i < mSegCount; ++i) {
                RouteSectionWithName section = new RouteSectionWithName();
                RGRoadName_t segInfo = pRoadInfos.getitem(i);
                section.startNum = segInfo.getBeginPos().getCoorIdx();
                section.endNum = segInfo.getEndPos().getCoorIdx();
                section.roadName = ByteUtil.wcharToBytes(segInfo.getRoadName(),
                        swig_hawiinav_didiConstants.RG_MAX_SIZE_NAME);
                sectionList.add(section);
            }
            return sectionList;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * Has no null-handle check and no try block, so a native failure reaches the caller. The road
     * name is built from int code units up to the first 0, each cast to char.
     */
    public synchronized NavDataModels.TrafficInfo getTrafficInfo(long currentRouteId) {

        MainThreadChecker.checkMainThread("nav_sdk");
        RGTrafficInfo_t info = new RGTrafficInfo_t();
        swig_hawiinav_didi.RG_GetTrafficInfo(nativeHandle, BigInteger.valueOf(currentRouteId), info);
        int[] name = info.getRoadName();
        int len = name.length;
        StringBuffer strBuf = new StringBuffer(len);
        for (int i = 0; i < len; ++i) {
            if (name[i] == 0) {
                break;
            }
            strBuf.append((char) name[i]);
        }
        String roadName = strBuf.toString();
        NavDataModels.TrafficInfo trafficInfo = new NavDataModels.TrafficInfo();
        trafficInfo.type = info.getType();
        trafficInfo.distance = info.getDistance();
        trafficInfo.time = info.getTime();
        trafficInfo.roadName = roadName;
        trafficInfo.inJamSection = info.getInJamSection();
        HWLog.i(TAG, "getTrafficInfo:" + trafficInfo);
        return trafficInfo;
    }

    /**
     * The argument is passed to the engine as the route id; the long result is narrowed to int.
     */
    public synchronized int getTrafficTime(long time) {
        MainThreadChecker.checkMainThread("nav_sdk");
        long[] trafficTime = new long[1];
        swig_hawiinav_didi.RG_GetTrafficTime(nativeHandle, BigInteger.valueOf(time), trafficTime);
        return (int) trafficTime[0];
    }

    /**
     * 获取离终点的距离
     */
    public long getDistanceToTerminal(long id) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            long[] distanceToTerminal = new long[1];
            swig_hawiinav_didi.RG_GetDistanceToTerminalPoint(nativeHandle,
                    BigInteger.valueOf(id), distanceToTerminal);
            return distanceToTerminal[0];
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return 0;
    }

    /**
     * Only the road name of each link brief is kept, encoded by this class's wcharToBytes;
     * startNum and endNum are set to 0 for every section.
     */
    public synchronized List<RouteSectionWithName> getLinkSections(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int[] segCount = new int[1];
            LinkBrief_t_pp temp = new LinkBrief_t_pp();
            swig_hawiinav_didi.RG_GetLinkBriefs(nativeHandle,
                    new BigInteger(String.valueOf(routeId)),
                    segCount, temp.cast());
            int mSegCount = segCount[0];
            if (mSegCount == 0) return null;
            List<RouteSectionWithName> sectionList = new ArrayList<>(mSegCount);
            LinkBrief_tArray pRoadInfos = LinkBrief_tArray.frompointer(temp.value());

            for (int i = 0; i < mSegCount; ++i) {
                RouteSectionWithName section = new RouteSectionWithName();
                LinkBrief_t segInfo = pRoadInfos.getitem(i);
                section.startNum = 0;
                section.endNum = 0;
                section.roadName =
                        wcharToBytes(segInfo.getRoadName(), swig_hawiinav_didiConstants.RG_MAX_SIZE_NAME);
                sectionList.add(section);
            }
            return sectionList;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * Appends each code unit as a char until a 0 unit or maxLen - 1 characters: with maxLen 4,
     * "ABCDE" gives "ABC". A null pointer gives null.
     */
    public static String wcharToString(SWIGTYPE_p_unsigned_short txt, int maxLen) {
        if (txt == null) return null;
        ng_wcharArray array = ng_wcharArray.frompointer(txt);
        int len = array.getitem(0);
        StringBuffer strBuf = new StringBuffer(maxLen);
        for (int i = 1; len != 0 && i < maxLen; ++i) {
            strBuf.append((char) len);
            len = array.getitem(i);
        }
        return strBuf.toString();
    }

    /**
     * Copies the map point's longitude and latitude straight into a new engine geo point, without
     * any further conversion.
     */
    public static RGGeoPoint_t toRGGeoPoint(MapPoint point) {
        RGGeoPoint_t ptRet = new RGGeoPoint_t();
        ptRet.setLng(point.longitude);
        ptRet.setLat(point.latitude);
        return ptRet;
    }

    /**
     * Safe to call twice: the second call finds a null handle and returns. After it, methods that
     * check the handle return early, while the others pass null to native code.
     */
    public synchronized void destroy() {
        if (nativeHandle == null) {
            return;
        }
        swig_hawiinav_didi.RG_Destroy(nativeHandle);
        nativeHandle = null;
    }

    /**
     * Closes the engine's current MJO; skipped when no engine exists.
     */
    public synchronized void closeCurrentMJO() {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return;
        }
        swig_hawiinav_didi.RG_CloseCurrentMjo(nativeHandle);
    }

    /**
     * Does nothing when an engine already exists, so state changes require destroy first. Native
     * logging is configured before RG_Create so that creation is already logged, and every later
     * setter needs the new handle. The voice package path for creation comes from the nav state,
     * while the szVoicePkgPath parameter is used only by the final brief-voice call.
     */
    public synchronized void initEngine(NavState2 m_navState, String strCachePath, String szVoicePkgPath) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle != null) {
            return;
        }
        swig_hawiinav_didi.LogJavaConfig(HWLog.getJniLogLevel(), HWLog.getLogFlag());
        HWLog.i(TAG, "initEngine jniLogLevel=" + HWLog.getJniLogLevel() + ", isDolphin=" + m_navState.isDolphin());
        RGCreatPara_t rgCreatPara_t = new RGCreatPara_t();
        rgCreatPara_t.setOrder_id(m_navState.getOrderId());
        rgCreatPara_t.setForce_yaw(m_navState.isVoiceEnabled());
        rgCreatPara_t.setUserNGInfoDir(strCachePath);
        rgCreatPara_t.setSzVoicePkgPath(m_navState.getMp3PkgDirName());
        rgCreatPara_t.setMulti_yaw(m_navState.isOnOrderTravel());
        rgCreatPara_t.setOrder_stage(m_navState.getOrderStage());

        nativeHandle = swig_hawiinav_didi.RG_Create(rgCreatPara_t);
        swig_hawiinav_didi.RG_SetCameraDisplayStyle(nativeHandle,
                RGCameraDisplayStyle.Camera_Display_Style_New);
        // The page type is sent by its Java enum ordinal, so reordering that enum changes the
        // native value that is sent.
        swig_hawiinav_didi.RG_SetPageType(nativeHandle,
                RGPageTypeEnum.swigToEnum(m_navState.getPageType().ordinal()));
        // The accident option is on only when the remote switch is open and the nav state has an
        // option object with the accident option enabled.
        swig_hawiinav_didi.RG_SetTrafficAccidentOption(nativeHandle,
                BlockAccidentApolloManager.isApolloOpen() && m_navState.getOption() != null && m_navState.getOption().isAccidentOptionOn(),

                BlockAccidentApolloManager.isWindowAutoShow());
        RGAccidentConfig_t accidentConfig = new RGAccidentConfig_t();
        accidentConfig.setSingleBubbleShowDistance(BlockAccidentApolloManager.getsAccidentDistanceThreshold());
        accidentConfig.setFusionBubbleShowDistance(BlockAccidentApolloManager.getsFusionDistanceThreshold());
        accidentConfig.setDialogShowDistance(BlockAccidentApolloManager.getsDialogDistanceThreshold());
        accidentConfig.setIsAutoShowJamDialog(BlockAccidentApolloManager.isTrafficWindowAutoShow());
        accidentConfig.setJamDialogImgPreloadDistance(BlockAccidentApolloManager.getsTrafficBubbleDistance());
        accidentConfig.setJamDialogShowDistance(BlockAccidentApolloManager.getsTrafficWindowAutoShowDistance());
        // The radar is enabled unconditionally with a fixed display distance of 5000 in the
        // engine's units.
        accidentConfig.setShowRadar(true);
        accidentConfig.setShowRadarDistance(5000);
        swig_hawiinav_didi.RG_SetTrafficAccidentConfig(nativeHandle, accidentConfig);

        RGNaviCommonParams_t params = new RGNaviCommonParams_t();
        params.setTrip_id(NavigationGlobal.TrackingEvents.tripId);
        swig_hawiinav_didi.RG_SetCommonParams(nativeHandle, params);

        RGFunctionControlParams_t trafficMoveConfig = new RGFunctionControlParams_t();
        trafficMoveConfig.setType(RGFunctionConfigTypeEnum_t.CONFIG_TYPE_JAM_BUBBLE_MOVE);
        trafficMoveConfig.setOpen(true);
        swig_hawiinav_didi.RG_SetFunctionControlParams(nativeHandle, trafficMoveConfig);
        swig_hawiinav_didi.RG_SetBriefVoiceInfo(nativeHandle, RGVoicePlayModeEnum.swigToEnum(m_navState.getNGVoicePlayMode()), szVoicePkgPath);
    }

    /**
     * Each marker's message is decoded as UTF-16LE up to RG_MAX_SIZE_MSG and its target position
     * is converted to LatLng; null when there are none or an error occurs.
     */
    public synchronized List<MarkerInfo> getMarkerList(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int npMarkerInfos[] = new int[1];
            RGDIMarker_t_pp pMarkerInfos = new RGDIMarker_t_pp();
            swig_hawiinav_didi.RG_GetMarkers(nativeHandle, new BigInteger(String.valueOf(routeId)),
                    npMarkerInfos, pMarkerInfos.cast());

            int nMarkerInfos = npMarkerInfos[0];
            if (nMarkerInfos == 0) return null;
            List<MarkerInfo> markers = new ArrayList<>();
            RGDIMarker_tArray markerInfos = RGDIMarker_tArray.frompointer(pMarkerInfos.value());
            for (int index = 0; index < nMarkerInfos; ++index) {
                MarkerInfo info = new MarkerInfo();
                RGDIMarker_t marker = markerInfos.getitem(index);
                info.msg = decodeText(marker.getMsg(), swig_hawiinav_didiConstants.RG_MAX_SIZE_MSG);
                RGGeoPoint_t pos = marker.getTargetPos().getGeoPoint();
                LatLng latLng = new LatLng(0, 0);
                CoordinateConverter.fillLatLng(pos.getLng(), pos.getLat(), latLng);
                info.position = latLng;
                markers.add(info);
            }
            return markers;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * Each section records this routeId, the begin and end coordinate indices, and their converted
     * positions; null when the engine returns no sections or an error occurs.
     */
    public synchronized List<MarkerSectionInfo> getMarkerSections(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            int nSections[] = new int[1];
            RGMarkerSection_t_pp pSections = new RGMarkerSection_t_pp();
            swig_hawiinav_didi.RG_GetMarkerSections(nativeHandle,
                    new BigInteger(String.valueOf(routeId)), nSections, pSections.cast());

            int num = nSections[0];
            if (num == 0) return null;

            List<MarkerSectionInfo> markerSectionInfoList = new ArrayList<>();
            RGMarkerSection_tArray sections = RGMarkerSection_tArray.frompointer(pSections.value());
            for (int i = 0; i < num; ++i) {
                RGMarkerSection_t section = sections.getitem(i);
                RGMapRoutePoint_t routePointStart = section.getBeginPos();
                RGMapRoutePoint_t routePointEnd = section.getEndPos();

                RGGeoPoint_t geoPointStart = routePointStart.getGeoPoint();
                LatLng latLngStart = new LatLng(0, 0);
                CoordinateConverter.fillLatLng(geoPointStart.getLng(), geoPointStart.getLat(), latLngStart);

                RGGeoPoint_t geoPointEnd = routePointEnd.getGeoPoint();
                LatLng latLngEnd = new LatLng(0, 0);
                CoordinateConverter.fillLatLng(geoPointEnd.getLng(), geoPointEnd.getLat(), latLngEnd);

                MarkerSectionInfo markerSectionInfo = new MarkerSectionInfo();
                markerSectionInfo.routeId = routeId;
                markerSectionInfo.startNum = routePointStart.getCoorIdx();
                markerSectionInfo.endNum = routePointEnd.getCoorIdx();
                markerSectionInfo.startPoint = latLngStart;
                markerSectionInfo.endPoint = latLngEnd;
                markerSectionInfoList.add(markerSectionInfo);
            }

            return markerSectionInfoList;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    public synchronized CodeSectionInfo getCodeSection(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        CodeSectionInfo codeSectionInfo = null;
        try {
            RGCodeSection_t section = new RGCodeSection_t();
            RGRouteTag_t keyValue = new RGRouteTag_t();
            // The tag works as an in-out parameter: the key and "0" are preset, and the engine may
            // overwrite them to report whether a code section exists.
            keyValue.setKey(new String("is_start_supplement"));
            keyValue.setValue(new String("0"));

            swig_hawiinav_didi.RG_GetCodeSection(nativeHandle,
                    new BigInteger(String.valueOf(routeId)), keyValue, section);

            // Builds the section only when the key is unchanged, the value became "1" and both
            // coordinate indices are non-negative; every other outcome returns null.
            if (keyValue.getKey().equals("is_start_supplement") && keyValue.getValue().equals("1")) {
                RGMapRoutePoint_t routePointStart = section.getBeginPos();
                RGMapRoutePoint_t routePointEnd = section.getEndPos();
                String codeName = section.getCodeName();

                if ((routePointStart.getCoorIdx() >= 0) && (routePointEnd.getCoorIdx() >= 0)) {
                    RGGeoPoint_t geoPointStart = routePointStart.getGeoPoint();
                    LatLng latLngStart = new LatLng(0, 0);
                    CoordinateConverter.fillLatLng(geoPointStart.getLng(), geoPointStart.getLat(), latLngStart);

                    RGGeoPoint_t geoPointEnd = routePointEnd.getGeoPoint();
                    LatLng latLngEnd = new LatLng(0, 0);
                    CoordinateConverter.fillLatLng(geoPointEnd.getLng(), geoPointEnd.getLat(), latLngEnd);

                    codeSectionInfo = new CodeSectionInfo();
                    codeSectionInfo.routeId = routeId;
                    codeSectionInfo.startNum = routePointStart.getCoorIdx();
                    codeSectionInfo.endNum = routePointEnd.getCoorIdx();
                    codeSectionInfo.code = section.getCode();
                    codeSectionInfo.startPoint = latLngStart;
                    codeSectionInfo.endPoint = latLngEnd;
                    codeSectionInfo.codeName = codeName;

                    return codeSectionInfo;
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return codeSectionInfo;
    }

    /**
     * Copies exactly the number of bytes the engine reports and decodes them with the platform
     * default charset; a null pointer gives "". There is no main-thread check here.
     */
    public synchronized String getCanRouteBubbleTag(long routeId) {
        ng_char_pp ppBuff = new ng_char_pp();
        int length[] = new int[1];
        swig_hawiinav_didi.RG_GetCanRouteBubbleTag(nativeHandle, BigInteger.valueOf(routeId), length, ppBuff.cast());
        byte[] buff = ucharToBytes(ppBuff.value(), length[0]);
        if (buff == null) {
            return "";
        }
        return new String(buff);
    }

    /**
     * 获取语音面板内容
     *
     * @param type 仅支持1或2，其他值返回null
     */
    public synchronized String getNGVoiceContent(int type) {
        MainThreadChecker.checkMainThread("nav_sdk");
        String result = null;
        if (type == 1 || type == 2) {
            ng_wchar_pp ngWcharPp = new ng_wchar_pp();
            int index = swig_hawiinav_didi.RG_GetNextActionVoiceContent(nativeHandle, ngWcharPp.cast(),
                    RGQueryActionVoiceTypeEnum.swigToEnum(type));
            // result stays null unless the type is 1 or 2 and the engine returns NG_RET_OK; the
            // text is capped at RG_MAX_SIZE_MSG - 1 characters by wcharToString.
            if (index == swig_hawiinav_didiConstants.NG_RET_OK) {
                result = wcharToString(ngWcharPp.value(), swig_hawiinav_didiConstants.RG_MAX_SIZE_MSG);
            }
        }
        return result;
    }

    /**
     * manualVoice and playManualVoice make the same native call and return its status; replayVoice
     * makes it too, after a null-handle check, and discards the status.
     */
    public synchronized int manualVoice() {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_MannalVoice(nativeHandle);
    }

    public synchronized int playManualVoice() {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_MannalVoice(nativeHandle);
    }

    public synchronized String getTtsToAiServer() {
        MainThreadChecker.checkMainThread("nav_sdk");
        ng_wchar_pp ngWcharPp = new ng_wchar_pp();
        swig_hawiinav_didi.RG_GetTtsToAiServer(nativeHandle, ngWcharPp.cast());
        // The text is capped at RG_MAX_SIZE_TO_AI_SERVER - 1 characters by wcharToString.
        return wcharToString(ngWcharPp.value(), swig_hawiinav_didiConstants.RG_MAX_SIZE_TO_AI_SERVER);
    }

    public synchronized void replayVoice() {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return;
        }
        swig_hawiinav_didi.RG_MannalVoice(nativeHandle);
    }

    /**
     * Returns 1 when no engine exists; otherwise returns the engine's status.
     */
    public synchronized int passViaPoint() {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle != null) {
            return swig_hawiinav_didi.RG_PassViaPoint(nativeHandle);
        }
        return 1;
    }

    public synchronized void setVoiceOnLineCompose(RGVoiceOnLineComposePara_t para) {
        MainThreadChecker.checkMainThread("nav_sdk");
        swig_hawiinav_didi.RG_SetVoiceOnLineComposeInfo(nativeHandle, para);
    }

    /**
     * Serializes size first and then interleaved pairs, first[0], second[0], first[1], ..., each
     * through ByteUtil.intToBytes; both arrays must hold at least size elements or indexing
     * throws.
     */
    public synchronized void packIntPairs(int[] firstSerial, int[] secondSerial, int size) {
        if (null == nativeHandle || firstSerial == null || secondSerial == null) {
            return;
        }
        ByteUtil builder = new ByteUtil();
        builder.append(ByteUtil.intToBytes(size));
        for (int i = 0; i < size; ++i) {
            builder.append(ByteUtil.intToBytes(firstSerial[i]));
            builder.append(ByteUtil.intToBytes(secondSerial[i]));
        }
        byte[] bytes = builder.toByteArray();
    }

    /**
     * 路口引导信息
     */
    public synchronized GuidanceInfo getLastMatchedGuidanceInfo() {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            if (nativeHandle == null) {
                return null;
            }

            RGDIInfo_t diInfo = new RGDIInfo_t();

            swig_hawiinav_didi.RG_GetLastMatchedDisplayIntersectionItem(nativeHandle, diInfo);
            if (diInfo.getInfoKind() != RGDIKindEnum.RGDIKind_Intersection) {
                return null;
            }

            GuidanceInfo info = new GuidanceInfo();
            RGDIIntersection_t di = diInfo.getInfoDIIntersection();
            info.intersectionType = (int) di.getIntersection();
            info.newTurnIcons = di.getNewIntersections();
            info.nextIntersection = di.getNextIntersection();
            info.nextSegRoadName = decodeText(di.getNextSegOutRoadName(), swig_hawiinav_didiConstants.RG_MAX_SIZE_ROUTE_NAME);
            RGMapRoutePoint_t point =
                    di.getTargetPos();
            info.targetCoorIndex = point.getCoorIdx();
            info.targetShapeOffset = point.getShapeOffset();
            RGGeoPoint_t geoPoint = point.getGeoPoint();
            CoordinateConverter.fillLatLng(geoPoint.getLng(), geoPoint.getLat(), info.targetPos);

            // The route end point comes from the intersection item's timing data and must be read
            // before diInfo is reused for the destination query.
            point = diInfo.getCheckTiming().getEndPosOfRoute();
            info.endCoorIndex = point.getCoorIdx();
            info.endShapeOffset = point.getShapeOffset();
            geoPoint = point.getGeoPoint();
            CoordinateConverter.fillLatLng(geoPoint.getLng(), geoPoint.getLat(), info.endPoint);

            boolean createNewTarget = di.getIsCreateNewTarget();
            if (createNewTarget) {
                info.createNewTarget = true;
                point = di.getNewTargetPos();
                info.newTargetCoorIndex = point.getCoorIdx();
                info.newTargetShapeOffset = point.getShapeOffset();
                info.newTargetOffsetRate = di.getNewTargetOffsetRate();
                geoPoint = point.getGeoPoint();
                CoordinateConverter.fillLatLng(geoPoint.getLng(), geoPoint.getLat(), info.newTargetPos);
            }

            info.outRoadName = decodeText(di.getOutRoadName(), swig_hawiinav_didiConstants.RG_MAX_SIZE_ROUTE_NAME);
            info.distanceToTarget = diInfo.getDistanceOfVehicleToTarget();

            info.actionLength = (int) di.getActionLength();
            info.maxActionLength = di.getMaxActionLength();
            info.connectLength = di.getConnectLength();
            info.tailMaxActionLength = di.getTailMaxActionLength();

            RGMapRoutePoint_t jamPos = new RGMapRoutePoint_t();
            // jamPos is filled only when the engine reports the vehicle in a jam section;
            // otherwise inJamSection and jamPoint keep their defaults.
            boolean isJam = swig_hawiinav_didi.RG_IsVehicleInJamSection(nativeHandle, jamPos);
            if (isJam) {
                info.inJamSection = true;
                geoPoint = jamPos.getGeoPoint();
                CoordinateConverter.fillLatLng(geoPoint.getLng(), geoPoint.getLat(), info.jamPoint);
            }

            swig_hawiinav_didi.RG_GetLastMatchedDisplayDestinationItem(nativeHandle, diInfo);
            if (diInfo.getInfoKind() != RGDIKindEnum.RGDIKind_Destination) {
                return info;
            }

            info.distanceToDestination = diInfo.getDistanceOfVehicleToTarget();
            info.leftTime = diInfo.getTimeOfVehicleToTarget();

            // lane info
            int cnt = swig_hawiinav_didi.RG_GetCurActiveDisplayItemCnt(nativeHandle, RGDIKindEnum.RGDIKind_Lane);
            // Only the first active lane item, index 0, is used even when more are active.
            if (cnt > 0) {
                swig_hawiinav_didi.RG_GetCurActiveDisplayItem(nativeHandle, RGDIKindEnum.RGDIKind_Lane, 0, diInfo);
                RGDILane_t lane = diInfo.getInfoDILane();
                if (lane != null) {
                    info.laneInfo = LaneInfo.fromLane(lane);
                }
            }

            // hint info
            cnt = swig_hawiinav_didi.RG_GetCurActiveDisplayItemCnt(nativeHandle, RGDIKindEnum.RGDIKind_Hint);
            if (cnt > 0) {
                info.hintTypes = new int[cnt];
                for (int i = 0; i < cnt; ++i) {
                    swig_hawiinav_didi.RG_GetCurActiveDisplayItem(nativeHandle, RGDIKindEnum.RGDIKind_Hint, i, diInfo);
                    RGDIHint_t hint = diInfo.getInfoDIHint();
                    if (hint != null && hint.getSegHintType() != null) {
                        info.hintTypes[i] = hint.getSegHintType().swigValue();
                    }
                }
            }

            return info;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * Success is judged by the native status code rather than the item kind. Only a subset is
     * filled: no route end point, new target or tail length, and none of the GuidanceInfo fields.
     */
    public synchronized IntersectionInfo getPreviousIntersection() {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            if (nativeHandle == null) {
                return null;
            }

            RGDIInfo_t diInfo = new RGDIInfo_t();

            int index = swig_hawiinav_didi.RG_GetPreviousMatchedDisplayIntersectionItem(nativeHandle, diInfo);
            if (index != swig_hawiinav_didiConstants.NG_RET_OK) {
                return null;
            }

            IntersectionInfo info = new IntersectionInfo();
            RGDIIntersection_t di = diInfo.getInfoDIIntersection();
            info.intersectionType = (int) di.getIntersection();
            info.newTurnIcons = di.getNewIntersections();
            info.nextIntersection = di.getNextIntersection();
            info.nextSegRoadName = decodeText(di.getNextSegOutRoadName(), swig_hawiinav_didiConstants.RG_MAX_SIZE_ROUTE_NAME);
            RGMapRoutePoint_t point =
                    di.getTargetPos();
            info.targetCoorIndex = point.getCoorIdx();
            info.targetShapeOffset = point.getShapeOffset();
            RGGeoPoint_t geoPoint = point.getGeoPoint();
            CoordinateConverter.fillLatLng(geoPoint.getLng(), geoPoint.getLat(), info.targetPos);
            info.outRoadName = decodeText(di.getOutRoadName(), swig_hawiinav_didiConstants.RG_MAX_SIZE_ROUTE_NAME);
            info.distanceToTarget = diInfo.getDistanceOfVehicleToTarget();

            info.actionLength = (int) di.getActionLength();
            info.maxActionLength = di.getMaxActionLength();
            info.connectLength = di.getConnectLength();

            return info;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 路口信息
     */
    public synchronized GuidanceInfo getNextMatchedGuidanceInfo() {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            if (nativeHandle == null) {
                return null;
            }

            RGDIInfo_t diInfo = new RGDIInfo_t();

            int index = swig_hawiinav_didi.RG_GetNextMatchedDisplayIntersectionItem(nativeHandle, diInfo);
            if (index != swig_hawiinav_didiConstants.NG_RET_OK) {
                return null;
            }
            if (diInfo.getInfoKind() != RGDIKindEnum.RGDIKind_Intersection) {
                return null;
            }

            GuidanceInfo info = new GuidanceInfo();
            RGDIIntersection_t di = diInfo.getInfoDIIntersection();
            info.intersectionType = (int) di.getIntersection();
            info.nextIntersection = di.getNextIntersection();
            info.nextSegRoadName = decodeText(di.getNextSegOutRoadName(), swig_hawiinav_didiConstants.RG_MAX_SIZE_ROUTE_NAME);
            info.targetCoorIndex = di.getTargetPos().getCoorIdx();
            info.targetShapeOffset = di.getTargetPos().getShapeOffset();
            RGGeoPoint_t geoPoint = di.getTargetPos().getGeoPoint();
            CoordinateConverter.fillLatLng(geoPoint.getLng(), geoPoint.getLat(), info.targetPos);

            RGMapRoutePoint_t point = diInfo.getCheckTiming().getEndPosOfRoute();
            info.endCoorIndex = point.getCoorIdx();
            info.endShapeOffset = point.getShapeOffset();
            geoPoint = point.getGeoPoint();
            CoordinateConverter.fillLatLng(geoPoint.getLng(), geoPoint.getLat(), info.endPoint);

            info.outRoadName = decodeText(di.getOutRoadName(), swig_hawiinav_didiConstants.RG_MAX_SIZE_ROUTE_NAME);
            info.distanceToTarget = diInfo.getDistanceOfVehicleToTarget();

            info.actionLength = (int) di.getActionLength();
            info.maxActionLength = di.getMaxActionLength();
            info.connectLength = di.getConnectLength();

            RGDIInfo_t diInfoDes = new RGDIInfo_t();

            swig_hawiinav_didi.RG_GetLastMatchedDisplayDestinationItem(nativeHandle, diInfoDes);
            if (diInfoDes.getInfoKind() != RGDIKindEnum.RGDIKind_Destination) {
                return info;
            }

            info.distanceToDestination = diInfoDes.getDistanceOfVehicleToTarget();
            info.leftTime = diInfoDes.getTimeOfVehicleToTarget();

            return info;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    public synchronized int getActiveDisplayItemCount(RGDIKindEnum kind) {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_GetCurActiveDisplayItemCnt(nativeHandle, kind);
    }

    /**
     * The caller supplies the struct that the engine fills; the return value is the engine's
     * status code.
     */
    public synchronized int getActiveDisplayItem(RGDIKindEnum kind, int index, RGDIInfo_t info) {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_GetCurActiveDisplayItem(nativeHandle, kind,
                index, info);
    }

    /**
     * Has neither the main-thread check nor a null-handle check.
     */
    public synchronized boolean isVehicleInCrowdedRoad() {
        return swig_hawiinav_didi.RG_IsVehicleInCrowedRoad(nativeHandle);
    }

    public synchronized LinkBrief_t getCurrentLinkBrief() {
        MainThreadChecker.checkMainThread("nav_sdk");
        LinkBrief_t codeType = new LinkBrief_t();
        // Only NG_RET_FAIL yields null; any other code returns the filled struct.
        int index = swig_hawiinav_didi.RG_GetCurrentLinkBrief(nativeHandle, codeType);
        if (index == swig_hawiinav_didiConstants.NG_RET_FAIL) {
            return null;
        }
        return codeType;
    }

    /**
     * Both link ids are rendered as decimal strings from their BigInteger form; the matched
     * position is converted to LatLng and the source is fixed at "gps". null when no engine
     * exists.
     */
    public synchronized MapMatchResult getMatchedRouteInfo() {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return null;
        }

        RGMatchedRouteInfo_t matchedRouteInfo_t = new RGMatchedRouteInfo_t();
        swig_hawiinav_didi.RG_GetMatchedRouteInfo(nativeHandle, matchedRouteInfo_t);
        String linkId = matchedRouteInfo_t.getLinkId().toString();
        String linkIdRaw = matchedRouteInfo_t.getLinkIdRaw().toString();
        RGGPSPoint_t rgGPSPoint_t = matchedRouteInfo_t.getMatchPoint();
        RGMapRoutePoint_t mapRoutePoint = rgGPSPoint_t.getRouteMapPos();
        RGGeoPoint_t geoPoint = mapRoutePoint.getGeoPoint();
        int coorIdx = mapRoutePoint.getCoorIdx();
        double shapeOffset = mapRoutePoint.getShapeOffset();
        LatLng hwGcjPoint = new LatLng(0, 0);
        CoordinateConverter.fillLatLng(geoPoint.getLng(), geoPoint.getLat(), hwGcjPoint);
        float heading = rgGPSPoint_t.getHeading();
        float speed = rgGPSPoint_t.getVelocity();
        long timeStamp = rgGPSPoint_t.getTimestamp();
        float locationAccuracy = rgGPSPoint_t.getLocationAccuracy();
        return new MapMatchResult(linkId, linkIdRaw, coorIdx,
                shapeOffset, hwGcjPoint, heading, locationAccuracy, speed,
                timeStamp, "gps", matchedRouteInfo_t.getRouteId().toString());
    }

    /**
     * The native status is not checked, so whatever the engine wrote is returned; null appears
     * only when reading the result throws.
     */
    public synchronized MatchedRoutePoint getLastMatchedPoint(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        try {
            RGGPSPoint_t gpsPoint = new RGGPSPoint_t();
            swig_hawiinav_didi.RG_GetLastMatchedSucessPoint(nativeHandle, new BigInteger(
                    String.valueOf(routeId)), gpsPoint);
            MatchedRoutePoint matchedPoint = new MatchedRoutePoint();
            RGMapRoutePoint_t routeMapPos = gpsPoint.getRouteMapPos();
            RGGeoPoint_t geoPoint = routeMapPos.getGeoPoint();
            LatLng latLng = new LatLng(0, 0);
            CoordinateConverter.fillLatLng(geoPoint.getLng(), geoPoint.getLat(), latLng);
            matchedPoint.point = latLng;
            matchedPoint.timeStamp = gpsPoint.getTimestamp();
            matchedPoint.velocity = gpsPoint.getVelocity();
            matchedPoint.heading = gpsPoint.getHeading();
            matchedPoint.accuracy = gpsPoint.getLocationAccuracy();
            matchedPoint.coorIndex = routeMapPos.getCoorIdx();
            matchedPoint.shapeOffset = routeMapPos.getShapeOffset();
            return matchedPoint;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * 将以0结尾的字符数组转为字符串
     */
    public static String decodeText(int[] txt, int maxLength) {
        if (txt == null) return null;
        int strSize = 0;
        try {
            if (txt == null || txt.length == 0) {
                return null;
            }
            for (int i = 0; i < txt.length && i < maxLength; i++) {
                if (txt[i] != 0) {
                    strSize++;
                } else {
                    break;
                }
            }
            return new String(txt, 0, strSize);
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * Copies exactly maxLen bytes without stopping at a 0 byte; masking with 0xff before the byte
     * cast keeps the low 8 bits of each element.
     */
    public static byte[] ucharToBytes(SWIGTYPE_p_unsigned_char txt, int maxLen) {
        if (txt == null) return null;
        try {
            ng_charArray array = ng_charArray.frompointer(txt);
            byte[] bytes = new byte[maxLen];
            for (int i = 0; i < maxLen; ++i) {
                bytes[i] = (byte) (array.getitem(i) & 0xff);
            }
            return bytes;
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return null;
    }

    /**
     * 将以0结尾的UTF-16LE数据转为字符串
     */
    public static String decodeText(SWIGTYPE_p_unsigned_short txt, int maxLen) {
        // The bytes are read from native twice: first to count two-byte units before a 00 00 pair,
        // then again to decode strSize * 2 bytes as UTF-16LE; 4C 00 61 00 00 00 gives "La". Only
        // UnsupportedEncodingException is caught, so other runtime errors reach the caller.
        if (txt == null) return null;
        try {
            byte[] b = null;
            int strSize = 0;
            b = swig_hawiinav_didi.cdata_UShort(txt, maxLen);
            if (b == null || b.length == 0) {
                return null;
            }
            for (int i = 0; i + 1 < b.length; i += 2) {
                if (b[i] == 0 && b[i + 1] == 0) {
                    break;
                }
                strSize++;
            }
            return new String(swig_hawiinav_didi.cdata_UShort(txt, maxLen), 0, strSize * 2, "UTF-16LE");
        } catch (UnsupportedEncodingException e) {
            CrashReporter.reportCrash(e);
        }

        return null;
    }

    public synchronized void setRejectAvoidJam(boolean b) {
        MainThreadChecker.checkMainThread("nav_sdk");
        swig_hawiinav_didi.RG_SetRejectAvoidJam(nativeHandle, b);
    }

    /**
     * Forwards the count and the caller's point struct unchanged and returns the engine's status.
     */
    public synchronized int setTrafficIconPoints(long routeId, int count, RGTrafficIconPoint_t points) {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_SetTrafficIconPoints(nativeHandle, BigInteger.valueOf(routeId), count, points);
    }

    public synchronized int clearTrafficIconPoints(long routeId) {
        MainThreadChecker.checkMainThread("nav_sdk");
        return swig_hawiinav_didi.RG_ClearTrafficIconPoints(nativeHandle, BigInteger.valueOf(routeId));
    }

    /**
     * 清空临时广播
     */
    public void clearTemporaryVoice(RGTemporaryVoiceTypeEnum emTemporaryVoiceType) {
        swig_hawiinav_didi.RG_ClearTemporaryVoice(nativeHandle, emTemporaryVoiceType);
    }

    /**
     * 插入临时广播
     */
    public void insertTemporaryVoice(RGTemporaryVoice_t voice) {
        swig_hawiinav_didi.RG_InsertTemporaryVoice(nativeHandle, voice);
    }

    /**
     * True only when the engine reports an event for the key and mjoEnabled is set; false when no
     * engine exists.
     */
    public synchronized boolean hasMJOEvent(BigInteger mjoKey) {
        MainThreadChecker.checkMainThread("nav_sdk");
        boolean[] hasEvent = new boolean[1];
        if (nativeHandle != null) {
            swig_hawiinav_didi.RG_IsHaveMJOEvent(nativeHandle, mjoKey, hasEvent);
            boolean eventFound = hasEvent[0];
            HWLog.i("JniWrapperMJO", "hasMJOEvent:" + eventFound + ",mjoEnable:" + mjoEnabled);
            return eventFound && mjoEnabled;
        }
        return false;
    }

    public synchronized ArrayList<DidiMapExt.MJOLinkInfo> getMjoLinks(BigInteger mjoKey) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (nativeHandle == null) {
            return null;
        }

        ArrayList<DidiMapExt.MJOLinkInfo> mjoLinkList = new ArrayList<>();

        RGMJOLinkModel_t_pp ppRawMJOLinkData = new RGMJOLinkModel_t_pp();
        int[] linkNum = new int[1];
        swig_hawiinav_didi.RG_GetMjoLinkData(nativeHandle, mjoKey, linkNum, ppRawMJOLinkData.cast());
        RGMJOLinkModel_tArray mjoArray = RGMJOLinkModel_tArray.frompointer(ppRawMJOLinkData.value());

        // Returns null before touching routeLinkIds, so a zero-count query leaves the previously
        // loaded ids in place.
        if (0 == linkNum[0] || null == mjoArray) {
            return null;
        }

        // The new array is sized from the engine's count, so skipping a null native item leaves
        // that slot null and makes the returned list shorter than the array.
        routeLinkIds = new String[linkNum[0]];
        for (int counter = 0; counter < linkNum[0]; ++counter) {
            RGMJOLinkModel_t mjoLink = mjoArray.getitem(counter);
            if (mjoLink == null) {
                continue;
            }
            long linkId = mjoLink.getLinkId().longValue();
            int direction = mjoLink.getDirection();
            double linkDistance = mjoLink.getLinkDistance();
            DidiMapExt.MJOLinkInfo linkInfo = new DidiMapExt.MJOLinkInfo(linkId, direction, linkDistance);
            String originalId = mjoLink.getOriginalinkId().toString();
            routeLinkIds[counter] = originalId;
            mjoLinkList.add(linkInfo);
        }
        return mjoLinkList;
    }

    public synchronized void notifyAppAction(RGAppActionType actionType) {
        MainThreadChecker.checkMainThread("nav_sdk");
        swig_hawiinav_didi.RG_NotifyAppAction(nativeHandle, actionType);
    }

    /**
     * 计算四边形与当前路线的交点
     */
    public synchronized IntersectionResult calculateIntersection(LatLng corner1, LatLng corner2, LatLng corner3,
                                                                 LatLng corner4) {
        MainThreadChecker.checkMainThread("nav_sdk");
        if (corner1 != null && corner2 != null && corner3 != null && corner4 != null) {
            LatLng[] startPoints = {corner1, corner2, corner4, corner3};
            LatLng[] endPoints = {corner2, corner4, corner3, corner1};
            IntersectionResult result = new IntersectionResult();
            RGGeoPoint_tArray startArray = new RGGeoPoint_tArray(4);
            RGGeoPoint_tArray endArray = new RGGeoPoint_tArray(4);
            for (int i = 0; i < 4; i++) {
                MapPoint start = CoordinateConverter.toMapPoint(startPoints[i]);
                RGGeoPoint_t startGeo = new RGGeoPoint_t();
                startGeo.setLng(start.longitude);
                startGeo.setLat(start.latitude);
                startArray.setitem(i, startGeo);
                MapPoint end = CoordinateConverter.toMapPoint(endPoints[i]);
                RGGeoPoint_t endGeo = new RGGeoPoint_t();
                endGeo.setLng(end.longitude);
                endGeo.setLat(end.latitude);
                endArray.setitem(i, endGeo);
            }
            RGMapRoutePoint_t routePoint = new RGMapRoutePoint_t();
            int[] distance = {0};
            if (swig_hawiinav_didi.RG_CalculateIntersectionOfCurrentRoute(nativeHandle, startArray.cast(),
                    endArray.cast(), 4, routePoint, distance) == swig_hawiinav_didiConstants.NG_RET_OK) {
                result.hasIntersection = true;
                result.coorIndex = routePoint.getCoorIdx();
                result.shapeOffset = routePoint.getShapeOffset();
                result.distance = distance[0];
                result.pos = CoordinateConverter.toLatLng(routePoint.getGeoPoint().getLng(),
                        routePoint.getGeoPoint().getLat());
            }
            return result;
        }
        return null;
    }

    /**
     * Passes the array's raw native address and the count so native code can append converted
     * points to the caller's raw-typed list.
     */
    public static void geoPointsToLatLngs(RGGeoPoint_tArray array, long count, ArrayList list) {
        swig_hawiinav_didi.RG_RGGeoPoints2LatLngs(GeoPointArrayPtr.pointerOf(array), count, list);
    }

    public void setAccidentDialogState(long routeId, boolean isShowAccidentDialog, boolean isShowTrafficJam) {
        MainThreadChecker.checkMainThread("nav_sdk");
        // The field is copied into a local that shadows it, so the null check and the call see the
        // same handle even though this method is not synchronized.
        SWIGTYPE_p_void nativeHandle = this.nativeHandle;
        if (nativeHandle == null) {
            return;
        }
        swig_hawiinav_didi.RG_SetAccidentDialogState(nativeHandle, BigInteger.valueOf(routeId), isShowAccidentDialog, isShowTrafficJam);
    }
}
