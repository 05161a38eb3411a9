/*
 * Carries one lane-guidance record as public mutable fields, the value type passed to
 * NaviCallback.onLaneDescriptor and onLaneInfo. toString prints every field except icon and
 * laneIconUrl, comma-separated, with position in second place.
 */
package com.fenrano.api;

import android.graphics.Bitmap;

import com.didi.map.outer.model.LatLng;

public class NavigationLaneDescriptor {
    public int startIndex;
    public String laneIconName;
    public int laneCount;
    public int laneShape;
    public String laneSign;
    public int recommendState;
    public int id;
    public long linkId;
    public String laneExtra;
    public String laneText;
    public Bitmap icon = null;
    public String laneIconUrl;
    public LatLng position = null;


    @Override
    public String toString() {
        return "NavigationLaneDescriptor{ " +
                startIndex + "," +
                position + "," +
                laneText + "," +
                laneIconName + "," +
                laneExtra + "," +
                laneCount + "," +
                laneShape + "," +
                linkId + "," +
                id + "," +
                laneSign + "," +
                recommendState +
                "}";
    }
}
