/*
 * Callback that receives a single GpsFix through onResult.
 */
package com.fenrano.api;

public interface ResultListener2 {
    void onResult(GpsFix fix);
}
