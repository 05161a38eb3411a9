/*
 * Marker description: a map position, a modes value and a z-index that controls stacking.
 */
package com.didi.nav.sdk.common.data;

import com.didi.map.outer.model.LatLng;

public class DiDiMarkerPoint {
    public LatLng position;
    public int modes;
    /**海图定义位置Z层级。Z层级越高越靠上，字和图标水平且沿各自X/Y轴叠加则会按照各自的Z层级舍弃命中(zindex<=1为不支持)*/
    public int zIndex;
}
