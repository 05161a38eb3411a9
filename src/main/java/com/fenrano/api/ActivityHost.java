/*
 * Wraps an Activity in the Object-typed host field and offers type checks and casts over it. Only
 * the Activity constructor completes, so host always holds an Activity; the ContextWrapper
 * constructor always throws UnsupportedOperationException.
 */
package com.fenrano.api;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

@KeepForSdk
public class ActivityHost {
    public final Object host;

    public ActivityHost(@RecentlyNonNull Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.host = activity;
    }

    @KeepForSdk
    public ActivityHost(@RecentlyNonNull ContextWrapper contextWrapper) {
        throw new UnsupportedOperationException();
    }

    @NonNull
    @KeepForSdk
    public FragmentActivity getFragmentActivity() {
        // Casts without a check: if host is not a FragmentActivity this throws ClassCastException,
        // so test isFragmentActivity first.
        return (FragmentActivity) this.host;
    }

    @KeepForSdk
    public boolean isFragmentActivity() {
        return this.host instanceof FragmentActivity;
    }

    public final boolean isActivity() {
        return this.host instanceof Activity;
    }

    @NonNull
    @KeepForSdk
    public Activity getActivity() {
        return (Activity) this.host;
    }

    @NonNull
    @KeepForSdk
    public Object getHost() {
        return this.host;
    }

    @KeepForSdk
    public boolean isHeadless() {
        // Always false for the hosts this class can hold.
        return false;
    }
}
