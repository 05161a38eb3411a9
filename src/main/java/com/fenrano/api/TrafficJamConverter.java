/*
 * Converts native guidance structures for traffic icons, jam causes and jam POIs into
 * TrafficEventInfo2 and TrafficJamCauseParam objects, and classifies jam types into groups. Every
 * TrafficEventInfo2 built here is marked as not shown on the map. Native positions become a LatLng
 * through CoordinateConverter.toLatLng, with longitude passed before latitude. TYPE_CODES backs
 * hasTypeCode and getTypeCode.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.swig.RGDITrafficJamCause_t;
import com.didi.hawiinav.swig.RGDITrafficJamPOI_t;
import com.didi.hawiinav.swig.RGMapRoutePoint_t;
import com.didi.hawiinav.swig.RGTrafficIconPoint_t;
import com.didi.hawiinav.swig.TrafficJamTypeEnum;
import com.didi.map.core.element.TrafficJamCauseParam;

import java.util.HashMap;

public class TrafficJamConverter {
    /**
     * Maps seven place and POI jam types to numeric codes. The map is filled by an instance
     * initializer of an anonymous HashMap subclass, and it is public and mutable.
     */
    @NonNull
    public static final HashMap<TrafficJamTypeEnum, Integer> TYPE_CODES = new HashMap<TrafficJamTypeEnum, Integer>() {
        {
            this.put(TrafficJamTypeEnum.TRAFFIC_JAM_SCHOOL, 3);
            this.put(TrafficJamTypeEnum.TRAFFIC_JAM_HOSPITAL, 4);
            this.put(TrafficJamTypeEnum.TRAFFIC_JAM_POI_RAILWAY_STATION, 11);
            this.put(TrafficJamTypeEnum.TRAFFIC_JAM_POI_BUS_STATION, 12);
            this.put(TrafficJamTypeEnum.TRAFFIC_JAM_POI_MALL, 13);
            this.put(TrafficJamTypeEnum.TRAFFIC_JAM_POI_INDUSTRIAL_PARK, 14);
            this.put(TrafficJamTypeEnum.TRAFFIC_JAM_POI_MARKET, 15);
        }
    };

    /**
     * Has three outcomes. Counts above 3 give one fixed text. Counts from 1 to 3 embed the count,
     * so 2 yields the text with 2 inside. Zero or negative counts give a third fixed text.
     */
    public static String formatPassCount(final long passCount) {
        if (passCount > 3L) {
            return "超过3次";
        }
        if (1L <= passCount && passCount <= 3L) {
            return "约" + passCount + "次";
        }
        return "即将通过";
    }

    /**
     * True for five types only: light, charge, exit, join-main and traffic-inflow.
     */
    public static boolean isNavigationPointType(final TrafficJamTypeEnum type) {
        return TrafficJamTypeEnum.TRAFFIC_JAM_LIGHT == type || TrafficJamTypeEnum.TRAFFIC_JAM_CHARGE == type
                || TrafficJamTypeEnum.TRAFFIC_JAM_EXIT == type
                || TrafficJamTypeEnum.TRAFFIC_JAM_REASON_JOIN_MAIN == type
                || TrafficJamTypeEnum.TRAFFIC_JAM_REASON_TRAFFIC_INFLOWS == type;
    }

    /**
     * True only for accident, construction and traffic-control types.
     */
    public static boolean isAccidentType(final TrafficJamTypeEnum type) {
        return TrafficJamTypeEnum.TRAFFIC_JAM_ACCIDENT == type || TrafficJamTypeEnum.TRAFFIC_JAM_CONSTRUCTION == type
                || TrafficJamTypeEnum.TRAFFIC_JAM_TRAFFIC_CONTROL == type;
    }

    public static boolean hasTypeCode(final TrafficJamTypeEnum type) {
        return TrafficJamConverter.TYPE_CODES.containsKey(type);
    }

    /**
     * Returns the mapped code, for example 13 for TRAFFIC_JAM_POI_MALL, or -1 for any type missing
     * from TYPE_CODES, including null.
     */
    public static int getTypeCode(final TrafficJamTypeEnum type) {
        if (hasTypeCode(type)) {
            return TrafficJamConverter.TYPE_CODES.get(type);
        }
        return -1;
    }

    @NonNull
    public static TrafficEventInfo2 fromIconPoint(@NonNull final RGTrafficIconPoint_t trafficIcon) {
        // Builds the event from the icon's event id, sub id and type, with the flag set to true.
        // getPos() must be non-null because it is dereferenced twice.
        final TrafficEventInfo2 jamPointInfo = new TrafficEventInfo2(trafficIcon.getEventId().longValue(), trafficIcon.getMSubId(), trafficIcon.getMType(), true, CoordinateConverter.toLatLng(trafficIcon.getPos()
                .getLng(), trafficIcon.getPos().getLat()));
        HWLog.i("transferTrafficSectionSegments", "latlan in Accident = " + jamPointInfo.getLatLng());
        jamPointInfo.setShowOnMap(false);
        jamPointInfo.setShapeOffset(trafficIcon.getShapeOffset());
        jamPointInfo.setCoorIndex(trafficIcon.getCoorIdx());
        // Image and video-thumbnail URLs go through NavJniWrapper.convertString with 512 as its
        // size argument.
        jamPointInfo.setImgUrl(NavJniWrapper.convertString(trafficIcon.getImgUrl(), 512));
        jamPointInfo.setVideoThumbUrl(NavJniWrapper.convertString(trafficIcon.getVideoThumbUrl(), 512));

        return jamPointInfo;
    }

    public static TrafficJamCauseParam fromJamCauseParam(@NonNull final RGDITrafficJamCause_t trafficJamCause) {
        final TrafficJamCauseParam param = new TrafficJamCauseParam();
        param.setCauseType(trafficJamCause.getCauseType());
        param.setDurationTime(trafficJamCause.getDurationTime());
        param.setWaitTrafficLightCount(trafficJamCause.getWaitTrafficLightCount());
        param.setJamUpdateTime(trafficJamCause.getJamUpdateTime());
        // The target position is set only when both the position and its geo point exist.
        // Otherwise the field keeps whatever a fresh TrafficJamCauseParam holds.
        if (trafficJamCause.getPos() != null && trafficJamCause.getPos().getGeoPoint() != null) {
            param.setTargetPos(CoordinateConverter.toLatLng(trafficJamCause.getPos().getGeoPoint().getLng(), trafficJamCause
                    .getPos().getGeoPoint().getLat()));
        }
        return param;
    }

    @NonNull
    public static TrafficEventInfo2 fromJamCausePoint(final RGDITrafficJamCause_t trafficJamCause) {
        final TrafficEventInfo2 jamPointInfo = new TrafficEventInfo2();
        // Requires the cause's position and geo point to be present, since they are dereferenced
        // without the checks made in fromJamCauseParam.
        jamPointInfo.setLatLng(CoordinateConverter.toLatLng(trafficJamCause.getPos().getGeoPoint().getLng(),
                trafficJamCause.getPos().getGeoPoint().getLat()));
        jamPointInfo.setShowOnMap(false);
        jamPointInfo.setCoorIndex(trafficJamCause.getPos().getCoorIdx());
        // The native shape offset is narrowed to int by a cast.
        jamPointInfo.setShapeOffset((int) trafficJamCause.getPos().getShapeOffset());
        return jamPointInfo;
    }

    @NonNull
    public static TrafficEventInfo2 fromJamPoi(final int typeCode, final RGDITrafficJamPOI_t trafficJamPoi) {
        // A null POI still yields an info flagged as a POI with the given type code, but with no
        // position set.
        final TrafficEventInfo2 jamPoiInfo = new TrafficEventInfo2();
        jamPoiInfo.setShowOnMap(false);
        jamPoiInfo.setPoi(true);
        jamPoiInfo.setTypeCode(typeCode);
        if (trafficJamPoi != null) {
            // Exceptions while reading the start position are printed and swallowed. If a later
            // getter throws, the result can hold coordinates but no index or offset.
            try {
                final RGMapRoutePoint_t pos = trafficJamPoi.getStartPos();
                jamPoiInfo.setLatLng(CoordinateConverter.toLatLng(pos.getGeoPoint().getLng(), pos
                        .getGeoPoint().getLat()));
                jamPoiInfo.setCoorIndex(pos.getCoorIdx());
                jamPoiInfo.setShapeOffset((int) pos.getShapeOffset());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jamPoiInfo;
    }
}
