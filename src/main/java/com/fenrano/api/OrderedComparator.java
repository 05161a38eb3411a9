package com.fenrano.api;

import java.util.Comparator;

public class OrderedComparator implements Comparator<TestDescription> {
    /**
     * Treats every pair as equal, so a stable sort keeps the input order.
     */
    public static final OrderedComparator DEFAULT = new OrderedComparator(new Comparator<TestDescription>() {
        @Override
        public int compare(TestDescription o1, TestDescription o2) {
            return 0;
        }
    });
    public final Comparator<TestDescription> comparator;

    /**
     * Only a ResultCallback visitor is notified; any other visitor is ignored.
     */
    public void accept(Object visitor) {
        if (visitor instanceof ResultCallback) {
            ((ResultCallback) visitor).onResult(this);
        }
    }

    public OrderedComparator(Comparator<TestDescription> comparator2) {
        this.comparator = comparator2;
    }

    @Override // java.util.Comparator
    public int compare(TestDescription o1, TestDescription o2) {
        return this.comparator.compare(o1, o2);
    }
}
