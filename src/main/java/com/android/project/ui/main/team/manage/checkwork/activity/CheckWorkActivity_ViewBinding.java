/*
 * Looks up the check-work screen's views in a root view, stores them in the fields of a
 * CheckWorkActivity, and gives six clickable views debouncing listeners that all call
 * target.onClick. Each click view is also kept in a view7f… field of this binding so that unbind
 * can later detach its listener. Utils.findRequiredView and findRequiredViewAsType throw if an id
 * is missing from the layout or the view has the wrong type, so the layout and the activity's
 * fields must match. The binding is meant to be used once: construct it, then call unbind a single
 * time, since a second call throws.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class CheckWorkActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is the marker that bindings were
   * already cleared.
   */
  public CheckWorkActivity target;

  /**
   * Like the other view7f… fields, this keeps a click view only so unbind can remove its listener;
   * none of them is read anywhere else.
   */
  public View view7f0900ae;

  public View view7f0900b3;

  public View view7f0900af;

  public View view7f0900b1;

  public View view7f090eed;

  public View view7f0904d6;

  @UiThread
  public CheckWorkActivity_ViewBinding(CheckWorkActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckWorkActivity_ViewBinding(final CheckWorkActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_checkwork_frame, "field 'container'", FrameLayout.class);
    target.dayworkTipsRel = Utils.findRequiredView(source, R.id.activity_checkwork_dayworkTipsRel, "field 'dayworkTipsRel'");
    target.workTimeLinear = Utils.findRequiredView(source, R.id.activity_checkwork_workTimeLinear, "field 'workTimeLinear'");
    target.todayDaKaLinear = Utils.findRequiredView(source, R.id.activity_checkwork_todayDaKaLinear, "field 'todayDaKaLinear'");
    target.todayNoDaKaLinear = Utils.findRequiredView(source, R.id.activity_checkwork_todayNoDaKaLinear, "field 'todayNoDaKaLinear'");
    // timeRel is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.activity_checkwork_timeRel, "field 'timeRel' and method 'onClick'");
    target.timeRel = Utils.castView(view, R.id.activity_checkwork_timeRel, "field 'timeRel'", RelativeLayout.class);
    view7f0900ae = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap gives one onClick
    // call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener in this constructor calls the same target.onClick, so the activity must
        // tell the clicks apart by the view's id.
        target.onClick(view);
      }
    });
    // The calendar widgets come from the com.haibin calendarview library and are bound by exact
    // type, so a layout that uses another class for these ids fails here.
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.activity_checkwork_calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.activity_checkwork_calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    target.dayArrowIcon = Utils.findRequiredView(source, R.id.tv_month_dayArrowIcon, "field 'dayArrowIcon'");
    // This button is bound only for its click, with no activity field, so its sole reference is
    // view7f0900b3.
    view = Utils.findRequiredView(source, R.id.activity_checkwork_workTimeBtn, "method 'onClick'");
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_checkwork_todayDaKaBtn, "method 'onClick'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_checkwork_todayNoDaKaBtn, "method 'onClick'");
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This view is only a click target; the text views and the arrow icon bound above are fields
    // with no listener.
    view = Utils.findRequiredView(source, R.id.tv_month_dayRel, "method 'onClick'");
    view7f090eed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_current, "method 'onClick'");
    view7f0904d6 = view;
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
    CheckWorkActivity target = this.target;
    // A second unbind throws instead of failing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference first, so a failure later in this method still leaves the
    // binding marked as unbound.
    this.target = null;

    // Nulling the activity's view fields lets the views be freed even if the activity object is
    // still held somewhere.
    target.container = null;
    target.dayworkTipsRel = null;
    target.workTimeLinear = null;
    target.todayDaKaLinear = null;
    target.todayNoDaKaLinear = null;
    target.timeRel = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.mTextCurrentDay = null;
    target.dayArrowIcon = null;

    // Each listener is an anonymous class that holds target, so removing it stops a view that
    // outlives the activity from keeping the activity alive.
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f090eed.setOnClickListener(null);
    view7f090eed = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
  }
}
