/*
 * Connects ManageActivity's annotated view fields and its click handler to the views under a root,
 * and later releases them. The constructor looks up eleven field views by id and then finds ten
 * clickable views. It keeps each clickable view in its own field so unbind can reach it, and gives
 * each a DebouncingOnClickListener that forwards to target.onClick. unbind clears target first,
 * then nulls the activity's fields and removes every listener.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.RoundRectLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  public ManageActivity target;

  /**
   * Holds the icon row view so unbind can detach its listener; each following view field does the
   * same for one other clickable view.
   */
  public View view7f0901aa;

  public View view7f0901b6;

  public View view7f0901b8;

  public View view7f0901b3;

  public View view7f0901ae;

  public View view7f0901bb;

  public View view7f0901a5;

  public View view7f091032;

  public View view7f091034;

  public View view7f0901b0;

  @UiThread
  public ManageActivity_ViewBinding(ManageActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the layout the
    // activity has already inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageActivity_ViewBinding(final ManageActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of another type throws at bind time instead of
    // leaving the field null, and the quoted text names the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.activity_manage_icon, "field 'icon'", ImageView.class);
    target.iconTextRel = Utils.findRequiredViewAsType(source, R.id.activity_manage_iconTextRel, "field 'iconTextRel'", RoundRectLayout.class);
    target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.activity_manage_iconTextTop, "field 'iconTextTop'", TextView.class);
    target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.activity_manage_iconTextBottom, "field 'iconTextBottom'", TextView.class);
    target.teamNameText = Utils.findRequiredViewAsType(source, R.id.activity_manage_teamNameText, "field 'teamNameText'", TextView.class);
    target.teamNumText = Utils.findRequiredViewAsType(source, R.id.activity_manage_teamNumText, "field 'teamNumText'", TextView.class);
    target.teamManageImg = Utils.findRequiredViewAsType(source, R.id.activity_manage_teamManageImg, "field 'teamManageImg'", ImageView.class);
    target.teamManageText = Utils.findRequiredViewAsType(source, R.id.activity_manage_teamManageText, "field 'teamManageText'", TextView.class);
    target.teamSyncSettingsText = Utils.findRequiredViewAsType(source, R.id.activity_manage_SyncSettingsText, "field 'teamSyncSettingsText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'title'", TextView.class);
    target.newsNotifyImg = Utils.findRequiredViewAsType(source, R.id.activity_manage_newsNotifyImg, "field 'newsNotifyImg'", ImageView.class);
    // Click targets are looked up as required views too, even though the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.activity_manage_iconRel, "method 'onClick'");
    view7f0901aa = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manage_teamNameRel, "method 'onClick'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manage_teamNumCopyText, "method 'onClick'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manage_teamManageRel, "method 'onClick'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manage_logoutBtn, "method 'onClick'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manage_teamQRCodeRel, "method 'onClick'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manage_PhotoSyncSettings, "method 'onClick'");
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'onClick'");
    view7f091032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title2_rightText, "method 'onClick'");
    view7f091034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manage_newsNotifyRel, "method 'onClick'");
    view7f0901b0 = view;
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
    ManageActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that touches these fields gets null.
    target.icon = null;
    target.iconTextRel = null;
    target.iconTextTop = null;
    target.iconTextBottom = null;
    target.teamNameText = null;
    target.teamNumText = null;
    target.teamManageImg = null;
    target.teamManageText = null;
    target.teamSyncSettingsText = null;
    target.title = null;
    target.newsNotifyImg = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back at the activity.
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f091032.setOnClickListener(null);
    view7f091032 = null;
    view7f091034.setOnClickListener(null);
    view7f091034 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
  }
}
