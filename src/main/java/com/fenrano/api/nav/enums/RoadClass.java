/*
 * Exposes road classes as int constants whose values come from the native RGRoadTypeEnum through
 * swigValue() when this class is initialized. It also converts a class value to a Chinese display
 * name. Because these values are fetched at run time and cannot be switch labels, toString matches
 * them with an if-else chain.
 */
package com.fenrano.api.nav.enums;

import com.didi.hawiinav.swig.RGRoadTypeEnum;

/**
 * 对外API 路规构建时的道路类型
 */
public class RoadClass {
    /**
     * Initializing this class loads RGRoadTypeEnum, so the numbers are whatever that enum defines,
     * not values fixed here.
     */
    public static final int Unknown = RGRoadTypeEnum.RG_RoadType_Unknown.swigValue();

    public static final int Freeway = RGRoadTypeEnum.RG_RoadType_Freeway.swigValue();
    public static final int UrbanFreeway = RGRoadTypeEnum.RG_RoadType_UrbanFreeway.swigValue();
    public static final int NationalRoad = RGRoadTypeEnum.RG_RoadType_NationalRoad.swigValue();
    public static final int ProvinceRoad = RGRoadTypeEnum.RG_RoadType_ProvinceRoad.swigValue();
    /**
     * Named CountryRoad but read from RG_RoadType_CountyRoad; toString labels it 县道.
     */
    public static final int CountryRoad = RGRoadTypeEnum.RG_RoadType_CountyRoad.swigValue();
    public static final int RuralRoad = RGRoadTypeEnum.RG_RoadType_RuralRoad.swigValue();
    public static final int OtherRoad = RGRoadTypeEnum.RG_RoadType_OtherRoad.swigValue();
    public static final int NinthRoad = RGRoadTypeEnum.RG_RoadType_NinthRoad.swigValue();
    public static final int FerryRoad = RGRoadTypeEnum.RG_RoadType_FerryRoad.swigValue();
    public static final int WalkwayRoad = RGRoadTypeEnum.RG_RoadType_WalkwayRoad.swigValue();/*步行道路*/


    /**
     * 将 RoadClass 的值转换为更易读的字符串
     * @param roadClass 路规内部的路的类型
     * @return 格式化后的路的类型的名字
     */
    public static String toString(int roadClass) {
        // Tests each constant in declaration order and returns the first match. Unknown and any
        // unlisted value fall through to 未知道路. If two constants ever shared a value, the earlier
        // branch would win.
        if (roadClass == Freeway) {
            return "高速";
        } else if (roadClass == UrbanFreeway) {
            return "城市快速路";
        } else if (roadClass == NationalRoad) {
            return "国道";
        } else if (roadClass == ProvinceRoad) {
            return "省道";
        } else if (roadClass == CountryRoad) {
            return "县道";
        } else if (roadClass == RuralRoad) {
            return "村道";
        } else if (roadClass == OtherRoad) {
            return "其他道路";
        } else if (roadClass == NinthRoad) {
            return "9级道路";
        } else if (roadClass == FerryRoad) {
            return "航线";
        } else if (roadClass == WalkwayRoad) {
            return "步行道路";
        } else {
            return "未知道路";
        }
    }
}
