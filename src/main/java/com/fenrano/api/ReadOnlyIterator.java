/*
 * Base for iterators that forbid removal: remove is final and always throws
 * UnsupportedOperationException.
 */
package com.fenrano.api;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {

    @Override
    @Deprecated
    /**
     * Unsupported operation.
     *
     */
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
