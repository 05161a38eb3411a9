/*
 * JUnit Description comparator that delegates to a wrapped comparator and can sort any Sortable
 * target with itself; NULL wraps a comparator that treats every pair as equal.
 */
package com.fenrano.api;

import java.util.Comparator;
import org.junit.runner.Description;

public class Sorter implements Comparator<Description> {
    public static final Sorter NULL = new Sorter(new Comparator<Description>() {
        @Override
        public int compare(Description o1, Description o2) {
            return 0;
        }
    });
    public final Comparator<Description> comparator;

    /**
     * Only a Sortable target is sorted; any other target is ignored.
     */
    public void apply(Object target) {
        if (target instanceof Sortable) {
            ((Sortable) target).sort(this);
        }
    }

    public Sorter(Comparator<Description> comparator) {
        this.comparator = comparator;
    }

    /**
     * Passes both descriptions unchanged to the wrapped comparator, so a null comparator fails
     * here rather than at construction.
     */
    @Override // java.util.Comparator
    public int compare(Description o1, Description o2) {
        return this.comparator.compare(o1, o2);
    }
}
