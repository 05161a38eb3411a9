/*
 * Butter Knife binding that puts the required RecyclerView into WMBicycleFragment's bicycleRecycle
 * field and clears it on unbind; calling unbind a second time throws IllegalStateException.
 */
package com.android.project.ui.main.watermark;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class WMBicycleFragment_ViewBinding implements Unbinder {
  public WMBicycleFragment target;

  @UiThread
  public WMBicycleFragment_ViewBinding(WMBicycleFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView, so the layout
    // and the field must stay in step.
    target.bicycleRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_bicycleitem_recycle, "field 'bicycleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WMBicycleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bicycleRecycle = null;
  }
}
