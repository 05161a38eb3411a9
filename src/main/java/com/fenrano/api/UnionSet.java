/*
 * A read-only view over two sets that holds references to them rather than copies, so changes to
 * either set show through. Membership holds if either set contains the element. Iteration yields
 * all of first, then all of second. The size is the sum of both sizes, so an element present in
 * both is counted twice and visited twice.
 */
package com.fenrano.api;

import java.util.Iterator;
import java.util.Set;

public class UnionSet extends BaseSet {

    public final Set first;
    public final Set second;

    public UnionSet(Set first, Set second) {
        this.first = first;
        this.second = second;
    }

    public static Set getFirst(UnionSet set) {
        return set.first;
    }

    public static Set getSecond(UnionSet set) {
        return set.second;
    }

    @Override
    public boolean contains(Object o) {
        return first.contains(o) || second.contains(o);
    };

    @Override
    public Iterator iterator() {
        return new UnionIterator();
    };

    @Override
    public int size() {
        return first.size() + second.size();
    };

    /**
     * Creates the first iterator on first use. Once that iterator is exhausted, it switches to the
     * second set for good and never goes back.
     */
    public class UnionIterator implements Iterator {

        public Iterator firstIterator;
        public Iterator secondIterator;
        public boolean inSecond;

        @Override
        public boolean hasNext() {
            if (!inSecond) {
                if (firstIterator == null) firstIterator = first.iterator();
                if (firstIterator.hasNext()) {
                    return true;
                } else {
                    secondIterator = second.iterator();
                    firstIterator = null;
                    inSecond = true;
                }
            }
            // After the switch, exhaustion is reported by the second iterator, and next() past the
            // end throws whatever that iterator throws.
            return secondIterator.hasNext();
        }

        @Override
        public Object next() {
            if (!inSecond) {
                if (firstIterator == null) firstIterator = first.iterator();
                if (firstIterator.hasNext()) {
                    return firstIterator.next();
                } else {
                    secondIterator = second.iterator();
                    firstIterator = null;
                    inSecond = true;
                }
            }
            return secondIterator.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    };

}
