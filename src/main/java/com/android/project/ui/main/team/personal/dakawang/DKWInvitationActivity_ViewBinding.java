/*
 * Connects a DKWInvitationActivity to its layout. Five views are found and stored in the
 * activity's fields, and the two tab header containers get click listeners that forward to the
 * activity's OnClick. unbind clears those fields and listeners and may be called only once.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.XViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DKWInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value makes a second unbind throw.
   */
  public DKWInvitationActivity target;

  /**
   * Kept only so unbind can detach this header's listener. The activity holds no field for it.
   */
  public View alreadyInviteRelView;

  public View noInviteRelView;

  @UiThread
  public DKWInvitationActivity_ViewBinding(DKWInvitationActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DKWInvitationActivity_ViewBinding(final DKWInvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field.
    target.alreadyInviteText = Utils.findRequiredViewAsType(source, R.id.activity_dkwinvitation_alreadyInviteText, "field 'alreadyInviteText'", TextView.class);
    target.alreadyInviteImg = Utils.findRequiredViewAsType(source, R.id.activity_dkwinvitation_alreadyInviteImg, "field 'alreadyInviteImg'", ImageView.class);
    target.noInviteText = Utils.findRequiredViewAsType(source, R.id.activity_dkwinvitation_noInviteText, "field 'noInviteText'", TextView.class);
    target.noInviteImg = Utils.findRequiredViewAsType(source, R.id.activity_dkwinvitation_noInviteImg, "field 'noInviteImg'", ImageView.class);
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_dkwinvitation_viewpage, "field 'mXViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_dkwinvitation_alreadyInviteRel, "method 'OnClick'");
    alreadyInviteRelView = view;
    // Debounced, so a rapid repeat tap does not reach OnClick twice. The clicked view is passed
    // on, so OnClick can tell the two headers apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dkwinvitation_noInviteRel, "method 'OnClick'");
    noInviteRelView = view;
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
    DKWInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alreadyInviteText = null;
    target.alreadyInviteImg = null;
    target.noInviteText = null;
    target.noInviteImg = null;
    target.mXViewPager = null;

    // Each listener captures the activity, so detaching it releases the activity from the header
    // views.
    alreadyInviteRelView.setOnClickListener(null);
    alreadyInviteRelView = null;
    noInviteRelView.setOnClickListener(null);
    noInviteRelView = null;
  }
}
