/*
 * Builds a highway facility summary from a NavHighwayFacility in one constructor pass. It copies
 * the remaining distance and name, maps the facility kind to a type, copies the point into a
 * LatLng and folds the sub-kinds into the detail bit mask. The getters only return those fields.
 * Any exception thrown while reading the source is caught and printed, leaving the fields assigned
 * so far and defaults for the rest.
 */
package com.fenrano.api.nav.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.navi.core.model.NavHighwayFacility;
import com.fenrano.api.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 高速服务区信息
 */
public class DMapServiceAreaInfo {
    public static final int HIGHWAY_SERVICE_KIND = 1;
    public static final int HIGHWAY_CHARGE_KIND = 2;
    /**
     * Sub-kind codes from the source facility; each maps to one flag in detail, and all seven
     * gas-station codes share the same flag.
     */
    public static final int ICON_TYPE_PARKING = 1;
    public static final int ICON_TYPE_RESTAURANT = 2;
    public static final int ICON_TYPE_SUPERMARKET = 3;
    public static final int ICON_TYPE_HOTEL = 4;
    public static final int ICON_TYPE_TOILET = 5;
    public static final int ICON_TYPE_MAINTENANCE = 18;
    public static final int ICON_TYPE_CHARGING = 19;
    public static final int ICON_TYPE_GAS_STATION_0 = 20;
    public static final int ICON_TYPE_GAS_STATION_1 = 21;
    public static final int ICON_TYPE_GAS_STATION_2 = 22;
    public static final int ICON_TYPE_GAS_STATION_3 = 23;
    public static final int ICON_TYPE_GAS_STATION_4 = 24;
    public static final int ICON_TYPE_GAS_STATION_5 = 25;
    public static final int ICON_TYPE_GAS_STATION_6 = 26;
    public int remainDist;
    public LatLng coordinate;
    public int detail;
    public String name;
    public int type;

    public DMapServiceAreaInfo(NavHighwayFacility info) {
        try {
            // The cast narrows the source's remaining distance to int.
            remainDist = (int) info.getRemanenDistance();
            int mapServiceInfoKind = info.getKind();
            // Kind 1 maps to type 0 and kind 2 to type 1; any other kind leaves type at its
            // default 0, the same value as kind 1.
            if (mapServiceInfoKind == 1) {
                type = 0;
            } else if (mapServiceInfoKind == 2) {
                type = 1;
            }
            name = info.getFacilityName();
            // Without a point, coordinate stays null, which is why its getter is Nullable.
            if (info.getPoint() != null) {
                coordinate = new LatLng(info.getPoint().latitude, info.getPoint().longitude);
            }
            ArrayList<Integer> subKinds = info.getSubKinds();
            // Reset before the early return, so a facility with no sub-kinds reports detail 0.
            detail = 0x0;
            if (subKinds == null || subKinds.isEmpty()) {
                return;
            }
            // 每种子类型对应 detail 中的一个标志位
            for (int subKind : subKinds) {
                // Flags are OR-ed in, so order and duplicates don't matter and unknown codes are
                // skipped; for example, sub-kinds [1, 5, 21] give 0x1000000 | 0x100 | 0x1 =
                // 0x1000101.
                switch (subKind) {
                    case ICON_TYPE_PARKING:
                        detail = detail | 0x1000000;
                        break;
                    case ICON_TYPE_RESTAURANT:
                        detail = detail | 0x10;
                        break;
                    case ICON_TYPE_SUPERMARKET:
                        detail = detail | 0x10000;
                        break;
                    case ICON_TYPE_HOTEL:
                        detail = detail | 0x100000;
                        break;
                    case ICON_TYPE_TOILET:
                        detail = detail | 0x100;
                        break;
                    case ICON_TYPE_MAINTENANCE:
                        detail = detail | 0x1000;
                        break;
                    case ICON_TYPE_CHARGING:
                        detail = detail | 0x10000000;
                        break;
                    case ICON_TYPE_GAS_STATION_0:
                    case ICON_TYPE_GAS_STATION_1:
                    case ICON_TYPE_GAS_STATION_2:
                    case ICON_TYPE_GAS_STATION_3:
                    case ICON_TYPE_GAS_STATION_4:
                    case ICON_TYPE_GAS_STATION_5:
                    case ICON_TYPE_GAS_STATION_6:
                        detail = detail | 0x1;
                        break;
                    default:
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回服务区类型 服务区/充电站
     *
     * @return 服务区类型 int
     */
    public int getType() {
        return type;
    }

    /**
     * 服务区经纬度坐标
     *
     * @return 服务区经纬度坐标 LatLng
     */
    @Nullable
    public LatLng getCoordinate() {
        return coordinate;
    }

    /**
     * 返回信息类型 停车 餐厅 卫生间 汽修
     *
     * @return 信息类型 int
     */
    public int getDetail() {
        return detail;
    }

    /**
     * 服务区名字
     *
     * @return 服务区名字 String
     */
    public String getName() {
        return name;
    }

    /**
     * 剩余多远到服务区
     *
     * @return 剩余多远到服务区 int
     */
    public int getRemainDist() {
        return remainDist;
    }

    /**
     * 获取 toString
     *
     * @return toString
     */
    @NonNull
    @Override
    public String toString() {
        // Covers all five instance fields.
        return "DMapServiceAreaInfo{" +
                "coordinate=" + coordinate +
                ", detail=" + detail +
                ", name='" + name + '\'' +
                ", remainDist=" + remainDist +
                ", type=" + type +
                '}';
    }
}
