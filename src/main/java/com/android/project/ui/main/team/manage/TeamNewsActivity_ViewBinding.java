/*
 * Binds TeamNewsActivity's seven view fields to views in the title bar and message list, and
 * routes clicks on the close image, the right title text and the unfold label to the activity's
 * onClick. Those three views are also held in view7f… fields so unbind can detach their listeners
 * after nulling the activity's fields. unbind throws if called a second time.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamNewsActivity_ViewBinding implements Unbinder {
  public TeamNewsActivity target;

  public View view7f091032;

  public View view7f091034;

  public View view7f0902f1;

  /**
   * With no root given, the activity's decor view is searched, so the content view must already be
   * set.
   */
  @UiThread
  public TeamNewsActivity_ViewBinding(TeamNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with the quoted field description if the id is missing or the view
   * has the wrong type. A layout change that drops one of these ids therefore fails at bind time.
   */
  @UiThread
  public TeamNewsActivity_ViewBinding(final TeamNewsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.view_title2_closeImg, "field 'imgClose'", ImageView.class);
    view7f091032 = view;
    // All three listeners call the same target.onClick, which switches on the view id. The
    // debouncing base ignores a click that comes before the previous click's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'txtRightTitle' and method 'onClick'");
    target.txtRightTitle = Utils.castView(view, R.id.view_title2_rightText, "field 'txtRightTitle'", TextView.class);
    view7f091034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.activity_teamNews_recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_teamNews_txtUnfold, "field 'txtUnfold' and method 'onClick'");
    target.txtUnfold = Utils.castView(view, R.id.activity_teamNews_txtUnfold, "field 'txtUnfold'", TextView.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_teamNews_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.activity_teamNews_empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamNewsActivity target = this.target;
    // this.target is cleared before the fields, so a repeated call fails on the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.txtTitle = null;
    target.txtRightTitle = null;
    target.recycler = null;
    target.txtUnfold = null;
    target.swipeRefresh = null;
    target.empty = null;

    // Removing each listener also drops its captured reference to the activity.
    view7f091032.setOnClickListener(null);
    view7f091032 = null;
    view7f091034.setOnClickListener(null);
    view7f091034 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
  }
}
