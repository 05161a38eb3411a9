package com.fenrano.api;

/**
 * The PyObjectBase for the Jython on the class path (2.2: PyJavaInstance wrappers).
 */
public final class PyAdapterHolder {
    public static final PyObjectBase INSTANCE = new PyObjectConverter();
}
