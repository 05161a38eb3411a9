/*
 * Binds TeamDailyActivity's five view fields from its layout and sends taps on the edit and share
 * buttons to the activity's onClick(View). The constructor searches under the given source view.
 * unbind clears the fields, detaches both listeners, and may be called only once.
 */
package com.android.project.ui.main.team.manage.detail.teamdaily;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamDailyActivity_ViewBinding implements Unbinder {
  public TeamDailyActivity target;

  public View view7f0902fe;

  public View view7f090303;

  @UiThread
  public TeamDailyActivity_ViewBinding(TeamDailyActivity target) {
    // Searches the whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDailyActivity_ViewBinding(final TeamDailyActivity target, View source) {
    this.target = target;

    target.teamDailyHead = Utils.findRequiredViewAsType(source, R.id.activity_teamdail_teamDailyHead, "field 'teamDailyHead'", TeamDailyHead.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_teamdail_recycle, "field 'recyclerView'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_teamdail_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.editFrame = Utils.findRequiredViewAsType(source, R.id.activity_teamdail_editFrame, "field 'editFrame'", FrameLayout.class);
    target.invitationImg = Utils.findRequiredViewAsType(source, R.id.activity_teamdail_invitationImg, "field 'invitationImg'", ImageView.class);
    // The edit and share buttons have no field on the activity. They are kept here only so unbind
    // can remove their listeners.
    View view = Utils.findRequiredView(source, R.id.activity_teamdail_editBtn, "method 'onClick'");
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teamdail_shareBtn, "method 'onClick'");
    view7f090303 = view;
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
    TeamDailyActivity target = this.target;
    // Throws on a second unbind, since target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamDailyHead = null;
    target.recyclerView = null;
    target.progressRel = null;
    target.editFrame = null;
    target.invitationImg = null;

    // Removing the listeners drops their reference to the activity, which the anonymous classes
    // captured.
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
  }
}
