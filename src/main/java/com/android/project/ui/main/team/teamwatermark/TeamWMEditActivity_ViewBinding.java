/*
 * Binds the watermark edit screen's views to the activity's public fields and sends clicks on five
 * views to the activity's single onClick method. It looks up each required id under a root view,
 * which is the window's decor view when the one-argument constructor is used. It keeps the
 * clickable views in its own fields so that unbind can detach their listeners later. unbind
 * reverses the whole setup and may run only once.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.BrandHeadView;
import com.android.project.view.BuildContentView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target only while bound; a null target marks the binding as already released.
 */
public class TeamWMEditActivity_ViewBinding implements Unbinder {
  public TeamWMEditActivity target;

  /**
   * These references exist only so unbind can remove the listeners; nameRel, editRel and saveBtn
   * have no field on the activity, so this class is the only holder of those three views.
   */
  public View deleteBtnView;
  public View selectAddressSwitchView;
  public View nameRelView;
  public View editRelView;
  public View saveBtnView;

  @UiThread
  public TeamWMEditActivity_ViewBinding(TeamWMEditActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be inflated,
    // because every required lookup below throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamWMEditActivity_ViewBinding(final TeamWMEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_nameText, "field 'nameText'", TextView.class);
    target.buildContentView = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_buildContentView, "field 'buildContentView'", BuildContentView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.fragment_teamwmedit_frame, "field 'frame'", FrameLayout.class);
    target.locationContainer = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_locationContainer, "field 'locationContainer'", FrameLayout.class);
    target.buildEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_buildEditContainer, "field 'buildEditContainer'", FrameLayout.class);
    target.commonEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_commonEditContainer, "field 'commonEditContainer'", FrameLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_progressRel, "field 'progressRel'", RelativeLayout.class);
      // deleteBtn is both a field and a click source, so it is found once as a plain View, cast
      // for the field, and kept for the listener.
      View deleteBtn = Utils.findRequiredView(source, R.id.activity_teamwmedit_deleteBtn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(deleteBtn, R.id.activity_teamwmedit_deleteBtn, "field 'deleteBtn'", Button.class);
    deleteBtnView = deleteBtn;
    // The debouncing listener filters rapid repeat taps, so a double tap on delete does not call
    // onClick twice.
    deleteBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same target.onClick, so the activity must tell the five
        // sources apart by view id.
        target.onClick(p0);
      }
    });
    target.createPeopleText = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_createPeopleText, "field 'createPeopleText'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_editText, "field 'editText'", TextView.class);
    target.brandHeadView = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_brandHeadView, "field 'brandHeadView'", BrandHeadView.class);
    target.selectAddressRel = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_selectAddressRel, "field 'selectAddressRel'", RelativeLayout.class);
      View selectAddressSwitch = Utils.findRequiredView(source, R.id.activity_teamwmedit_selectAddressSwitch, "field 'selectAddressSwitch' and method 'onClick'");
    target.selectAddressSwitch = Utils.castView(selectAddressSwitch, R.id.activity_teamwmedit_selectAddressSwitch, "field 'selectAddressSwitch'", ImageView.class);
    selectAddressSwitchView = selectAddressSwitch;
    selectAddressSwitch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectAddressContent = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_selectAddressContent, "field 'selectAddressContent'", TextView.class);
      // These three views get only a click listener and no field, so one local variable is reused
      // for all of them.
      View view;
      view = Utils.findRequiredView(source, R.id.activity_teamwmedit_nameRel, "method 'onClick'");
    nameRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.activity_teamwmedit_editRel, "method 'onClick'");
    editRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.activity_teamwmedit_saveBtn, "method 'onClick'");
    saveBtnView = view;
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
    TeamWMEditActivity target = this.target;
    // A second unbind call fails here instead of running the view.setOnClickListener(null) calls
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding views after its layout is gone.
    target.nameText = null;
    target.buildContentView = null;
    target.frame = null;
    target.locationContainer = null;
    target.buildEditContainer = null;
    target.commonEditContainer = null;
    target.progressRel = null;
    target.deleteBtn = null;
    target.createPeopleText = null;
    target.editText = null;
    target.brandHeadView = null;
    target.selectAddressRel = null;
    target.selectAddressSwitch = null;
    target.selectAddressContent = null;

    // Each anonymous listener captured target, so the listeners are removed to break the link from
    // the views back to the activity.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    selectAddressSwitchView.setOnClickListener(null);
    selectAddressSwitchView = null;
    nameRelView.setOnClickListener(null);
    nameRelView = null;
    editRelView.setOnClickListener(null);
    editRelView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
