/*
 * Contract for running tasks: run one cancellable task synchronously for its result, submit one or
 * several with an item listener, and run, post, delay or remove plain Runnables.
 */
package com.fenrano.api;

public interface TaskExecutor2 {

	public abstract <T> T executeSync(CancellableTask<T> runnable) 
			throws Throwable;

	public abstract <T> CancellableTask<T>  submit(CancellableTask<T> runnable);

	public abstract void execute(Runnable runnable);

	public abstract <T extends CancellableTask<?>> TaskCallbacks.Cancellable submitItems(TaskCallbacks.ItemTaskListener<T> listener, T... runnables);

	public abstract void run(Runnable runnable);

	public abstract void post(Runnable runnable);

	public abstract void postDelayed(Runnable runnable, long delay);

	public abstract void removeCallbacks(Runnable runnable); 

}
