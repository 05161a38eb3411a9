package com.fenrano.api;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a bean into a map of its fields, for requests given one unnamed object argument.
 */
public class MapConverter {
    /**
     * Instance fields of the object's class and its superclasses; skipNull leaves out null values.
     */
    public static Map<String, Object> toMap(Object bean, boolean skipNull) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (bean == null) {
            return map;
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || map.containsKey(f.getName())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object v = f.get(bean);
                    if (v != null || !skipNull) {
                        map.put(f.getName(), v);
                    }
                } catch (IllegalAccessException e) {
                    // not readable: left out
                }
            }
        }
        return map;
    }
}
