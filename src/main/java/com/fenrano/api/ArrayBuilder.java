package com.fenrano.api;

import java.util.Arrays;

// Collects non-null elements into a growable array.
@SuppressWarnings("unchecked")
public class ArrayBuilder<E> extends TypedPlaceholder<E> {

    /**
     * When set, the next write copies the array first.
     */
    public boolean sharedArray;
    public Object[] elements;
    public int size;

    public final ArrayBuilder<E> add(E e) {
        if (e == null)
            throw new NullPointerException();
        ensureCapacity(size + 1);
        elements[size++] = e;
        return this;
    }

    /**
     * Always starts with four slots, whatever initialCapacity is.
     */
    public ArrayBuilder(int initialCapacity) {
        elements = new Object[4];
        size = 0;
    }

    private void ensureCapacity(int minCapacity) {
        int currentCapacity = elements.length;
        if (currentCapacity < minCapacity) {
            // grow by about half; if that is not enough, use the next power of two
            int newCapacity = currentCapacity + (currentCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                int minCap = minCapacity;
                int topOneBit = Integer.highestOneBit(minCap - 1);
                newCapacity = topOneBit + topOneBit;
            }
            // An int overflow makes the value negative, so it is clamped.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            elements = Arrays.copyOf(elements, newCapacity);
            sharedArray = false;
        } else if (sharedArray) {
            // the array may be shared elsewhere; copy it before writing
            elements = elements.clone();
            sharedArray = false;
        }
    }
}
