package com.fenrano.api;

import org.python.core.PyObject;

public final class ObjectWrapperFactory implements ElementFactory {
    @Override
    public BaseSource create(Object obj, BaseResolver valueConverter) {
        // obj must be a PyObject and valueConverter a PyAdapterContext, or the casts throw.
        return new PyObjectWrapper((PyObject) obj, (PyAdapterContext) valueConverter);
    }
}
