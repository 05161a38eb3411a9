/*
 * Connects DayWorkFragment to its layout. The constructor finds each required view by id and puts
 * it in the fragment's fields. It then sends clicks on four views (the date row, the two count
 * areas and the list header) to the fragment's onClick. unbind nulls the fragment's view fields
 * and detaches those listeners. This is why the fragment's network callbacks check each view for
 * null.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DayWorkFragment_ViewBinding implements Unbinder {
  public DayWorkFragment target;

  /**
   * These fields keep the four clickable views so that unbind can detach their listeners. They are
   * not otherwise read.
   */
  public View view7f0905d0;

  public View view7f0905c8;

  public View view7f0905ca;

  public View view7f0905ce;

  @UiThread
  public DayWorkFragment_ViewBinding(final DayWorkFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. A layout mismatch
    // therefore fails during binding, not on first use.
    target.timeText = Utils.findRequiredViewAsType(source, R.id.fragment_daywork_timeText, "field 'timeText'", TextView.class);
    target.dakaNumText = Utils.findRequiredViewAsType(source, R.id.fragment_daywork_dakaNumText, "field 'dakaNumText'", TextView.class);
    target.nodakaNumText = Utils.findRequiredViewAsType(source, R.id.fragment_daywork_nodakaNumText, "field 'nodakaNumText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_daywork_recycle, "field 'recyclerView'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_daywork_progressRel, "field 'progressRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_daywork_timeRel, "method 'onClick'");
    view7f0905d0 = view;
    // Debouncing keeps a rapid double tap from opening the calendar or a tips panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_daywork_dakaNumLinear, "method 'onClick'");
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_daywork_nodakaNumLinear, "method 'onClick'");
    view7f0905ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_daywork_recycleTilteLinear, "method 'onClick'");
    view7f0905ce = view;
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
    DayWorkFragment target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any late request callback in the fragment returns before
    // touching the views.
    target.timeText = null;
    target.dakaNumText = null;
    target.nodakaNumText = null;
    target.recyclerView = null;
    target.progressRel = null;

    // Removing the listeners stops taps on the kept views from reaching the fragment after the
    // bindings are cleared.
    view7f0905d0.setOnClickListener(null);
    view7f0905d0 = null;
    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
    view7f0905ca.setOnClickListener(null);
    view7f0905ca = null;
    view7f0905ce.setOnClickListener(null);
    view7f0905ce = null;
  }
}
