package com.fenrano.api;

import java.util.LinkedHashMap;

/**
 * Map from String keys that keeps the order in which keys were put.
 */
public class OrderedStringMap extends LinkedHashMap<String, Object> {
}
