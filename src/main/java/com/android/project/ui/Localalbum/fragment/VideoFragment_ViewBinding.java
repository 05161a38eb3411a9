/*
 * Binds VideoFragment's recycler view and empty view from the inflated layout. The constructor
 * looks both up by id and fails if either is missing, or if the recycler is not a MyRecyclerView.
 * unbind nulls both fields and the target, and a second unbind throws IllegalStateException.
 */
package com.android.project.ui.Localalbum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.recycler.MyRecyclerView;
import butterknife.internal.Utils;

public class VideoFragment_ViewBinding implements Unbinder {
  public VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_localpicture_MyRecyclerView, "field 'myRecyclerView'", MyRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.fragment_localpicture_empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.emptyView = null;
  }
}
