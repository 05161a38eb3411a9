// Stand-in for the DiDi map SDK's camera update (not served by any registry): how to move the camera from where it
// is, as a function of its current position and the view's size.
package com.didi.map.outer.map;

import com.fenrano.api.CameraPosition3;

public interface CameraUpdate {
    CameraPosition3 apply(CameraPosition3 current, int width, int height);
}
