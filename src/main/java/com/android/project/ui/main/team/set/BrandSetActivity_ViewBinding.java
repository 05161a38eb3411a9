/*
 * Connects BrandSetActivity's link button to its onClick. The constructor finds the button in the
 * window's decor view or in a given root and attaches a debouncing click listener. unbind detaches
 * the listener and drops both references, and it throws if called a second time.
 */
package com.android.project.ui.main.team.set;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrandSetActivity_ViewBinding implements Unbinder {
  public BrandSetActivity target;

  public View linkBtnView;

  @UiThread
  public BrandSetActivity_ViewBinding(BrandSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandSetActivity_ViewBinding(final BrandSetActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the layout has no view with this id; the text names the method
    // the view is bound for.
    linkBtnView = Utils.findRequiredView(source, R.id.activity_brandset_linkBtn, "method 'onClick'");
    linkBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    linkBtnView.setOnClickListener(null);
    linkBtnView = null;
  }
}
