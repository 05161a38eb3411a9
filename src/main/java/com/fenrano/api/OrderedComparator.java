package com.fenrano.api;

import java.util.Comparator;
import org.junit.runner.Description;

public class OrderedComparator implements Comparator<Description> {
    /**
     * Treats every pair as equal, so a stable sort keeps the input order.
     */
    public static final OrderedComparator DEFAULT = new OrderedComparator(new Comparator<Description>() {
        @Override
        public int compare(Description o1, Description o2) {
            return 0;
        }
    });
    public final Comparator<Description> comparator;

    /**
     * Only a ResultCallback visitor is notified; any other visitor is ignored.
     */
    public void accept(Object visitor) {
        if (visitor instanceof ResultCallback) {
            ((ResultCallback) visitor).onResult(this);
        }
    }

    public OrderedComparator(Comparator<Description> comparator2) {
        this.comparator = comparator2;
    }

    @Override // java.util.Comparator
    public int compare(Description o1, Description o2) {
        return this.comparator.compare(o1, o2);
    }
}
