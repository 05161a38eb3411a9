package com.fenrano.api;

import org.python.core.PyObject;

/**
 * What differs between Jython versions: the type name of a Python object and the handling of
 * Python-side wrappers of Java objects.
 */
public abstract class PyObjectBase {
    public abstract String getTypeName(PyObject val);

    /**
     * True when val is a Python wrapper around a Java object.
     */
    public abstract boolean canConvert(Object val);

    /**
     * The Java object inside such a wrapper.
     */
    public abstract Object convertToJava(Object val);
}
