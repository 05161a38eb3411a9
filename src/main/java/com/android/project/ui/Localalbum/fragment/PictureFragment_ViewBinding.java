/*
 * Looks up PictureFragment's recycler and empty view by id in the inflated layout, and sets them
 * to null again on unbind. A missing id makes the Utils lookup fail at bind time.
 */
package com.android.project.ui.Localalbum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.recycler.MyRecyclerView;
import butterknife.internal.Utils;

public class PictureFragment_ViewBinding implements Unbinder {
  public PictureFragment target;

  @UiThread
  public PictureFragment_ViewBinding(PictureFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_localpicture_MyRecyclerView, "field 'myRecyclerView'", MyRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.fragment_localpicture_empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.emptyView = null;
  }
}
