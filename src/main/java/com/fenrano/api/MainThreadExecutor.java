/*
 * Runs submitted Runnables on the Android main thread by posting them to a Handler bound to the
 * main Looper.
 */
package com.fenrano.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor
{
	public final Handler handler = new zza(Looper.getMainLooper());

	@Override
	public final void execute(@NonNull Runnable command)
	{
		// Posting only queues the command, so it runs later in order on the main thread, even when
		// execute is called from that thread.
		this.handler.post(command);
	}
}
