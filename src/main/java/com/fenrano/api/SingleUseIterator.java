/*
 * Wraps an Iterator as an element collection that can be iterated only once. The first iterator()
 * call marks it consumed and returns this object, and any later call throws JsonException. next
 * passes each element through wrap and turns exhaustion into a JsonException.
 */
package com.fenrano.api;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SingleUseIterator extends IteratorWrapper implements ElementIterator, ElementCollection {
    public boolean consumed;

    public SingleUseIterator(Iterator iterator, EnumerationSource enumerationSource) {
        super(iterator, enumerationSource);
        consumed = false;
    }

    public boolean getAsBoolean() {
        return hasNext();
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) object).hasNext();
    }

    @Override
    public ElementIterator iterator() throws JsonException {
        // Synchronizing on this keeps two threads calling at once from both getting the iterator.
        synchronized (this) {
            if (!consumed) {
                consumed = true;
                return this;
            }
            throw new JsonException("This collection is stateful and can not be iterated over the second time.");
        }
    }

    @Override
    public BaseSource next() throws JsonException {
        try {
            return wrap(((Iterator) object).next());
        } catch (NoSuchElementException e) {
            throw new JsonException("No more elements in the iterator.", e);
        }
    }
}
