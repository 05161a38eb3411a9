/*
 * Callback interface that receives a single boolean value whenever it changes.
 */
package com.fenrano.api;

public interface BooleanListener {
    void onValueChanged(boolean value);
}
