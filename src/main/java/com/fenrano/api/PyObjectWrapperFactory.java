package com.fenrano.api;

import org.python.core.PyObject;

public final class PyObjectWrapperFactory implements ElementFactory{

    @Override
    public BaseSource create(Object object, BaseResolver resolver) {
        // Both casts are unchecked. object must be a PyObject and resolver a PyAdapterContext, or a
        // ClassCastException is thrown.
        return new PyNumberAdapter((PyObject)object, (PyAdapterContext)resolver);
    }
}
