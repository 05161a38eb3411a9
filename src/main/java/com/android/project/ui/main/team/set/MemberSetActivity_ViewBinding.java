/*
 * Assigns the activity's list field from its layout when constructed and clears it in unbind; a
 * second unbind throws because target is already null.
 */
package com.android.project.ui.main.team.set;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class MemberSetActivity_ViewBinding implements Unbinder {
  public MemberSetActivity target;

  @UiThread
  public MemberSetActivity_ViewBinding(MemberSetActivity target) {
    // Searches from the activity window's decor view, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSetActivity_ViewBinding(MemberSetActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_memberset_recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
