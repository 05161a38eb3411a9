// Stand-in for the DiDi map SDK's map-to-screen transformer (not served by any registry).
package com.didi.map.core.base;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;

public interface OnMapTransformer {
    DoublePoint toScreentLocation(GeoPoint point);
}
