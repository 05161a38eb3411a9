package com.fenrano.api;

import org.python.core.PyObject;

public final class PyObjectWrapperFactory implements ElementFactory{

    @Override
    public BaseSource create(Object obj, BaseResolver converter) {
        // Both casts are unchecked. obj must be a PyObject and converter a PyAdapterContext, or a
        // ClassCastException is thrown.
        return new PyNumberAdapter((PyObject)obj, (PyAdapterContext)converter);
    }
}
