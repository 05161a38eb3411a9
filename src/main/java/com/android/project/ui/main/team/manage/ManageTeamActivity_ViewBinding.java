/*
 * Wires ManageTeamActivity's annotated fields and its click handler to the views of its layout,
 * and releases them again. The constructor looks up each required view by id under the source view
 * and assigns the four annotated fields. It then attaches a debouncing listener to each of the six
 * clickable rows, and every listener forwards to target.onClick. transferRel is both a field and a
 * click source, so it is looked up once and then cast. The row references kept here exist so that
 * unbind can detach those listeners.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManageTeamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public ManageTeamActivity target;

  public View transferRelView;

  public View managerSetRelView;

  public View prictureRelView;

  public View addMemberRelView;

  public View joinTeamSetRelView;

  public View uploadSetRelView;

  @UiThread
  public ManageTeamActivity_ViewBinding(ManageTeamActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageTeamActivity_ViewBinding(final ManageTeamActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has another view type, and the message
    // names the field through the description string.
    target.prictureText = Utils.findRequiredViewAsType(source, R.id.activity_manageteam_prictureText, "field 'prictureText'", TextView.class);
    target.joinTeamSetText = Utils.findRequiredViewAsType(source, R.id.activity_manageteam_joinTeamSetText, "field 'joinTeamSetText'", TextView.class);
    target.uploadSetSetText = Utils.findRequiredViewAsType(source, R.id.activity_manageteam_uploadSetSetText, "field 'uploadSetSetText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_manageteam_transferRel, "field 'transferRel' and method 'onClick'");
    target.transferRel = Utils.castView(view, R.id.activity_manageteam_transferRel, "field 'transferRel'", RelativeLayout.class);
    transferRelView = view;
    // A debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining rows are bound only for clicks, so just their views are kept, for unbind.
    view = Utils.findRequiredView(source, R.id.activity_manageteam_managerSetRel, "method 'onClick'");
    managerSetRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manageteam_prictureRel, "method 'onClick'");
    prictureRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manageteam_addMemberRel, "method 'onClick'");
    addMemberRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manageteam_joinTeamSetRel, "method 'onClick'");
    joinTeamSetRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manageteam_uploadSetRel, "method 'onClick'");
    uploadSetRelView = view;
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
    ManageTeamActivity target = this.target;
    // Calling unbind a second time throws here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prictureText = null;
    target.joinTeamSetText = null;
    target.uploadSetSetText = null;
    target.transferRel = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
    transferRelView.setOnClickListener(null);
    transferRelView = null;
    managerSetRelView.setOnClickListener(null);
    managerSetRelView = null;
    prictureRelView.setOnClickListener(null);
    prictureRelView = null;
    addMemberRelView.setOnClickListener(null);
    addMemberRelView = null;
    joinTeamSetRelView.setOnClickListener(null);
    joinTeamSetRelView = null;
    uploadSetRelView.setOnClickListener(null);
    uploadSetRelView = null;
  }
}
