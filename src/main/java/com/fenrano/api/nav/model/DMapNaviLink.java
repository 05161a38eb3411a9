/*
 * Describes one link of a navigation route: its points, length, road class, attribute bits and
 * traffic, plus a travel time the constructor estimates. The points arrive in another LatLng type
 * and are copied into this package's LatLng list. Most linkIs predicates test one bit of linkType,
 * and the rest compare roadClass with an RGRoadTypeEnum value. getLinkType reduces these to a
 * single code, checking ferry first, then tunnel, then bridge.
 */
package com.fenrano.api.nav.model;

import androidx.annotation.NonNull;

import com.didi.hawiinav.swig.RGRoadTypeEnum;
import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.nav.core.Converter;

import java.util.ArrayList;
import java.util.List;

/**
 * 路段信息
 */
public class DMapNaviLink {
    /**
     * 道路长度，单位米
     */
    public final int length;
    /**
     * 道路属性位标志
     * @see #getRoadType()
     */
    public final int linkType;
    /**
     * 道路等级
     * @see RGRoadTypeEnum
     */
    public final int roadClass;
    /**
     * 道路名
     */
    public final String roadName;
    /**
     * 道路链拓扑图上的起始index
     */
    public final int startIndex;
    /**
     * 道路链拓扑图上的终止index
     */
    public final int endIndex;
    /**
     * 通过时间
     */
    public final int time;
    /**
     * 红绿灯个数
     */
    public final int lightsCount;
    /**
     * 拥堵信息集合
     *
     * @see #getTrafficStatusDetail()
     */
    public final List<DMapTrafficStatus> trafficStatus;
    /**
     * 路段平均速度
     */
    public final int etaSpeed;
    /**
     * 交通状态
     *
     * @see Converter#convertTrafficStatus
     */
    public final int status;
    /**
     * 组成link的点集合
     */
    public final List<LatLng> points = new ArrayList<>();

    /**
     * 构造方法
     *
     * @param points              组成路段的点们
     * @param length              路段长度
     * @param linkType                路段属性
     * @param roadClass                路段等级
     * @param roadName                路段名称
     * @param startIndex              起始小组形点index
     * @param endIndex                终止小组形点index
     * @param lightsCount          红绿灯数量
     * @param trafficStatusDetail 路况详细
     * @param etaSpeed              路段平均速度
     * @param status               路段状态
     */
    public DMapNaviLink(List<com.didi.map.outer.model.LatLng> points,
                        int length,
                        int linkType,
                        int roadClass,
                        String roadName,
                        int startIndex,
                        int endIndex,
                        int lightsCount,
                        List<DMapTrafficStatus> trafficStatusDetail,
                        int etaSpeed,
                        int status
    ) {
        // A null point list leaves points empty instead of failing.
        if (points != null) {
            for (com.didi.map.outer.model.LatLng latLng : points) {
                // Each point is rebuilt from its latitude and longitude only.
                this.points.add(new LatLng(latLng.latitude, latLng.longitude));
            }
        }
        this.length = length;
        this.linkType = linkType;
        this.roadClass = roadClass;
        this.roadName = roadName;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.lightsCount = lightsCount;
        this.trafficStatus = trafficStatusDetail;
        this.etaSpeed = etaSpeed;
        this.status = status;
        // The formula divides the length by etaSpeed * 0.0278 and then adds one. For example,
        // length 1000 with etaSpeed 36 gives 1000 / 1.0008 = 999.2, truncated to 999, plus one for
        // 1000. Because of the +1, a zero-length link still gets time 1.
        if (etaSpeed > 0) {
            this.time = (int) (this.length / (etaSpeed * 0.0278)) + 1;
        } else {
            // Without a positive speed, the time is half the length (integer division) plus one,
            // so length 300 gives 151.
            this.time = (this.length / 2) + 1;
        }
    }

    /**
     * 路段的点列表
     */
    public List<LatLng> getCoords() {
        return points;
    }

    /**
     * 拓扑图上的终止index
     */
    public int getEndIndex() {
        return endIndex;
    }


    /**
     * 道路长度,单位：米
     */
    public int getLength() {
        return length;
    }

