/*
 * Keeps the Context given at construction in a final field that subclasses share.
 */
package com.didi.nav.sdk.common;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BasePresenter {
    public final Context context;
    public BasePresenter(@NonNull Context context) {
        this.context = context;
    }
}
