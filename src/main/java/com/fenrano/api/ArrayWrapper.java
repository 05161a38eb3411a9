/*
 * Presents any Java array, primitive or object, through reflection as an indexed, iterable source
 * whose elements pass through the inherited wrap. The length is read once in the constructor. Each
 * ArrayIterator keeps its own cursor and reads through the outer get.
 */
package com.fenrano.api;

import java.lang.reflect.Array;

public class ArrayWrapper extends IteratorWrapper implements IterableSource, IndexedAccess {
    public static final ElementFactory FACTORY = new DefaultValueFactory();
    public final int length;

    public class ArrayIterator implements IndexedAccess, ElementIterator {
        public int index = 0;

        public ArrayIterator() {
        }

        @Override
        public BaseSource get(int index) throws JsonException {
            return ArrayWrapper.this.get(index);
        }

        @Override
        public boolean hasNext() {
            return this.index < ArrayWrapper.lengthOf(ArrayWrapper.this);
        }

        @Override
        public BaseSource next() throws JsonException {
            // Past the end this returns null rather than throwing, and in that case index is not
            // advanced.
            return this.index < ArrayWrapper.lengthOf(ArrayWrapper.this) ? get(this.index++) : null;
        }

        @Override
        public int size() {
            return ArrayWrapper.this.size();
        }
    }

    public ArrayWrapper(Object object, EnumerationSource source) {
        super(object, source);
        if (object.getClass().isArray()) {
            this.length = Array.getLength(object);
            return;
        }
        // Non-array input is rejected here; for example, a String gives "Object is not an array,
        // it's java.lang.String".
        StringBuffer append = new StringBuffer().append("Object is not an array, it's ");
        Class class1 = object.getClass();
        throw new IllegalArgumentException(append.append(class1.getName()).toString());
    }

    public static int lengthOf(ArrayWrapper a) {
        return (a.length);
    }

    @Override
    public BaseSource get(int index) throws JsonException {
        try {
            return wrap(Array.get(object, index));
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public boolean isEmpty() {
        return (length == 0);
    }

    @Override
    public ElementIterator iterator() {
        return new ArrayIterator();
    }

    @Override
    public int size() {
        return (length);
    }
}
