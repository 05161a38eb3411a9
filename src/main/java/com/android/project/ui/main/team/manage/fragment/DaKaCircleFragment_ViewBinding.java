/*
 * Connects the four views of the clock-in feed layout to DaKaCircleFragment's fields from the
 * given root view, and clears them on unbind. Each lookup throws at bind time if its id is missing
 * or has the wrong class.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaKaCircleFragment_ViewBinding implements Unbinder {
  public DaKaCircleFragment target;

  @UiThread
  public DaKaCircleFragment_ViewBinding(DaKaCircleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_dakacircle_recycleView, "field 'recyclerView'", RecyclerView.class);
    // networkError is looked up as a plain View with no class check, which matches its View-typed
    // field.
    target.networkError = Utils.findRequiredView(source, R.id.fragment_dakacircle_networkError, "field 'networkError'");
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_dakacircle_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_dakacircle_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaKaCircleFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's error callback and delayed scroll see null, which is why
    // they test for it.
    target.recyclerView = null;
    target.networkError = null;
    target.progressRel = null;
    target.swipeRefresh = null;
  }
}
