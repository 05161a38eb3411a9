/*
 * Binds InvitationFriendActivity's image field and its two click targets for the ButterKnife
 * library. Both click targets forward to the activity's onClick through debouncing listeners.
 * unbind clears the fields and the stored listeners once.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvitationFriendActivity_ViewBinding implements Unbinder {
  public InvitationFriendActivity target;

  public View view7f09012a;

  public View view7f09012e;

  /**
   * Uses the window's decor view as the root, so views are found anywhere in the activity's
   * hierarchy.
   */
  @UiThread
  public InvitationFriendActivity_ViewBinding(InvitationFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationFriendActivity_ViewBinding(final InvitationFriendActivity target, View source) {
    this.target = target;

    View view;
    // The image takes no clicks, so it is assigned but not kept for unbind.
    target.invitationImg = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_invitationImg, "field 'invitationImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_invitationfriend_scanRel, "field 'scanRel' and method 'onClick'");
    target.scanRel = Utils.castView(view, R.id.activity_invitationfriend_scanRel, "field 'scanRel'", RelativeLayout.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WeChat entry is bound only for onClick and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.activity_invitationfriend_weichatRel, "method 'onClick'");
    view7f09012e = view;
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
    InvitationFriendActivity target = this.target;
    // Guards against a second unbind, since target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitationImg = null;
    target.scanRel = null;

    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
  }
}
