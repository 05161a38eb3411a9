/*
 * Producer side of a Task: it owns one TaskCompletionSource2, exposes it through getTask and the
 * static taskOf, and forwards each set and trySet call to it, so consumers see completion only
 * through that shared task.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

public class TaskCompletionSource<TResult> {
	public final TaskCompletionSource2<TResult> task = new TaskCompletionSource2<>();

	public TaskCompletionSource() {
		super();
	}

	public void setException(@RecentlyNonNull Exception e) {
		this.task.setException(e);
	}

	public boolean trySetException(@RecentlyNonNull Exception e) {
		return this.task.trySetException(e);
	}

	public boolean trySetResult(@Nullable TResult result) {
		return this.task.trySetResult(result);
	}

	public void setResult(@Nullable TResult result) {
		this.task.setResult(result);
	}

	public TaskCompletionSource(@RecentlyNonNull CancellationToken source) {
		// Registers a CompletionListener holding this source with the token so a cancellation
		// request reaches it; the task itself still comes from the field initializer.
		source.onCanceledRequested(new CompletionListener(this));
	}

	/**
	 * Static access to the same task object getTask returns, typed as the concrete delegate.
	 */
	public static TaskCompletionSource2 taskOf(TaskCompletionSource taskCompletionSource) {
		return taskCompletionSource.task;
	}

	@NonNull
	public Task<TResult> getTask() {
		return this.task;
	}
}
