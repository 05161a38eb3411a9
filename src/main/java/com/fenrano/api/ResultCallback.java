package com.fenrano.api;

/**
 * Implementers receive the response as an OrderedComparator.
 */
public interface ResultCallback {
    public void onResult(OrderedComparator response);
}
