package com.fenrano.api;

import org.python.core.Py;
import org.python.core.PyObject;
import org.python.core.PyString;

/**
 * Object wrapper for Jython: wraps Python (and Java) objects into values through a cache, and
 * turns values back into Python objects for calls.
 */
public class PyAdapterContext implements BaseResolver {
    public final ObjectToPyConverter cache = new ObjectToPyConverter(this);
    // When true, attributes are looked up before items (obj.name before obj["name"]).
    public boolean attributesFirst;

    public boolean preferAttributes() {
        return attributesFirst;
    }

    @Override
    public BaseSource wrap(Object obj) throws ValueModelException {
        if (obj == null) {
            return null;
        }
        Value value = cache.resolve(obj);
        if (value == null || value instanceof BaseSource) {
            return (BaseSource) value;
        }
        throw new ValueModelException("Can't wrap value of type " + value.getClass().getName());
    }

    /**
     * Gives the Python object for a value: the adapted Python or Java object of a wrapper, a
     * PyString for a string value, the converted number of a number value.
     */
    public PyObject toPyObject(BaseSource model) throws JsonException {
        try {
            if (model instanceof ClassResolver2) {
                Object obj = ((ClassResolver2) model).resolveByClass(PyObject.class);
                if (obj instanceof PyObject) {
                    return (PyObject) obj;
                }
                return Py.java2py(obj);
            }
            if (model instanceof ValueSetter) {
                return Py.java2py(((ValueSetter) model).getWrappedObject());
            }
            if (model instanceof XPathEmptyValue) {
                return new PyString(((XPathEmptyValue) model).asString());
            }
            if (model instanceof ExprVisitor) {
                return Py.java2py(((ExprVisitor) model).toNumber());
            }
            return Py.java2py(model);
        } catch (JsonException e) {
            throw e;
        } catch (ValueException e) {
            throw new JsonException(e);
        }
    }
}
