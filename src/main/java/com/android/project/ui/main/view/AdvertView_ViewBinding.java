/*
 * Wires AdvertView's two tappable children to its onClick method and removes that wiring in
 * unbind. The one-argument constructor searches the view itself; the two-argument one searches the
 * given source root.
 */
package com.android.project.ui.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdvertView_ViewBinding implements Unbinder {
  public AdvertView target;

  public View advertIngView;

  public View closeIngView;

  @UiThread
  public AdvertView_ViewBinding(AdvertView target) {
    this(target, target);
  }

  @UiThread
  public AdvertView_ViewBinding(final AdvertView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, so the layout must contain both
    // ids. DebouncingOnClickListener filters out rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.view_advert_advertIng, "method 'onClick'");
    advertIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_advert_closeIng, "method 'onClick'");
    closeIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null. Clearing the listeners drops the
    // views' references back to the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    advertIngView.setOnClickListener(null);
    advertIngView = null;
    closeIngView.setOnClickListener(null);
    closeIngView = null;
  }
}
