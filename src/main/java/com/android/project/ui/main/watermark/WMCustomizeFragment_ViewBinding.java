/*
 * Butter Knife binding that fills WMCustomizeFragment's RecyclerView and routes taps on the
 * feedback row to the fragment's onClick. unbind nulls the field, detaches the click listener and
 * drops the stored row, and calling it a second time throws IllegalStateException.
 */
package com.android.project.ui.main.watermark;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WMCustomizeFragment_ViewBinding implements Unbinder {
  public WMCustomizeFragment target;

  /**
   * Kept on the binding so unbind can remove the listener it installed, since the fragment holds
   * no field for this row.
   */
  public View feedbackLinear;

  @UiThread
  public WMCustomizeFragment_ViewBinding(final WMCustomizeFragment target, View source) {
    this.target = target;

    target.customizeWMRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_item_customizeWMRecycle, "field 'customizeWMRecycle'", RecyclerView.class);
    View view;
    // The message names the handler method rather than a field, because this view is bound only
    // for its click.
    feedbackLinear = view = Utils.findRequiredView(source, R.id.fragment_watermark_item_feedbackLinear, "method 'onClick'");
    // Butter Knife's debouncing listener drops rapid repeat taps, so a quick double tap opens
    // BrandSetActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WMCustomizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customizeWMRecycle = null;

    // Detaching the listener stops taps after unbind from calling onClick on a fragment whose
    // views are gone.
    feedbackLinear.setOnClickListener(null);
    feedbackLinear = null;
  }
}
