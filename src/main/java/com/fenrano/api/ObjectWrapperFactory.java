package com.fenrano.api;

import org.python.core.PyObject;

public final class ObjectWrapperFactory implements ElementFactory {
    @Override
    public Value create(Object obj, ValueConverter valueConverter) {
        // obj must be a PyObject and valueConverter a PyAdapterContext, or the casts throw.
        return new PyObjectModel((PyObject) obj, (PyAdapterContext) valueConverter);
    }
}
