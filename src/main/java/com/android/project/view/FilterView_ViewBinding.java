/*
 * Assigns FilterView's RecyclerView and routes clicks on the empty image to FilterView.onClick
 * through a DebouncingOnClickListener, which ignores a repeat click that comes too soon. The
 * clicked view is kept in a field so unbind can detach its listener. unbind throws if it is called
 * a second time.
 */
package com.android.project.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterView_ViewBinding implements Unbinder {
  public FilterView target;

  public View view7f090f93;

  @UiThread
  public FilterView_ViewBinding(FilterView target) {
    this(target, target);
  }

  @UiThread
  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    target.recylerView =
        Utils.findRequiredViewAsType(
            source,
            R.id.view_filter_recylerview,
            "field 'recylerView'",
            RecyclerView.class);
    view =
        Utils.findRequiredView(
            source,
            R.id.view_filter_emptyImg,
            "method 'onClick'");
    // This reference is kept only so unbind can remove the listener.
    view7f090f93 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;

    // Detaching the listener stops later clicks from reaching the unbound target.
    view7f090f93.setOnClickListener(null);
    view7f090f93 = null;
  }
}
