/*
 * Binds TemplateWMFragment's two recycler view fields, the title list and the template list, to
 * their layout views by id with type checks. unbind clears both fields and the stored target.
 */
package com.android.project.ui.main.team.teamwatermark.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class TemplateWMFragment_ViewBinding implements Unbinder {
  public TemplateWMFragment target;

  @UiThread
  public TemplateWMFragment_ViewBinding(TemplateWMFragment target, View source) {
    this.target = target;

    target.titleRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_wmtemplate_titleRecycleView, "field 'titleRecycleView'", RecyclerView.class);
    target.mouldRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_wmtemplate_mouldRecycleView, "field 'mouldRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateWMFragment target = this.target;
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecycleView = null;
    target.mouldRecycleView = null;
  }
}
