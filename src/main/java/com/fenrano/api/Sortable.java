package com.fenrano.api;

/**
 * Implementers receive the Sorter to sort by.
 */
public interface Sortable {
    public void sort(Sorter sorter);
}
