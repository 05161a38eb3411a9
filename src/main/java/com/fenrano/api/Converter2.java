package com.fenrano.api;

import java.lang.reflect.Type;

/**
 * Converts a response body (given as a string) to an object of the requested type.
 */
public interface Converter2 {
    Object convertString(Type type, Class<?> clazz, String bodyString) throws Throwable;
}
