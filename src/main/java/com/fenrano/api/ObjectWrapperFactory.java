package com.fenrano.api;

import org.python.core.PyObject;

public final class ObjectWrapperFactory implements ElementFactory {
    @Override
    public BaseSource create(Object object, BaseResolver resolver) {
        // object must be a PyObject and resolver a PyAdapterContext, or the casts throw.
        return new PyObjectWrapper((PyObject) object, (PyAdapterContext) resolver);
    }
}
