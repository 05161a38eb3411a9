/*
 * Binds the team manager screen's views to a TeamManagerActivity's fields and routes clicks from
 * sixteen views to the activity's single onClick method, using ButterKnife's lookup helpers. The
 * constructor finds each id under a root view, casts it to the field's type and stores it on the
 * activity. Each view that gets a click listener is also kept in one of this object's view7f…
 * fields. unbind reverses both steps: it nulls the activity's fields, then detaches each stored
 * listener. Construct this after the layout is set, and call unbind at most once, since a second
 * call throws.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.PingLunView;
import com.android.project.view.XViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class TeamManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  public TeamManagerActivity target;

  /**
   * Each view7f… field keeps one view that was given a click listener, so unbind can remove that
   * listener without looking the view up again. For the five views bound only for their click,
   * this is the only reference kept.
   */
  public View view7f091034;

  public View view7f091033;

  public View view7f09030e;

  public View view7f09030f;

  public View view7f090310;

  public View view7f090311;

  public View view7f090318;

  public View view7f0901c8;

  public View view7f0901c3;

  public View view7f0901c5;

  public View view7f090fce;

  public View view7f091032;

  public View view7f090eed;

  public View view7f0904d6;

  public View view7f0901c2;

  public View view7f090fcc;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole window. The window's content must already be set, or the required lookups fail.
   */
  @UiThread
  public TeamManagerActivity_ViewBinding(TeamManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the fields in order. Utils.findRequiredView throws IllegalStateException naming the
   * quoted description when an id is absent under source, and castView throws when the view is not
   * of the field's type. A layout missing any of these ids therefore fails here, not later inside
   * the activity.
   */
  @UiThread
  public TeamManagerActivity_ViewBinding(final TeamManagerActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'title'", TextView.class);
    // For views that have both a field and a click handler, the view is looked up once, cast into
    // the field, remembered in a view7f… field and given a listener. The same four steps repeat
    // below for each such view.
    view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.view_title2_rightText, "field 'rightText'", TextView.class);
    view7f091034 = view;
    // Every listener forwards to the same target.onClick, so the activity tells the views apart by
    // id. DebouncingOnClickListener ignores a click that arrives before the main thread has run
    // the reset queued by the previous click, across all these listeners, so a quick double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title2_rightMoreImg, "field 'rightMoreImg' and method 'onClick'");
    target.rightMoreImg = Utils.castView(view, R.id.view_title2_rightMoreImg, "field 'rightMoreImg'", ImageView.class);
    view7f091033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_viewpage, "field 'mXViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_teammanager_bottomText0, "field 'bottomText0' and method 'onClick'");
    target.bottomText0 = Utils.castView(view, R.id.activity_teammanager_bottomText0, "field 'bottomText0'", TextView.class);
    view7f09030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teammanager_bottomText1, "field 'bottomText1' and method 'onClick'");
    target.bottomText1 = Utils.castView(view, R.id.activity_teammanager_bottomText1, "field 'bottomText1'", TextView.class);
    view7f09030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teammanager_bottomText2, "field 'bottomText2' and method 'onClick'");
    target.bottomText2 = Utils.castView(view, R.id.activity_teammanager_bottomText2, "field 'bottomText2'", TextView.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teammanager_bottomText3, "field 'bottomText3' and method 'onClick'");
    target.bottomText3 = Utils.castView(view, R.id.activity_teammanager_bottomText3, "field 'bottomText3'", TextView.class);
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teammanager_timeRel, "field 'timeRel' and method 'onClick'");
    target.timeRel = Utils.castView(view, R.id.activity_teammanager_timeRel, "field 'timeRel'", RelativeLayout.class);
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The calendar views and date labels are bound without click handlers; clicks on the ids
    // tv_month_dayRel and fl_current are wired further down, without fields.
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    // dayArrowIcon is stored as a plain View, so no cast is made and any view type is accepted for
    // this id.
    target.dayArrowIcon = Utils.findRequiredView(source, R.id.tv_month_dayArrowIcon, "field 'dayArrowIcon'");
    view = Utils.findRequiredView(source, R.id.activity_manager_rl_bounced, "field 'mBounced' and method 'onClick'");
    target.mBounced = Utils.castView(view, R.id.activity_manager_rl_bounced, "field 'mBounced'", RelativeLayout.class);
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBouncedLinear = Utils.findRequiredViewAsType(source, R.id.activity_manager_ll_bounced, "field 'mBouncedLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_manager_inviteTeamBtn, "field 'mInviteTeam' and method 'onClick'");
    target.mInviteTeam = Utils.castView(view, R.id.activity_manager_inviteTeamBtn, "field 'mInviteTeam'", Button.class);
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manager_managementBtn, "field 'mManagement' and method 'onClick'");
    target.mManagement = Utils.castView(view, R.id.activity_manager_managementBtn, "field 'mManagement'", Button.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.plEditRel = Utils.findRequiredViewAsType(source, R.id.activity_manager_plEditRel, "field 'plEditRel'", RelativeLayout.class);
    target.plEditText = Utils.findRequiredViewAsType(source, R.id.view_pinglunedit_bottom_plEditText, "field 'plEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_pinglunedit_bottom_plSendBtn, "field 'plSendBtn' and method 'onClick'");
    target.plSendBtn = Utils.castView(view, R.id.view_pinglunedit_bottom_plSendBtn, "field 'plSendBtn'", TextView.class);
    view7f090fce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pinglunView = Utils.findRequiredViewAsType(source, R.id.activity_manager_pinglunView, "field 'pinglunView'", PingLunView.class);
    target.bottom2NotifyRedImg = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_bottom2_notifyRedImg, "field 'bottom2NotifyRedImg'", ImageView.class);
    // From here on, views are bound only for their click: no activity field receives them, and the
    // view7f… field is their only reference.
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'onClick'");
    view7f091032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_dayRel, "method 'onClick'");
    view7f090eed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_current, "method 'onClick'");
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manager_informationBtn, "method 'onClick'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pinglunedit_bottom_empty, "method 'onClick'");
    view7f090fcc = view;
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
    // Copying and then clearing this.target first means a second unbind hits the null check and
    // throws instead of clearing twice.
    TeamManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it holds no references to the views after
    // unbinding. Activity code that reads them afterward gets null.
    target.title = null;
    target.rightText = null;
    target.rightMoreImg = null;
    target.mXViewPager = null;
    target.bottomText0 = null;
    target.bottomText1 = null;
    target.bottomText2 = null;
    target.bottomText3 = null;
    target.timeRel = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.mTextCurrentDay = null;
    target.dayArrowIcon = null;
    target.mBounced = null;
    target.mBouncedLinear = null;
    target.mInviteTeam = null;
    target.mManagement = null;
    target.plEditRel = null;
    target.plEditText = null;
    target.plSendBtn = null;
    target.pinglunView = null;
    target.bottom2NotifyRedImg = null;

    // Each stored view has its listener removed, which also drops that anonymous listener's
    // captured reference to the activity. The view reference is then cleared.
    view7f091034.setOnClickListener(null);
    view7f091034 = null;
    view7f091033.setOnClickListener(null);
    view7f091033 = null;
    view7f09030e.setOnClickListener(null);
    view7f09030e = null;
    view7f09030f.setOnClickListener(null);
    view7f09030f = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f090fce.setOnClickListener(null);
    view7f090fce = null;
    view7f091032.setOnClickListener(null);
    view7f091032 = null;
    view7f090eed.setOnClickListener(null);
    view7f090eed = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f090fcc.setOnClickListener(null);
    view7f090fcc = null;
  }
}
