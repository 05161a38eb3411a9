/*
 * A list iterator over an ImmutableListBase that reads each position with get, passing the list
 * size and i to the base constructor.
 */
package com.fenrano.api;

public final class IndexedList<E> extends IndexedListIterator<E> {
    public final ImmutableListBase<E> source;

    public IndexedList(ImmutableListBase<E> list, int i) {
        super(list.size(), i);
        this.source = list;
    }

    @Override
    public final E getItem(int i) {
        return this.source.get(i);
    }
}
