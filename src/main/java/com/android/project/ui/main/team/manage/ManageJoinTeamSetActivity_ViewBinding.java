/*
 * Binds ManageJoinTeamSetActivity's three view fields and routes taps on its two option rows to
 * its OnClick method. It keeps both row views so unbind can detach their DebouncingOnClickListener
 * instances, and unbind throws IllegalStateException if called twice.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManageJoinTeamSetActivity_ViewBinding implements Unbinder {
  public ManageJoinTeamSetActivity target;

  public View view7f0901ce;

  public View view7f0901d0;

  @UiThread
  public ManageJoinTeamSetActivity_ViewBinding(ManageJoinTeamSetActivity target) {
    // The decor view is the root, so all ids must be in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageJoinTeamSetActivity_ViewBinding(final ManageJoinTeamSetActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or the view has another type.
    target.anyoneImg = Utils.findRequiredViewAsType(source, R.id.activity_manageteam_JoinTeamSet_anyoneImg, "field 'anyoneImg'", ImageView.class);
    target.auditImg = Utils.findRequiredViewAsType(source, R.id.activity_manageteam_JoinTeamSet_auditImg, "field 'auditImg'", ImageView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.manage_join_team_set_progressRel, "field 'progressRel'", RelativeLayout.class);
    // Both rows forward to the same OnClick, which picks the option by view id; debouncing stops a
    // quick double tap from sending two requests.
    view = Utils.findRequiredView(source, R.id.activity_manageteam_JoinTeamSet_anyoneRel, "method 'OnClick'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manageteam_JoinTeamSet_auditRel, "method 'OnClick'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageJoinTeamSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.anyoneImg = null;
    target.auditImg = null;
    target.progressRel = null;

    // Listeners are detached before the references are dropped, so the rows stop calling into the
    // activity.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
