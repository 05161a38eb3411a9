/*
 * Turns a Python-side wrapper of a Java object back into that object by asking it to coerce itself
 * to java.lang.Object. convertToJava casts without checking, so it relies on canConvert having
 * returned true.
 */
package com.fenrano.api;

import org.python.core.PyJavaInstance;
import org.python.core.PyObject;

public class PyObjectConverter extends PyObjectBase {
    public static Class pyJavaInstanceClass;

    @Override
    public String getTypeName(PyObject val) {
        return val.getType().getFullName();
    }

    @Override
    public boolean canConvert(Object val) {
        return val instanceof PyJavaInstance;
    }

    @Override
    public Object convertToJava(Object val) {
        final PyJavaInstance obj = (PyJavaInstance) val;
        // The target class is resolved once and kept in a static field that all instances share.
        if (pyJavaInstanceClass == null)
        {
            pyJavaInstanceClass = loadClass("java.lang.Object");
        }
        return obj.__tojava__(pyJavaInstanceClass);
    }

    public static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch(final ClassNotFoundException e) {
            throw (LinkageError)new NoClassDefFoundError().initCause(e);
        }
    }
}
