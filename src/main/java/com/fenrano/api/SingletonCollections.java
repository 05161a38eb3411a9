/*
 * Wraps the Collections singleton factories as raw-typed helpers and exposes one static
 * OrderedStringMap instance as DEFAULT_MAP.
 */
package com.fenrano.api;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SingletonCollections {
   public static final Map DEFAULT_MAP = new OrderedStringMap();

   public static List singletonList(Object o) {
      return Collections.singletonList(o);
   }

   public static Map singletonMap(Object key, Object value) {
      return Collections.singletonMap(key, value);
   }
}
