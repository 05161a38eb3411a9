/*
 * Base for read-only list iterators: add and set always throw UnsupportedOperationException, and
 * because they are final, subclasses cannot re-enable them.
 */
package com.fenrano.api;

import java.util.ListIterator;

public abstract class ImmutableListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {

    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
