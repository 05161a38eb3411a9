/*
 * Converter that resolves a Value to an object, either freely or as a requested class, and exposes
 * LOCK as one object shared by all implementers.
 */
package com.fenrano.api;

public interface Resolver extends ValueConverter {
    Object LOCK = new Object();

    Object resolve(Value value) throws ValueException;

    Object resolveAs(Value value, Class type) throws ValueException;
}
