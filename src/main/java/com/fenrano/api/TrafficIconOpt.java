/*
 * Bubble bitmap options for out-of-route traffic icons. They resolve the asset path from the
 * traffic level and day or night mode through AvoidIconRegistry, and include mode and scale in the
 * resource string.
 */
package com.fenrano.api;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class TrafficIconOpt extends BaseBubbleBitmapOpt {
    public static final String MAP_PATH_PREFIX = "map/";
    public final int trafficLevel;
    public float iconScale = 40;

    public TrafficIconOpt(long id, String avoidType, int trafficLevel) {
        super(avoidType, id);
        this.trafficLevel = trafficLevel;
        // This assignment replaces the field's initial 40, so the stored scale is always 40
        // divided by BitmapUtil.fDensityXH.
        iconScale = 40 / BitmapUtil.fDensityXH;
    }

    public int getLevel() {
        return trafficLevel;
    }

    public String getIconPath() {
        // For example, level 3 at night gives "map/ic_driver_route_avoid_close_night.png". A level
        // with no entry in either map gives "map/null", because string concatenation renders null
        // that way.
        return MAP_PATH_PREFIX + AvoidIconRegistry.getAvoidIconName(trafficLevel, isNight());
    }

    @Override
    public String getResourcePaths() {
        // Night mode and iconScale are part of the string, so day and night icons of the same
        // options produce different strings.
        return super.toString() + "out_route_traffic_icon" + isNight() + iconScale + "|";
    }
}
