/*
 * Declares a single lookup that returns the ClassMapper for a given class.
 */
package com.fenrano.api;

public interface ClassMapperRegistry {
    ClassMapper getMapper(Class<?> type);
}