    /**
     * @return 道路属性：1轮渡，2隧道，3桥，0其他
     */
    public int getLinkType() {
        // Order decides overlapping cases: a ferry-class link that also has the tunnel bit set
        // still reports 1.
        if (linkIsFerry()) {
            return 1;
        } else if (linkIsTunnel()) {
            return 2;
        } else if (linkIsBridge()) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * 获取道路等级
     *
     * @return 道路等级
     * @see RGRoadTypeEnum
     */
    public int getRoadClass() {
        return roadClass;
    }

    /**
     * 获取道路名称
     */
    public String getRoadName() {
        return roadName;
    }

    /**
     * 获取道路属性
     *
     * @return 道路属性
     */
    public int getRoadType() {
        return linkType;
    }

    /**
     * 拓扑图上的起始index
     */
    public int getStartIndex() {
        return startIndex;
    }

    /**
     * 通过时间
     *
     * @return 通过时间
     */
    public int getTime() {
        return time;
    }


    /**
     * @return 各道路的红绿灯
     */
    public boolean getTrafficLights() {
        // True for any positive light count. Zero or a negative count gives false.
        return lightsCount > 0 ? true : false;
    }

    /**
     * 路段拥堵状态
     */
    public int getTrafficStatus() {
        // Returns the converted value, not the raw status stored in the field.
        return Converter.convertTrafficStatus(status);
    }

    public List<DMapTrafficStatus> getTrafficStatusDetail() {
        return trafficStatus;
    }

    /**
     * Treats type as a bit position, not a mask: type 8 tests 0x100, the same bit linkIsBridge
     * uses. Java reduces int shift counts modulo 32, so type 32 tests bit 0.
     */
    public boolean isLinkIncludeType(int type) {
        return ((1 << type) & linkType) != 0;
    }

    /**
     * @return 是否全封闭路
     */
    public boolean linkIsAllCloseRoute() {
        return (linkType & 0x1000) != 0;
    }

    public boolean linkIsBridge() {
        return (linkType & 0x100) != 0;
    }

    public boolean linkIsBusLane() {
        return (linkType & 0x20000) != 0;
    }

    public boolean linkIsCityHighWay() {
        // The road-class checks test for equality, so a link matches at most one of them.
        return (roadClass == RGRoadTypeEnum.RG_RoadType_UrbanFreeway.swigValue());
    }

    public boolean linkIsCountyRoad() {
        return (roadClass == RGRoadTypeEnum.RG_RoadType_CountyRoad.swigValue());
    }

    /**
     * 主路与侧路之间Link是否是出入口Link
     */
    public boolean linkIsEntranceLinkForMainAndSide() {
        return (linkType & 0x800000) != 0;
    }

    public boolean linkIsFerry() {
        return (roadClass == RGRoadTypeEnum.RG_RoadType_FerryRoad.swigValue());
    }

    public boolean linkIsHighWay() {
        return (roadClass == RGRoadTypeEnum.RG_RoadType_Freeway.swigValue());
    }

    public boolean linkIsIC() {
        return (linkType & 0x20) != 0;
    }

    public boolean linkIsJCT() {
        return (linkType & 0x8) != 0;
    }

    /**
     * @return 是否左转专用道
     */
    public boolean linkIsLeftTurnExclusiveLane() {
        return (linkType & 0x200000) != 0;
    }

    public boolean linkIsLevel9Road() {
        return (roadClass == RGRoadTypeEnum.RG_RoadType_NinthRoad.swigValue());
    }

    public boolean linkIsNationRoad() {
        return (roadClass == RGRoadTypeEnum.RG_RoadType_NationalRoad.swigValue());
    }

    /**
     * @return 是否无类型
     */
    public boolean linkIsNonType() {
        return (linkType & 0x2) != 0;
    }

    public boolean linkIsOtherRoad() {
        return (roadClass == RGRoadTypeEnum.RG_RoadType_OtherRoad.swigValue());
    }

    public boolean linkIsPA() {
        return (linkType & 0x40) != 0;
    }

    public boolean linkIsPOIConnect() {
        return (linkType & 0x4000) != 0;
    }

    /**
     * @return 是否停车场引导link
     */
    public boolean linkIsParkGuide() {
        return (linkType & 0x2000000) != 0;
    }

    /**
     * @return 是否是停车场入口link
     */
    public boolean linkIsParkLinker() {
        return (linkType & 0x4000000) != 0;
    }

    public boolean linkIsProvRoad() {
        return (roadClass == RGRoadTypeEnum.RG_RoadType_ProvinceRoad.swigValue());
    }

    public boolean linkIsRamp() {
        return (linkType & 0x800) != 0;
    }

    /**
     * @return 是否区域link
     */
    public boolean linkIsRegionLink() {
        return (linkType & 0x100000) != 0;
    }

    /**
     * @return 是否右转专用道
     */
    public boolean linkIsRightTurnExclusiveLane() {
        return (linkType & 0x40000) != 0;
    }

    public boolean linkIsRoundabout() {
        return (linkType & 0x1) != 0;
    }

    public boolean linkIsSA() {
        return (linkType & 0x80) != 0;
    }

    public boolean linkIsScenicRoute() {
        return (linkType & 0x80000) != 0;
    }

    public boolean linkIsSecondaryRoad() {
        return (linkType & 0x400) != 0;
    }

    public boolean linkIsTownRoad() {
        return (roadClass == RGRoadTypeEnum.RG_RoadType_RuralRoad.swigValue());
    }

    /**
     * @return 是否是隧道
     */
    public boolean linkIsTunnel() {
        return (linkType & 0x8000) != 0;
    }

    /**
     * @return 是否调头特殊link
     */
    public boolean linkIsTurnRound() {
        // Tests the same 0x400000 bit as linkIsTurnRoundLink, so the two always agree.
        return (linkType & 0x400000) != 0;
    }

    /**
     * @return 是否调头link
     */
    public boolean linkIsTurnRoundLink() {
        return (linkType & 0x400000) != 0;
    }

    /**
     * @return 是否未定义区域
     */
    public boolean linkIsUndefinedZone() {
        return (linkType & 0x2000) != 0;
    }

    public boolean linkIsVehicleRoad() {
        // A link counts as a vehicle road unless the walking-street bit is set or its class is
        // walkway. Whenever linkIsWalkRoute is true, this returns false.
        return !linkIsWalkingStreet() && roadClass != RGRoadTypeEnum.RG_RoadType_WalkwayRoad
                .swigValue();
    }

    /**
     * @return 是否虚拟link
     */
    public boolean linkIsVirtualLink() {
        return (linkType & 0x1000000) != 0;
    }

    public boolean linkIsWalkRoute() {
        return roadClass == RGRoadTypeEnum.RG_RoadType_WalkwayRoad.swigValue();
    }

    public boolean linkIsWalkingStreet() {
        return (linkType & 0x200) != 0;
    }

    @NonNull
    @Override
    public String toString() {
        // The label linkType prints the getLinkType code and the label roadType prints the raw bit
        // field, the reverse of the field names.
        return "DMapNaviLink{" +
                "length=" + length +
                ", linkType=" + getLinkType() +
                ", roadType=" + linkType +
                ", roadClass=" + roadClass +
                ", roadName='" + roadName + '\'' +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                ", time=" + time +
                ", lightsCount=" + lightsCount +
                '}';
    }
}
