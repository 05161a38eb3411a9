package com.fenrano.api;

import java.util.NoSuchElementException;

import com.google.common.base.Preconditions;

/**
 * A list iterator across a fixed number of elements that are retrieved by position.
 */
public abstract class IndexedListIterator<E> extends ImmutableListIterator<E> {
    /**
     * position stays between 0 and size, and it is the index that the next call to next() will
     * return.
     */
    public final int size;
    public int position;

    /**
     * Returns the element with the specified index. This method is called by
     * {@link #next()} and {@link #previous()}.
     */
    public abstract E getItem(int index);

    /**
     * Constructs an iterator across a sequence of the given size with the given initial position.
     * That is, the first call to {@link #nextIndex()} will return {@code position}, and the first
     * call to {@link #previousIndex()} will return {@code position - 1}.
     */
    public IndexedListIterator(int size, int position) {
        Preconditions.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // next() reads and then advances, while previous() steps back and then reads. From
        // position 2, next() returns item 2 and leaves position 3, and a following previous()
        // returns item 2 again.
        return getItem(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return getItem(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
