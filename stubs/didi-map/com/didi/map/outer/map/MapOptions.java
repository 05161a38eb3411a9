// Stand-in for the DiDi map SDK's map options (not served by any registry): the first camera position and the
// navigation, night and traffic modes a map view starts with.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;
import com.fenrano.api.CameraPosition3;

public class MapOptions {
    public CameraPosition3 cameraPosition = new CameraPosition3(new LatLng(39.9034155951, 116.3977432251), 17.0, 0, 0);
    public boolean navi;
    public boolean night;
    public boolean traffic;

    public static MapOptions createDefaultOptions() {
        return new MapOptions();
    }
}
