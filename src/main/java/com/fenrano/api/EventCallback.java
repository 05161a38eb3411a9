/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.fenrano.api;

public interface EventCallback{
    public void onEvent();
}
