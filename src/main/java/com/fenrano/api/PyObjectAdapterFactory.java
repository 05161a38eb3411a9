/*
 * Wraps each value in a PyListWrapper; a value or resolver of the wrong type throws
 * ClassCastException.
 */
package com.fenrano.api;

import org.python.core.PyObject;

/**
 * Creates wrappers around {@link PyObject} values.
 */
public final class PyObjectAdapterFactory implements ElementFactory {
    @Override
    public BaseSource create(Object value, BaseResolver resolver) {
        return new PyListWrapper((PyObject) value, (PyAdapterContext) resolver);
    }
}
