/*
 * Puts the library fragment's list view into the fragment and takes it out again. The constructor
 * finds the RecyclerView under source and stores it on the target, and unbind sets it back to
 * null. unbind works once per binding: a second call finds target already null and throws.
 */
package com.android.project.ui.main.set.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

/**
 * Binds the library list.
 */
public class LibraryWMFragment_ViewBinding implements Unbinder {
  public LibraryWMFragment target;

  @UiThread
  public LibraryWMFragment_ViewBinding(final LibraryWMFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_librarywm_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryWMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
