// Stand-in for the navigation engine's native (SWIG) road-class enum (not served by any registry): the road classes
// the project names, each with its own number.
package com.didi.hawiinav.swig;

public final class RGRoadTypeEnum {
    public static final RGRoadTypeEnum RG_RoadType_Freeway = new RGRoadTypeEnum(0);
    public static final RGRoadTypeEnum RG_RoadType_NationalRoad = new RGRoadTypeEnum(1);
    public static final RGRoadTypeEnum RG_RoadType_ProvinceRoad = new RGRoadTypeEnum(2);
    public static final RGRoadTypeEnum RG_RoadType_CountyRoad = new RGRoadTypeEnum(3);
    public static final RGRoadTypeEnum RG_RoadType_RuralRoad = new RGRoadTypeEnum(4);
    public static final RGRoadTypeEnum RG_RoadType_UrbanFreeway = new RGRoadTypeEnum(5);
    public static final RGRoadTypeEnum RG_RoadType_NinthRoad = new RGRoadTypeEnum(6);
    public static final RGRoadTypeEnum RG_RoadType_OtherRoad = new RGRoadTypeEnum(7);
    public static final RGRoadTypeEnum RG_RoadType_FerryRoad = new RGRoadTypeEnum(8);
    public static final RGRoadTypeEnum RG_RoadType_WalkwayRoad = new RGRoadTypeEnum(9);
    public static final RGRoadTypeEnum RG_RoadType_Unknown = new RGRoadTypeEnum(10);

    private final int value;

    private RGRoadTypeEnum(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }
}
