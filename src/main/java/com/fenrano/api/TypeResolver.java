/*
 * Walks the callback's runtime class up toward Object, checking each class's generic interfaces
 * before its generic superclass. It returns the last type argument of the first parameterized type
 * it meets, null for a null callback, and Object.class when none is found.
 */
package com.fenrano.api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the type argument a callback object was declared with, e.g. String for a
 * Callback&lt;String&gt;.
 */
public class TypeResolver {
    public static Type resolveType(Object callback) {
        if (callback == null) {
            return null;
        }
        // An anonymous new Callback<String>(){} declares its argument on its own class, so the
        // first pass finds it; raw types are skipped.
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType) {
                    Type[] args = ((ParameterizedType) t).getActualTypeArguments();
                    if (args.length > 0) {
                        // The last argument is taken, so a class implementing a two-argument
                        // interface with <byte[], String> gives String.
                        return args[args.length - 1];
                    }
                }
            }
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) s).getActualTypeArguments();
                if (args.length > 0) {
                    return args[args.length - 1];
                }
            }
        }
        return Object.class;
    }
}
