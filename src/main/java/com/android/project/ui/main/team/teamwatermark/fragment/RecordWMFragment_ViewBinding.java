/*
 * Binds RecordWMFragment's recycler view field to its layout view by id with a type check, and
 * unbind sets the field back to null.
 */
package com.android.project.ui.main.team.teamwatermark.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class RecordWMFragment_ViewBinding implements Unbinder {
  public RecordWMFragment target;

  @UiThread
  public RecordWMFragment_ViewBinding(RecordWMFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.fragment_recordwm_recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordWMFragment target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
