/*
 * Contract for item views: attachActivity receives the host activity, inflateView creates a view
 * for an item, bindView fills it and releaseView frees it.
 */
package com.fenrano.api;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewLifecycleHandler {

    void attachActivity(Activity activity);

    View inflateView(Object item, LayoutInflater inflater, ViewGroup parent);

    void bindView(Object item, View view);

    void releaseView(View view);
}
