/*
 * Connects MemberFragment's list, tip panel and spinner by id from the given root view, and nulls
 * them on unbind. Each lookup throws at bind time if its id is missing or has another class.
 */
package com.android.project.ui.main.team.manage.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class MemberFragment_ViewBinding implements Unbinder {
  public MemberFragment target;

  @UiThread
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_member_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.tipsRel = Utils.findRequiredViewAsType(source, R.id.fragment_member_tipsRel, "field 'tipsRel'", RelativeLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_member_progressRel, "field 'progressRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tipsRel = null;
    // A null progressRel is what MemberFragment checks to tell that its views are gone.
    target.progressRel = null;
  }
}
