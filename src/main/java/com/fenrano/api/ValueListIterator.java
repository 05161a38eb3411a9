package com.fenrano.api;

import java.util.Iterator;

/**
 * Collection over a Java iterator, wrapping each element with the given wrapper (the default one
 * when none is given). The iterator can be walked only once.
 */
public class ValueListIterator implements ValueCollection {
    public final Iterator source;
    public final BaseResolver wrapper;
    public boolean consumed;

    public ValueListIterator(Iterator source) {
        this(source, Resource.getDefaultInstance());
    }

    public ValueListIterator(Iterator source, BaseResolver wrapper) {
        this.source = source;
        this.wrapper = wrapper;
    }

    @Override
    public synchronized ElementIterator iterator() throws ValueException {
        if (consumed) {
            throw new ValueException("This collection can be iterated over only once.");
        }
        consumed = true;
        return new ElementIterator() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public Value next() throws ValueException {
                return wrapper.wrap(source.next());
            }
        };
    }
}
