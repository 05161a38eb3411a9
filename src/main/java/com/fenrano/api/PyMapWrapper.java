package com.fenrano.api;

import org.python.core.PyObject;

/**
 * Hash view over a Python dictionary or string map.
 */
public class PyMapWrapper extends PyObjectWrapper {
    public static final ElementFactory FACTORY =
            (object, resolver) -> new PyMapWrapper((PyObject) object, (PyAdapterContext) resolver);

    public PyMapWrapper(PyObject pyObject, PyAdapterContext context) {
        super(pyObject, context);
    }
}
