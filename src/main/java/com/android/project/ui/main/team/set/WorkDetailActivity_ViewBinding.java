/*
 * Binds the list and the two tip `TextView`s of `WorkDetailActivity` by id into its public fields,
 * and clears those fields again in `unbind`. A missing id or a view of the wrong type makes
 * `findRequiredViewAsType` throw, and the description string names the field in that error.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  public WorkDetailActivity target;

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // Looks the views up from the window's decor view, so this must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_workdetail_recycleView, "field 'recycleView'", RecyclerView.class);
    target.tipTop = Utils.findRequiredViewAsType(source, R.id.activity_workdetail_tipTop, "field 'tipTop'", TextView.class);
    target.tipBottom = Utils.findRequiredViewAsType(source, R.id.activity_workdetail_tipBottom, "field 'tipBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetailActivity target = this.target;
    // A second `unbind` on the same binding throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tipTop = null;
    target.tipBottom = null;
  }
}
