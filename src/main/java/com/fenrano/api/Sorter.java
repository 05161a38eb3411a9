package com.fenrano.api;

import java.util.Comparator;
import org.junit.runner.Description;

public class Sorter implements Comparator<Description> {
    /**
     * Treats every pair as equal, so a stable sort keeps the input order.
     */
    public static final Sorter DEFAULT = new Sorter(new Comparator<Description>() {
        @Override
        public int compare(Description o1, Description o2) {
            return 0;
        }
    });
    public final Comparator<Description> comparator;

    /**
     * Only a Sortable visitor is notified; any other visitor is ignored.
     */
    public void accept(Object visitor) {
        if (visitor instanceof Sortable) {
            ((Sortable) visitor).onResult(this);
        }
    }

    public Sorter(Comparator<Description> comparator2) {
        this.comparator = comparator2;
    }

    @Override // java.util.Comparator
    public int compare(Description o1, Description o2) {
        return this.comparator.compare(o1, o2);
    }
}
