/*
 * Wraps a Jython PyObject so it can be read as a Java Number during JSON handling.
 */
package com.fenrano.api;

import org.python.core.Py;
import org.python.core.PyException;
import org.python.core.PyObject;

public class PyNumberAdapter extends PyObjectWrapper implements ExprVisitor {

    public static Class numberClass;
    public static final ElementFactory converter = new PyObjectWrapperFactory();

    public PyNumberAdapter(PyObject object, PyAdapterContext context) {
        super(object, context);
    }

    /**
     * First asks Jython for a java.lang.Number and caches that Class in a static field. When the
     * result is null or Py.NoConversion, it falls back to __float__, so such values come back as a
     * Double. Jython errors are rethrown as JsonException.
     */
    @Override
    public Number toNumber() throws JsonException {
        try {
            PyObject obj = this.pyObject;
            Class cls;
            if (numberClass == null) {
                cls = loadClass("java.lang.Number");
                numberClass = cls;
            } else {
                cls = numberClass;
            }
            Object numberObj = obj.__tojava__(cls);
            if (numberObj != null) {
                if (numberObj != Py.NoConversion) {
                    return (Number) numberObj;
                }
            }
            return new Double(this.pyObject.__float__().getValue());
        } catch (PyException pye) {
            throw new JsonException(pye);
        }
    }

    /**
     * A missing class surfaces as NoClassDefFoundError, with the ClassNotFoundException kept as
     * its cause.
     */
    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
