package com.fenrano.api;

/**
 * Implementers receive the response as an Sorter.
 */
public interface Sortable {
    public void onResult(Sorter response);
}
