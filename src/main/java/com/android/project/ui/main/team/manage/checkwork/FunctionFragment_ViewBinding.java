/*
 * Puts FunctionFragment's tile RecyclerView into the fragment's recyclerView field and clears it
 * again. Construction looks the view up under source, where it must exist; unbind nulls the field
 * and can run only once, throwing if called again.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

/**
 * Binds the tile list of FunctionFragment.
 */
public class FunctionFragment_ViewBinding implements Unbinder {
  public FunctionFragment target;

  @UiThread
  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_function_recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
