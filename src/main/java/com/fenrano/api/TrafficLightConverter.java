/*
 * Maps native traffic-light display status into LightData. convertHideReason translates the native
 * hide-reason enum. toTrafficLightInfo copies the version, type, distance, target, link ids,
 * shrink flag and per-phase timings, then derives a navigation type from the NavState2 order id
 * and source.
 */
package com.fenrano.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.HWUtils;
import com.didi.hawiinav.swig.RGDIInfo_t;
import com.didi.hawiinav.swig.RGDITrafficLightHideReasonEnum;
import com.didi.hawiinav.swig.RGDITrafficLightShowSts_t;
import com.didi.hawiinav.swig.RGMapRoutePoint_t;
import com.didi.hawiinav.swig.RGTrafficLightInfo_t;
import com.didi.hawiinav.swig.RGTrafficLightsPhase_t;
import com.didi.hawiinav.swig.RGTrafficLightsPhase_tArray;

import java.util.ArrayList;

public class TrafficLightConverter {

    /**
     * Maps six native hide reasons one-to-one by name. A null status, or any other reason, falls
     * back to TrafficLightHideReason_None.
     */
    public static LightData.HideReason convertHideReason(RGDITrafficLightShowSts_t showStatus) {
        if (showStatus != null) {
            RGDITrafficLightHideReasonEnum rgditrafficLightHideReasonEnum = showStatus.getHideReason();
            if (RGDITrafficLightHideReasonEnum.TrafficLightHideReason_None == rgditrafficLightHideReasonEnum) {
                return LightData.HideReason.TrafficLightHideReason_None;
            } else if (RGDITrafficLightHideReasonEnum.TrafficLightHideReason_EventIdle == rgditrafficLightHideReasonEnum) {
                return LightData.HideReason.TrafficLightHideReason_EventIdle;
            } else if (RGDITrafficLightHideReasonEnum.TrafficLightHideReason_Pass == rgditrafficLightHideReasonEnum) {
                return LightData.HideReason.TrafficLightHideReason_Pass;
            } else if (RGDITrafficLightHideReasonEnum.TrafficLightHideReason_Offline == rgditrafficLightHideReasonEnum) {
                return LightData.HideReason.TrafficLightHideReason_Offline;
            } else if (RGDITrafficLightHideReasonEnum.TrafficLightHideReason_SwitchRoute == rgditrafficLightHideReasonEnum) {
                return LightData.HideReason.TrafficLightHideReason_SwitchRoute;
            } else if (RGDITrafficLightHideReasonEnum.TrafficLightHideReason_ExitFullScreenGuide == rgditrafficLightHideReasonEnum) {
                return LightData.HideReason.TrafficLightHideReason_ExitFullScreenGuide;
            }
        }
        return LightData.HideReason.TrafficLightHideReason_None;
    }


    /**
     * Requires a non-null showStatus that carries both traffic light info and a target position,
     * since all of them are dereferenced without checks. rgdiInfo supplies only the
     * vehicle-to-target distance.
     */
    public static LightData toTrafficLightInfo(final RGDIInfo_t rgdiInfo,
                                               final RGDITrafficLightShowSts_t showStatus, @NonNull NavState2 navState2) {
        final RGTrafficLightInfo_t trafficLightInfo = showStatus.getTrafficLightInfo();
        RGMapRoutePoint_t targetPos = showStatus.getTargetPos();

        final LightData result = new LightData();
        // The version string is read through NavJniWrapper.convertString with 128 as its size
        // argument.
        result.version = NavJniWrapper.convertString(trafficLightInfo.getVersion(), 128);
        result.type = (trafficLightInfo.getType()).swigValue();
        result.distanceToTarget = rgdiInfo.getDistanceOfVehicleToTarget();
        result.targetLatLng = CoordinateConverter.toLatLng(targetPos.getGeoPoint().getLng(), targetPos.getGeoPoint().getLat());
        // The inbound and outbound link ids come from native big integers via
        // HWUtils.convertBigInteger, with 0L as the second argument.
        result.inLink = HWUtils.convertBigInteger(trafficLightInfo.getInlink(), 0L);
        result.outLink = HWUtils.convertBigInteger(trafficLightInfo.getOutlink(), 0L);
        result.isLightShrink = showStatus.getIsLightShrink();
        result.specialType = showStatus.getTrafficLightInfo().getSpecialType();
        // Wraps the native phase pointer as an indexable array. The loop is bounded by phaseCount
        // from the info struct, not by the array, so that count has to match the memory the
        // pointer refers to.
        final RGTrafficLightsPhase_tArray trafficLightsPhase_tArray = RGTrafficLightsPhase_tArray.frompointer(trafficLightInfo.getPhaseInfoArray());
        final int phaseCount = trafficLightInfo.getPhaseInfoCnt();
        result.phases = new ArrayList<LightData.LightPhase>(phaseCount);
        for (int phaseIndex = 0; phaseIndex < phaseCount; ++phaseIndex) {
            final RGTrafficLightsPhase_t trafficLightsPhase_t = trafficLightsPhase_tArray.getitem(phaseIndex);
            final LightData.LightPhase lightPhase = new LightData.LightPhase();
            lightPhase.timeStart = trafficLightsPhase_t.getTimeStart();
            lightPhase.timeEnd = trafficLightsPhase_t.getTimeEnd();
            lightPhase.cycle = trafficLightsPhase_t.getCycle();
            lightPhase.greenTime = trafficLightsPhase_t.getGreenTime();
            lightPhase.redTime = trafficLightsPhase_t.getRedTime();
            lightPhase.yellowTime = trafficLightsPhase_t.getYellowTime();
            lightPhase.offset = trafficLightsPhase_t.getOffset();
            lightPhase.influenceLength = trafficLightsPhase_t.getInfluenceLength();
            result.phases.add(lightPhase);
        }
        // naviType is 1 whenever an order id is present. Without one, source type 5 gives 2, a
        // source known to SourceCodes or isDolphin() true gives 3, and anything else stays 1. For
        // example, an empty order id with source type 5 yields 2 even when isDolphin() is true.
        int naviType = 1;
        if (TextUtils.isEmpty(navState2.getOrderId())) {
            if (navState2.getSourceType() == 5) {
                naviType = 2;
            } else if (SourceCodes.isKnownSource(navState2.getSourceType()) || navState2.isDolphin()) {
                naviType = 3;
            }
        }
        result.naviType = naviType;
        return result;
    }
}
