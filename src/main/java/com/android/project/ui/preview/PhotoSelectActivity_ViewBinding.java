/*
 * Binds PhotoSelectActivity's views and click handlers from a view tree and later releases them.
 * The constructor looks up the grid, the confirm label and the empty view by id and stores them in
 * the activity's fields. It then attaches debouncing click listeners to the cancel button and the
 * confirm area, and both forward to target.onClick(View). unbind clears the fields and listeners
 * and nulls target, so it can succeed only once.
 */
package com.android.project.ui.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.recycler.MyRecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoSelectActivity_ViewBinding implements Unbinder {
  public PhotoSelectActivity target;

  public View cancelBtnView;
  public View sureRelView;

  @UiThread
  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target) {
    // Uses the activity's decor view as the search root, so ids anywhere in the window's view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSelectActivity_ViewBinding(final PhotoSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id fails here instead of leaving a null field for the
    // activity to hit later.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_photoselect_MyRecyclerView, "field 'myRecyclerView'", MyRecyclerView.class);
    target.sureText = Utils.findRequiredViewAsType(source, R.id.activity_photoselect_sureText, "field 'sureText'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.activity_photoselect_empty, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.activity_photoselect_cancelBtn, "method 'onClick'");
    // Kept so that unbind can detach the listener from this view.
    cancelBtnView = view;
    // The debouncing listener ignores clicks that follow too closely, so a quick double tap on
    // confirm is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_photoselect_sureRel, "method 'onClick'");
    sureRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSelectActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.sureText = null;
    target.emptyView = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    sureRelView.setOnClickListener(null);
    sureRelView = null;
  }
}
