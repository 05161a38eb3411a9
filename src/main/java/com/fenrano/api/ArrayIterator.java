/*
 * Walks an Object array front to back with a cursor, without removal.
 */
package com.fenrano.api;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator implements Iterator {

    public final Object[] items;
    public int position;

    public ArrayIterator(Object[] items) {
        this.items = items;
        position = 0;
    }

    @Override
    public boolean hasNext() {
        return position < items.length;
    }

    @Override
    public Object next() {
        // The cursor moves only on success, so a call past the end throws each time.
        if (position < items.length) {
            return items[position++];
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
