/*
 * Maps traffic-avoidance type codes to icon file names, with separate day and night sets.
 * getAvoidIconName picks the night file when asked and falls back to the day file. TrafficIconOpt
 * builds its asset path from this lookup. Also builds two fixed sample avoidance entries with
 * coordinates and drawing types.
 */
package com.fenrano.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AvoidIconRegistry {
    /**
     * 白天夜间icon key
     */
    @NonNull
    public static final HashMap<Integer, String> dayIconNames = new HashMap<Integer, String>() {
        {
            put(3, "ic_driver_route_avoid_close.png");
            put(5, "ic_driver_route_avoid_control.png");
            put(13, "ic_driver_route_avoid_narrow.png");
            put(14, "ic_driver_route_avoid_jolt.png");
            put(8, "ic_driver_route_avoid_accident.png");
            put(6, "ic_driver_route_avoid_road_work.png");
            put(15, "ic_driver_route_avoid_plash.png");
        }
    };
    /**
     * Uses the same seven keys as dayIconNames, and each value adds a "_night" suffix before
     * ".png".
     */
    @NonNull
    public static final HashMap<Integer, String> nightIconNames = new HashMap<Integer, String>() {
        {
            put(3, "ic_driver_route_avoid_close_night.png");
            put(5, "ic_driver_route_avoid_control_night.png");
            put(13, "ic_driver_route_avoid_narrow_night.png");
            put(14, "ic_driver_route_avoid_jolt_night.png");
            put(8, "ic_driver_route_avoid_accident_night.png");
            put(6, "ic_driver_route_avoid_road_work_night.png");
            put(15, "ic_driver_route_avoid_plash_night.png");
        }
    };

    /**
     * Has the same seven keys as the icon-name maps, each paired with a different integer; for
     * example key 3 maps to 5 and key 14 maps to 1.
     */
    @NonNull
    public static final HashMap<Integer, Integer> iconTypeIds = new HashMap<Integer, Integer>() {
        {
            put(3, 5);
            put(5, 9);
            put(13, 3);
            put(14, 1);
            put(8, 7);
            put(6, 13);
            put(15, 11);
        }
    };

    /**
     * Looks up the night map only when isNight is true, and uses the day map whenever that result
     * is null or empty. For example, (3, true) gives "ic_driver_route_avoid_close_night.png", (3,
     * false) gives "ic_driver_route_avoid_close.png", and a code missing from both maps, such as
     * 99, gives null.
     */
    public static String getAvoidIconName(int trafficType, boolean isNight) {
        // Starting from "" means that when isNight is false, TextUtils.isEmpty is true and the day
        // lookup always runs. TextUtils.isEmpty treats both null and "" as empty.
        String name = "";
        if (isNight) {
            name = nightIconNames.get(trafficType);
        }
        name = TextUtils.isEmpty(name) ? dayIconNames.get(trafficType) : name;
        return name;
    }

    /**
     * Returns a new list with two entries. The first has iconType 3 and OverallDetour drawing, and
     * the second has iconType 5 and NotRecommend drawing. Each entry has an icon position and a
     * two-point geos line.
     */
    public static List<NavRouteAvoidInterInfo> createSampleAvoidInfos() {
        List<NavRouteAvoidInterInfo> dataList = new ArrayList<>();
        NavRouteAvoidInterInfo info = new NavRouteAvoidInterInfo();
        info.iconId = 0;
        info.iconType = 3;
        info.explainType = 3;
        info.drawingtype = NavRouteAvoidInterInfo.DrawingType.OverallDetour;
        info.iconPosition = new LatLng(40.04330d, 116.28409d);
        info.geos = new ArrayList<>();
        info.geos.add(new LatLng(40.04301d, 116.28184d));
        info.geos.add(new LatLng(40.04330d, 116.28409d));

        dataList.add(info);

        // A new object is created here because reusing the first instance would overwrite the
        // entry already added to the list.
        info = new NavRouteAvoidInterInfo();
        info.iconId = 0;
        info.iconType = 5;
        info.explainType = 2;
        info.drawingtype = NavRouteAvoidInterInfo.DrawingType.NotRecommend;
        info.iconPosition = new LatLng(40.04803d, 116.28071d);
        info.geos = new ArrayList<>();
        info.geos.add(new LatLng(40.04869d, 116.28056d));
        info.geos.add(new LatLng(40.04688d, 116.28096d));
        dataList.add(info);
        return dataList;
    }

}
