/*
 * Reports its size as Integer.MAX_VALUE and iterates with a CounterIterator; the constructor
 * argument goes to BaseList.
 */
package com.fenrano.api;

public final class InfiniteList extends BaseList implements ValueList {
    public InfiniteList(int looped) {
        super(looped);
    }

    @Override
    public ElementIterator iterator() throws ValueException {
        return new CounterIterator(this);
    }

    @Override
    public int size() throws ValueException {
        return Integer.MAX_VALUE;
    }
}
