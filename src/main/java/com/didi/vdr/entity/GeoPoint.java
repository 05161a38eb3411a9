package com.didi.vdr.entity;

import androidx.annotation.Keep;

/**
 * A point handed to the native VDR engine (e.g. a tunnel's shape); only the engine reads it.
 */
@Keep
public class GeoPoint {
}
