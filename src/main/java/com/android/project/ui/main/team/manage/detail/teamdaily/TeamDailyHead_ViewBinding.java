/*
 * Connects the views of a team daily header layout to the public view fields of a TeamDailyHead,
 * and later clears them. The constructor looks up each required view by id under the source view,
 * checks it against the expected widget class and stores it on the target. unbind releases every
 * reference, and it can run only once per binding.
 */
package com.android.project.ui.main.team.manage.detail.teamdaily;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class TeamDailyHead_ViewBinding implements Unbinder {
  public TeamDailyHead target;

  @UiThread
  public TeamDailyHead_ViewBinding(TeamDailyHead target) {
    // The target is passed as both owner and root, which compiles only because TeamDailyHead is
    // itself a View, so ids are searched in its own hierarchy.
    this(target, target);
  }

  @UiThread
  public TeamDailyHead_ViewBinding(TeamDailyHead target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time when an id is missing or has another widget
    // class, so a layout mismatch shows up here rather than as a later null field; the quoted
    // field name is used in that error message.
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.teamdatil_head_rootRel, "field 'rootRel'", RelativeLayout.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.teamdatil_head_companyText, "field 'companyText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.teamdatil_head_titleText, "field 'titleText'", TextView.class);
    target.title2Text = Utils.findRequiredViewAsType(source, R.id.teamdatil_head_title2Text, "field 'title2Text'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.teamdatil_head_timeText, "field 'timeText'", TextView.class);
    target.reportText = Utils.findRequiredViewAsType(source, R.id.teamdatil_head_reportText, "field 'reportText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.teamdatil_head_logoImg, "field 'logoImg'", ImageView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.teamdatil_head_remarkTxt, "field 'remarkTxt'", TextView.class);
    target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.teamdatil_head_weatherText, "field 'weatherTxt'", TextView.class);
    // The field name and the id differ here, so a rename must change the field, this line and the
    // message string together.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.teamdatil_head_rel, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDailyHead target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the target release its views, so any code in TeamDailyHead that runs
    // after unbind sees null widgets.
    target.rootRel = null;
    target.companyText = null;
    target.titleText = null;
    target.title2Text = null;
    target.timeText = null;
    target.reportText = null;
    target.logoImg = null;
    target.remarkTxt = null;
    target.weatherTxt = null;
    target.contentLayout = null;
  }
}
