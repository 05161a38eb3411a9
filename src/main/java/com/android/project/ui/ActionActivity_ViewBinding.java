/*
 * Connects ActionActivity's layout views to its public fields and routes clicks on its four
 * buttons to its onClick. It keeps the button references so unbind can detach their listeners. The
 * one-argument constructor searches from the window's decor view. unbind clears every reference
 * and throws if it is called again.
 */
package com.android.project.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.PermissionView;

public class ActionActivity_ViewBinding implements Unbinder {
  public ActionActivity target;

  public View action1JumpBtnView;
  public View action0JumpBtnView;
  public View privacySureBtnView;
  public View privacyCancelBtnView;

  @UiThread
  public ActionActivity_ViewBinding(ActionActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionActivity_ViewBinding(final ActionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type; the description string names the field in
    // that error.
    target.action0Rel = Utils.findRequiredViewAsType(source, R.id.activity_action_action0Rel, "field 'action0Rel'", RelativeLayout.class);
    target.action1Rel = Utils.findRequiredViewAsType(source, R.id.activity_action_action1Rel, "field 'action1Rel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_action_action1JumpBtn, "field 'action1JumpBtn' and method 'onClick'");
    target.action1JumpBtn = view;
    action1JumpBtnView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, which avoids
    // starting the same screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.privacyRel = Utils.findRequiredViewAsType(source, R.id.activity_action_privacy, "field 'privacyRel'", RelativeLayout.class);
    target.privacyText = Utils.findRequiredViewAsType(source, R.id.view_privacy_text, "field 'privacyText'", TextView.class);
    target.permissionView = Utils.findRequiredViewAsType(source, R.id.activity_action_permissionView, "field 'permissionView'", PermissionView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.activity_action_progressBar, "field 'progressBar'");
    target.adFrame = Utils.findRequiredViewAsType(source, R.id.activity_action_adFrame, "field 'adFrame'", FrameLayout.class);
    // This button is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.activity_action_action0JumpBtn, "method 'onClick'");
    action0JumpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_privacy_sureBtn, "method 'onClick'");
    privacySureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_privacy_cancleBtn, "method 'onClick'");
    privacyCancelBtnView = view;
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
    ActionActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action0Rel = null;
    target.action1Rel = null;
    target.action1JumpBtn = null;
    target.privacyRel = null;
    target.privacyText = null;
    target.permissionView = null;
    target.progressBar = null;
    // Nulling these releases the activity's view references after unbinding.
    target.adFrame = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    action1JumpBtnView.setOnClickListener(null);
    action1JumpBtnView = null;
    action0JumpBtnView.setOnClickListener(null);
    action0JumpBtnView = null;
    privacySureBtnView.setOnClickListener(null);
    privacySureBtnView = null;
    privacyCancelBtnView.setOnClickListener(null);
    privacyCancelBtnView = null;
  }
}
