package com.fenrano.api;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Hears every way a task can end: success, failure and cancellation.
 */
public interface TaskCompletionListener<T> extends OnSuccessListener<T>, OnFailureListener, OnCanceledListener {
}
