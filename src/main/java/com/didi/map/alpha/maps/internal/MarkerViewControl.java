/*
 * Declares how a custom Android View is placed as a MarkerView at a LatLng, removed, and moved.
 */
package com.didi.map.alpha.maps.internal;

import android.view.View;

import com.didi.map.outer.model.LatLng;
import com.fenrano.api.MarkerView;

public interface MarkerViewControl {
    MarkerView add(View customView, LatLng pos);

    void remove(MarkerView marker, Object tag);

    void setCenter(MarkerView marker, Object tag, LatLng pos);
}
