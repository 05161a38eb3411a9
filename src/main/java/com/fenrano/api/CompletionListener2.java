/*
 * Callback interface that receives a completed Google Play services Task of a given result type.
 */
package com.fenrano.api;

import com.google.android.gms.tasks.Task;

public interface CompletionListener2<TResult> {
    void onComplete(Task<TResult> task);
}
