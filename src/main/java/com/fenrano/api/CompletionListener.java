package com.fenrano.api;

import com.google.android.gms.tasks.OnTokenCanceledListener;

/**
 * Cancels the task of a TaskCompletionSource when its cancellation token is canceled.
 */
public final class CompletionListener implements OnTokenCanceledListener {
    public final TaskCompletionSource owner;

    public CompletionListener(TaskCompletionSource owner) {
        this.owner = owner;
    }

    @Override
    public final void onCanceled() {
        TaskCompletionSource.taskOf(owner).setCanceled();
    }
}
