/*
 * Stores WorkDetail2Activity's list and tip views into its fields, searching the decor view when
 * only the activity is given. No click listeners are attached. unbind nulls both fields and throws
 * if it has already run.
 */
package com.android.project.ui.main.team.set;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class WorkDetail2Activity_ViewBinding implements Unbinder {
  public WorkDetail2Activity target;

  @UiThread
  public WorkDetail2Activity_ViewBinding(WorkDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetail2Activity_ViewBinding(WorkDetail2Activity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_workdetail_recycleView, "field 'recycleView'", RecyclerView.class);
    // The tip view is bound as a plain View, since the activity only changes its visibility.
    target.tipLinear = Utils.findRequiredView(source, R.id.activity_workdetail_tipLinear, "field 'tipLinear'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tipLinear = null;
  }
}
