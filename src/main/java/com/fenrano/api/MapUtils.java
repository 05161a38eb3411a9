/*
 * Creates empty, unsynchronized HashMaps whose key and value types are inferred where they are
 * called.
 */
package com.fenrano.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Map helpers for MapStore.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> Map<K, V> newMap() {
        return new HashMap<K, V>();
    }
}
