/*
 * Wires TeamBigImgActivity's views and click handlers to its layout, then tears that wiring down
 * again. The constructor looks up each view by id under a root view, stores the typed ones in the
 * activity's fields, and sends clicks on five views to the activity's single onClick while keeping
 * its own reference to each of them. unbind must follow the constructor and may run only once; it
 * nulls the activity's fields and removes the listeners through those kept references.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamBigImgActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the binding has already been
   * released.
   */
  public TeamBigImgActivity target;

  public View viewPositionLinear;

  /**
   * Kept here because the activity has no field for this view, and unbind needs it to remove the
   * listener; the same holds for share, download and delete.
   */
  public View viewCloseImg;

  public View viewShareLinear;

  public View viewDownloadLinear;

  public View viewDeleteLinear;

  @UiThread
  public TeamBigImgActivity_ViewBinding(TeamBigImgActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamBigImgActivity_ViewBinding(final TeamBigImgActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent, and the quoted text names the field, so
    // a layout lacking a view fails here rather than later on a null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_viewpage, "field 'viewPager'", ViewPager.class);
    target.titleRel = Utils.findRequiredView(source, R.id.activity_teambigimg_titleRel, "field 'titleRel'");
    target.bottomRel = Utils.findRequiredView(source, R.id.activity_teambigimg_bottomRel, "field 'bottomRel'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_title, "field 'titleText'", TextView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_progressRel, "field 'progressRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_teambigimg_bottom_positionLinear, "field 'positionLinear' and method 'onClick'");
    target.positionLinear = view;
    viewPositionLinear = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap reaches onClick once; onClick tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teambigimg_closeImg, "method 'onClick'");
    viewCloseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teambigimg_bottom_shareLinear, "method 'onClick'");
    viewShareLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teambigimg_bottom_dowmoladLinear, "method 'onClick'");
    viewDownloadLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teambigimg_bottom_deleteLinear, "method 'onClick'");
    viewDeleteLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamBigImgActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titleRel = null;
    target.bottomRel = null;
    target.titleText = null;
    target.progressRel = null;
    target.positionLinear = null;

    // Clearing listeners keeps the views from holding the anonymous listeners, which capture
    // target.
    viewPositionLinear.setOnClickListener(null);
    viewPositionLinear = null;
    viewCloseImg.setOnClickListener(null);
    viewCloseImg = null;
    viewShareLinear.setOnClickListener(null);
    viewShareLinear = null;
    viewDownloadLinear.setOnClickListener(null);
    viewDownloadLinear = null;
    viewDeleteLinear.setOnClickListener(null);
    viewDeleteLinear = null;
  }
}
