package com.fenrano.api;

/**
 * Walks a PyListWrapper by index.
 */
public class PyListIterator implements ElementIterator {
    public final PyListWrapper list;
    public int index = 0;

    public PyListIterator(PyListWrapper list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() throws ValueException {
        return index < list.size();
    }

    @Override
    public Value next() throws ValueException {
        return list.get(index++);
    }
}
