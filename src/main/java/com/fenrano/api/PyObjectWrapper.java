/*
 * Adapts a Jython PyObject to the value interfaces it implements. Each method delegates to the
 * matching Python protocol call (__len__, __findattr__ or __finditem__, __call__, __nonzero__,
 * __tojava__) and rethrows PyException as JsonException. Results going out are wrapped, and
 * arguments coming in are converted, through the shared PyAdapterContext. That context also
 * decides whether attributes or items are looked up first.
 */
package com.fenrano.api;

import java.util.Iterator;
import java.util.List;

import org.python.core.Py;
import org.python.core.PyException;
import org.python.core.PyObject;

public class PyObjectWrapper implements BooleanValue, XPathEmptyValue, ValueTree, ValueSource, ClassResolver2, ValueSetter {
    public static final ElementFactory elementFactory = new ObjectWrapperFactory();
    /**
     * Lazily filled cache for the Object class, shared by resolveByClass and getWrappedObject. If
     * two threads fill it at the same moment, both store the same Class.
     */
    public static Class objectClass;
    public final PyObject pyObject;
    public final PyAdapterContext typeConverter;

    public PyObjectWrapper(PyObject pyObject2, PyAdapterContext pyAdapterContext) {
        this.pyObject = pyObject2;
        this.typeConverter = pyAdapterContext;
    }

    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    @Override
    public boolean isEmpty() throws JsonException {
        try {
            return this.pyObject.__len__() == 0;
        } catch (PyException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public BaseSource get(String key) throws JsonException {
        PyObject pyObject2;
        // Jython's __findattr__ expects an interned name. A null key skips interning and is passed
        // on as null.
        if (key != null) {
            key = key.intern();
        }
        // Look up attributes or items first, depending on the context, then fall back to the other
        try {
            if (this.typeConverter.preferAttributes()) {
                pyObject2 = this.pyObject.__findattr__(key);
                if (pyObject2 == null) {
                    pyObject2 = this.pyObject.__finditem__(key);
                }
            } else {
                pyObject2 = this.pyObject.__finditem__(key);
                if (pyObject2 == null) {
                    pyObject2 = this.pyObject.__findattr__(key);
                }
            }
        } catch (PyException e) {
            throw new JsonException(e);
        }
        // If neither lookup finds the key, pyObject2 is null and is handed to wrap unchanged.
        return this.typeConverter.wrap(pyObject2);
    }

    @Override
    public Object call(List list) throws JsonException {
        int i = 0;
        int size = list.size();
        try {
            // Zero and one argument use their own __call__ overloads, so no array is built. Longer
            // lists fill the array in list order: three arguments land at indexes 0, 1 and 2.
            if (size == 0) {
                return this.typeConverter.wrap(this.pyObject.__call__());
            }
            if (size == 1) {
                // Every list element must be a BaseSource; any other type fails with
                // ClassCastException before the call.
                return this.typeConverter.wrap(this.pyObject.__call__(this.typeConverter.toPyObject((BaseSource) list.get(0))));
            }
            PyObject[] pyObjectArr = new PyObject[size];
            Iterator it = list.iterator();
            while (it.hasNext()) {
                pyObjectArr[i] = this.typeConverter.toPyObject((BaseSource) it.next());
                i++;
            }
            return this.typeConverter.wrap(this.pyObject.__call__(pyObjectArr));
        } catch (PyException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public String asString() throws JsonException {
        try {
            return this.pyObject.toString();
        } catch (PyException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public boolean getAsBoolean() throws JsonException {
        try {
            // This follows Python truthiness: for example, 0, an empty list or None give false.
            return this.pyObject.__nonzero__();
        } catch (PyException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public Object resolveByClass(Class cls) {
        if (this.pyObject == null) {
            return null;
        }
        // Jython signals an impossible conversion with the Py.NoConversion marker. In that case
        // the conversion is retried with Object as the target.
        Object __tojava__ = this.pyObject.__tojava__(cls);
        if (__tojava__ == Py.NoConversion) {
            PyObject pyObject2 = this.pyObject;
            Class cls2 = objectClass;
            if (cls2 == null) {
                cls2 = loadClass("java.lang.Object");
                objectClass = cls2;
            }
            __tojava__ = pyObject2.__tojava__(cls2);
        }
        return __tojava__;
    }

    @Override
    public Object getWrappedObject() {
        PyObject pyObject2 = this.pyObject;
        if (pyObject2 == null) {
            return null;
        }
        Class cls = objectClass;
        if (cls == null) {
            cls = loadClass("java.lang.Object");
            objectClass = cls;
        }
        return pyObject2.__tojava__(cls);
    }
}
