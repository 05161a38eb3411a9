/*
 * Exposes the first length slots of a supplied Object array as an immutable list. Reads are
 * bounds-checked against length rather than the array size, and the raw array and its range are
 * exposed for bulk copying.
 */
package com.fenrano.api;

import com.google.common.base.Preconditions;

/** Implementation of {@link ImmutableListBase} backed by {@code Object[]}. */
public final class ImmutableArrayList<E> extends ImmutableListBase<E>
{

    /**
     * Shared empty instance; its length is 0, so every get call throws.
     */
    public static final ImmutableListBase<Object> EMPTY = new ImmutableArrayList<>(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * The array is kept by reference and length must not exceed elements.length, or copyInto and
     * get will fail.
     */
    public ImmutableArrayList(Object[] elements, int length)
    {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public int copyInto(Object[] dst, int dstOff)
    {
        // Copies the first length elements starting at dstOff and returns the position after the last one copied.
        System.arraycopy(elements, 0, dst, dstOff, length);
        // Example: length 3 and dstOff 5 fill dst[5..7] and return 8.
        return dstOff + length;
    }

    @Override
    public E get(int index)
    {
        // Throws IndexOutOfBoundsException for an index below 0 or at or above length, even when
        // the array has slots past length.
        Preconditions.checkElementIndex(index, length, "index");
        @SuppressWarnings("unchecked")
        E result = (E) elements[index];
        return result;
    }

    @Override
    public Object[] internalArray()
    {
        return elements;
    }

    @Override
    public int internalArrayStart()
    {
        return 0;
    }

    @Override
    public int internalArrayEnd()
    {
        return length;
    }

    @Override
    public boolean isPartialView()
    {
        return false;
    }

    @Override
    public int size()
    {
        return length;
    }
}
