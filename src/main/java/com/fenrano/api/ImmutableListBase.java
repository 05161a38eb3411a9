package com.fenrano.api;

import java.util.AbstractList;

/**
 * Read-only list backed by an array range; the base of ImmutableArrayList and the source that
 * IndexedList iterates. The mutators of AbstractList throw UnsupportedOperationException.
 */
public abstract class ImmutableListBase<E> extends AbstractList<E> {

    public abstract int copyInto(Object[] dst, int dstOff);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    public abstract boolean isPartialView();
}
