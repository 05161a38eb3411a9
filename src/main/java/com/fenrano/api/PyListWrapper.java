/*
 * Presents a Python sequence object as an indexed value list, wrapping each element through the
 * shared type converter.
 */
package com.fenrano.api;

import org.python.core.PyException;
import org.python.core.PyObject;

public class PyListWrapper extends PyObjectWrapper implements IndexedAccess, ValueList {
    public static final ElementFactory FACTORY = new PyObjectAdapterFactory();

    public PyListWrapper(PyObject pyObject, PyAdapterContext pyAdapterContext) {
        super(pyObject, pyAdapterContext);
    }

    @Override
    public Value get(int index) throws ValueException {
        try {
            return this.typeConverter.wrap(this.pyObject.__finditem__(index));
        } catch (PyException e) {
            throw new ValueException(e);
        }
    }

    @Override
    public ElementIterator iterator() {
        // Each call returns a new iterator over this wrapper.
        return new PyListIterator(this);
    }

    @Override
    public int size() throws ValueException {
        try {
            return this.pyObject.__len__();
        } catch (PyException e) {
            throw new ValueException(e);
        }
    }
}
