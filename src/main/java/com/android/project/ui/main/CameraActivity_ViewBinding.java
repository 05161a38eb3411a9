/*
 * Connects CameraActivity's view fields and its onClick handler to the inflated layout, and undoes
 * that in unbind. The constructor looks up each id under the source view and assigns the
 * activity's fields. For each of the 23 clickable ids it keeps its own reference and attaches a
 * debouncing listener that passes the clicked view to target.onClick. unbind nulls the activity
 * fields, detaches every listener and drops the references, and it may succeed only once per
 * instance.
 */
package com.android.project.ui.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.PermissionView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which treats a null value as a repeated
   * call.
   */
  public CameraActivity target;

  /**
   * One field per clickable view, kept so unbind can detach its listener after the activity's own
   * field is cleared; the twenty fields after editTextView have no matching field on the activity.
   */
  public View setRelView;
  public View teamTextView;
  public View editTextView;
  public View cameraSwitchRelView;
  public View flashRelView;
  public View versionBtnView;
  public View createTeamBtnView;
  public View createTeamCloseImgView;
  public View recordButtonView;
  public View albumLinearView;
  public View watermarkLinearView;
  public View frameView;
  public View switchProjectBtnView;
  public View synchronizationRelView;
  public View locationBtnView;
  public View pictureTextView;
  public View videoTextView;
  public View luckdrawImgView;
  public View setCommonAddressEditLinearView;
  public View setCommonAddressRefreshLinearView;
  public View questionnaireView;
  public View coverRelView;
  public View syncCloudView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the first required lookup fails.
   */
  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in statement order; the first missing or mistyped one throws and leaves
   * the earlier fields and listeners already assigned.
   */
  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup so each view can be both stored and given a listener.
    View view;
    // ButterKnife puts this description into its error when the id is absent under source, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.item_camera_top_setRel, "field 'setRel' and method 'onClick'");
    // The activity field and setRelView hold the same view instance, so clicks and unbind act on
    // one object.
    target.setRel = view;
    setRelView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap reaches onClick once. The anonymous listener captures target,
    // keeping the activity reachable from the view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and CameraActivity.onClick switches on its id, so every listener
        // here forwards the same way.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_teamText, "field 'teamText' and method 'onClick'");
    target.teamText = view;
    teamTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_editText, "field 'editText' and method 'onClick'");
    target.editText = view;
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only receive fields; findRequiredViewAsType also casts, and fails if the view
    // under the id is not of the given class.
    target.camerabottomRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_bottomRel, "field 'camerabottomRel'", RelativeLayout.class);
    target.mSufaceViewRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_surfaceviewRel, "field 'mSufaceViewRel'", RelativeLayout.class);
    target.cameraContainRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_cameraContainRel, "field 'cameraContainRel'", RelativeLayout.class);
    target.wmshareLinear = Utils.findRequiredView(source, R.id.activity_main_wmshareLinear, "field 'wmshareLinear'");
    target.cameraLine = Utils.findRequiredView(source, R.id.fragment_camera_cameraLine, "field 'cameraLine'");
    // onClick calls show on this view, so it must be bound before any click can arrive.
    target.permissionView = Utils.findRequiredViewAsType(source, R.id.activity_camera_permissionView, "field 'permissionView'", PermissionView.class);
    // From here on each id is bound only to onClick, so this binding's field is the sole reference
    // to the view.
    view = Utils.findRequiredView(source, R.id.item_camera_top_cameraSwitchRel, "method 'onClick'");
    cameraSwitchRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_top_flashRel, "method 'onClick'");
    flashRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_versionBtn, "method 'onClick'");
    versionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_create_teamBtn, "method 'onClick'");
    createTeamBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_create_teamCloseImg, "method 'onClick'");
    createTeamCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_recordButton, "method 'onClick'");
    recordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_albumLinear, "method 'onClick'");
    albumLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_watermarkLinear, "method 'onClick'");
    watermarkLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding order does not affect routing: the frame view, listed last in the onClick
    // annotation, is wired here because onClick switches on ids rather than on order.
    view = Utils.findRequiredView(source, R.id.fragment_camera_frame, "method 'onClick'");
    frameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_switchProjectBtn, "method 'onClick'");
    switchProjectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_top_synchronizationRel, "method 'onClick'");
    synchronizationRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_locationBtn, "method 'onClick'");
    locationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_pictureText, "method 'onClick'");
    pictureTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_videoText, "method 'onClick'");
    videoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_luckdrawImg, "method 'onClick'");
    luckdrawImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_setCommonAddressEditLinear, "method 'onClick'");
    setCommonAddressEditLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_setCommonAddressRefreshLinear, "method 'onClick'");
    setCommonAddressRefreshLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_questionnaire, "method 'onClick'");
    questionnaireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_coverRel, "method 'onClick'");
    coverRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_syncCloud, "method 'onClick'");
    syncCloudView = view;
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
    // Reading into a local and nulling the field before other work means a second call hits the
    // null check and throws instead of clearing twice.
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, CameraActivity code that touches these fields, such as notifyRatio or
    // onClick, would throw NullPointerException.
    target.setRel = null;
    target.teamText = null;
    target.editText = null;
    target.camerabottomRel = null;
    target.mSufaceViewRel = null;
    target.cameraContainRel = null;
    target.wmshareLinear = null;
    target.cameraLine = null;
    target.permissionView = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // onClick on the released activity or hold it through the listener.
    setRelView.setOnClickListener(null);
    setRelView = null;
    teamTextView.setOnClickListener(null);
    teamTextView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    cameraSwitchRelView.setOnClickListener(null);
    cameraSwitchRelView = null;
    flashRelView.setOnClickListener(null);
    flashRelView = null;
    versionBtnView.setOnClickListener(null);
    versionBtnView = null;
    createTeamBtnView.setOnClickListener(null);
    createTeamBtnView = null;
    createTeamCloseImgView.setOnClickListener(null);
    createTeamCloseImgView = null;
    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
    albumLinearView.setOnClickListener(null);
    albumLinearView = null;
    watermarkLinearView.setOnClickListener(null);
    watermarkLinearView = null;
    frameView.setOnClickListener(null);
    frameView = null;
    switchProjectBtnView.setOnClickListener(null);
    switchProjectBtnView = null;
    synchronizationRelView.setOnClickListener(null);
    synchronizationRelView = null;
    locationBtnView.setOnClickListener(null);
    locationBtnView = null;
    pictureTextView.setOnClickListener(null);
    pictureTextView = null;
    videoTextView.setOnClickListener(null);
    videoTextView = null;
    luckdrawImgView.setOnClickListener(null);
    luckdrawImgView = null;
    setCommonAddressEditLinearView.setOnClickListener(null);
    setCommonAddressEditLinearView = null;
    setCommonAddressRefreshLinearView.setOnClickListener(null);
    setCommonAddressRefreshLinearView = null;
    questionnaireView.setOnClickListener(null);
    questionnaireView = null;
    coverRelView.setOnClickListener(null);
    coverRelView = null;
    // All 23 click views are released the same way; a new clickable id needs a field, a listener
    // in the constructor and a matching pair here, or its listener would stay attached after
    // unbind.
    syncCloudView.setOnClickListener(null);
    syncCloudView = null;
  }
}
