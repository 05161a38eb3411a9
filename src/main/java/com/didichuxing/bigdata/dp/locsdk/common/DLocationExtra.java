package com.didichuxing.bigdata.dp.locsdk.common;

/**
 * Extra data a provider attaches to a DLocation, one per class (see DLocation.putDLocationExtra).
 */
public interface DLocationExtra {
}
