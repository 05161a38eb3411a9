/*
 * Declares a callback interface with one no-argument, no-result method, onCanceled.
 */
package com.fenrano.api;

public interface CancelListener {

    void onCanceled();

}
