/*
 * Splits a Play services result callback into onSuccess and onFailure by the result's status.
 * onResult is final, so subclasses only supply the two branches. On failure a Releasable result is
 * released after onFailure returns, and a RuntimeException from release is logged rather than
 * thrown; successful results are passed on unreleased.
 */
package com.fenrano.api;

import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public abstract class ResultCallbacks<R extends Result> implements ResultCallback<R> {
    public abstract void onSuccess(@RecentlyNonNull R result);

    public abstract void onFailure(@RecentlyNonNull Status status);

    @Override
    @KeepForSdk
    public final void onResult(@RecentlyNonNull R r) {
        Status status = r.getStatus();
        if (status.isSuccess()) {
            onSuccess(r);
        } else {
            onFailure(status);
            if (r instanceof Releasable) {
                try {
                    ((Releasable)r).release();
                } catch (RuntimeException e) {
                    String resultText = String.valueOf(r);
                    // 18 is the length of "Unable to release ", so the builder is sized for the
                    // whole message.
                    StringBuilder message = new StringBuilder(18 + String.valueOf(resultText).length());
                    message.append("Unable to release ");
                    message.append(resultText);
                    Log.w("ResultCallbacks", message.toString(), e);
                }
            }

        }
    }
}
