/*
 * Contract for signalling demand with request, which takes a count n, and for ending it with
 * cancel.
 */
package com.fenrano.api;

public interface Subscription {
    void request(long n);

    void cancel();
}
