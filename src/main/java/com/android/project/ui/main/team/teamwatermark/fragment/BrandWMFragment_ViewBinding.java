/*
 * Connects BrandWMFragment to its inflated layout. It looks up the recycler view, progress layout
 * and refresh layout by id with a type check, stores them in the fragment's fields, and routes
 * banner clicks through a debouncing listener to the fragment's onClick. unbind reverses every
 * step.
 */
package com.android.project.ui.main.team.teamwatermark.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandWMFragment_ViewBinding implements Unbinder {
  public BrandWMFragment target;

  /**
   * Holds the banner view so unbind can detach its click listener after the fragment's fields are
   * cleared.
   */
  public View view7f0904ee;

  @UiThread
  public BrandWMFragment_ViewBinding(final BrandWMFragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.fragment_brandwm_recycleView, "field 'recycleView'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_brandwm_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_brand_smartLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_brandwm_bannerImg, "method 'onClick'");
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandWMFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.progressRel = null;
    target.smartRefreshLayout = null;

    // The listener captures the fragment, so removing it drops the banner's reference to the
    // fragment.
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
  }
}
