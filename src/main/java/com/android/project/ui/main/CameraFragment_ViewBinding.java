/*
 * Finds CameraFragment's views under the root passed in as source and stores them in the
 * fragment's fields. It also sends each tap on eighteen views to the fragment's single onClick,
 * passing the tapped view. Each of those clickable views is kept in a field of this class as well,
 * so that unbind can take its listener off. Every lookup throws if its id is absent or the view
 * has a different type, so the layout must contain all of them. unbind sets back to null every
 * fragment field the constructor filled, and it can run only once.
 */
package com.android.project.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.FocusView;
import com.android.project.ui.main.view.MyFrameLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CameraFragment's views and click targets, in the shape ButterKnife generates. The caller
 * passes the inflated root view.
 */
public class CameraFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which uses this to detect a second call.
   */
  public CameraFragment target;

  /**
   * This and the seventeen fields after it hold the clickable views, each with its own listener.
   * unbind needs them to take the listeners off.
   */
  public View recordButtonView;

  public View teamTextView;

  public View albumLinearView;

  public View editTextView;

  public View backLinearView;

  public View watermarkLinearView;

  public View videoTextView;

  public View pictureTexView;

  public View qrCodeImgView;

  public View synchronizationRelView;

  public View mFrameLayoutView;

  public View syncCloudView;

  public View locationBtnView;

  public View switchProjectBtnView;

  public View questionnaireImgView;

  public View luckdrawImgView;

  public View setCommonAddressEditLinearView;

  public View setCommonAddressRefreshLinearView;

  /**
   * source must be the fragment's inflated root view, since every id is looked up beneath it.
   */
  @UiThread
  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    // A scratch variable, reused for each clickable view in turn.
    View view;
    // Views that have only a field, and no click handler, are looked up and cast in one call.
    target.topBarImg = Utils.findRequiredViewAsType(source, R.id.fragment_camer_topBarImg, "field 'topBarImg'", ImageView.class);
    target.mSufaceViewRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_surfaceviewRel, "field 'mSufaceViewRel'", RelativeLayout.class);
    target.cameraContainRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_cameraContainRel, "field 'cameraContainRel'", RelativeLayout.class);
    target.watermarkContainRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_watermarkContainRel, "field 'watermarkContainRel'", RelativeLayout.class);
    // Looked up without a type, so cameraLine is held as a plain View; takeLinear, bottomRel and
    // bottomEmptyView are handled the same way.
    target.cameraLine = Utils.findRequiredView(source, R.id.fragment_camera_cameraLine, "field 'cameraLine'");
    target.titleBarRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_titleBarRel, "field 'titleBarRel'", RelativeLayout.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.fragment_camera_tipsText, "field 'tipsText'", TextView.class);
    target.xianchangpaizhaoImg = Utils.findRequiredViewAsType(source, R.id.fragment_camera_xianchangpaizhaoImg, "field 'xianchangpaizhaoImg'", ImageView.class);
    target.delayText = Utils.findRequiredViewAsType(source, R.id.fragment_camera_delayText, "field 'delayText'", TextView.class);
    target.setCommonAddressLinear = Utils.findRequiredViewAsType(source, R.id.fragment_camera_setCommonAddressLinear, "field 'setCommonAddressLinear'", LinearLayout.class);
    target.qrCodeLinear = Utils.findRequiredViewAsType(source, R.id.fragment_camera_qrCodeLinear, "field 'qrCodeLinear'", LinearLayout.class);
    // focusView must be a FocusView in the layout; any other type makes the cast check throw.
    target.focusView = Utils.findRequiredViewAsType(source, R.id.fragment_camera_focusView, "field 'focusView'", FocusView.class);
    target.takeLinear = Utils.findRequiredView(source, R.id.item_camera_bottom_takeLinear, "field 'takeLinear'");
    target.leftLinear = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_leftLinear, "field 'leftLinear'", LinearLayout.class);
    target.rightLinear = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_rightinear, "field 'rightLinear'", LinearLayout.class);
    target.editRedImg = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_edit_redImg, "field 'editRedImg'", ImageView.class);
    target.coverRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_coverRel, "field 'coverRel'", RelativeLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.syncLeftImg = Utils.findRequiredViewAsType(source, R.id.item_camera_top_syncLeftImg, "field 'syncLeftImg'", ImageView.class);
    target.syncText = Utils.findRequiredViewAsType(source, R.id.item_camera_top_synchronizationText, "field 'syncText'", TextView.class);
    target.bottomRel = Utils.findRequiredView(source, R.id.item_camera_bottom_bottomRel, "field 'bottomRel'");
    target.album = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_album, "field 'album'", ImageView.class);
    target.bottomEmptyView = Utils.findRequiredView(source, R.id.item_camera_bottomEmptyView, "field 'bottomEmptyView'");
    target.teamRedImg = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_team_redImg, "field 'teamRedImg'", ImageView.class);
    target.videoTimeRel = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_videoTimeRel, "field 'videoTimeRel'", RelativeLayout.class);
    target.videoTimeText = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_videoTimeText, "field 'videoTimeText'", TextView.class);
    target.previewRed = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_previewRed, "field 'previewRed'", ImageView.class);
    target.camerabottomRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_bottomRel, "field 'camerabottomRel'", RelativeLayout.class);
    target.testImg = Utils.findRequiredViewAsType(source, R.id.testImg, "field 'testImg'", ImageView.class);
    // Views that are both a field and a click target are found first and then cast with castView.
    // The message names both uses, so an error says which binding failed.
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_recordButton, "field 'recordButton' and method 'onClick'");
    target.recordButton = Utils.castView(view, R.id.item_camera_bottom_recordButton, "field 'recordButton'", Button.class);
    recordButtonView = view;
    // target is final, so every anonymous listener can capture it. Each one passes the tapped view
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // teamText only gets a click handler; the fragment has no field for it, so only this class
    // keeps a reference.
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_teamText, "method 'onClick'");
    teamTextView = view;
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
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_editText, "method 'onClick'");
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backLinear is stored as a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_backLinear, "field 'backLinear' and method 'onClick'");
    target.backLinear = view;
    backLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // watermarkLinear is also stored as a plain View, with no cast.
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_watermarkLinear, "field 'watermarkLinear' and method 'onClick'");
    target.watermarkLinear = view;
    watermarkLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // videoText is cast to TextView before it is stored; pictureTex below is handled the same way.
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_videoText, "field 'videoText' and method 'onClick'");
    target.videoText = Utils.castView(view, R.id.item_camera_bottom_videoText, "field 'videoText'", TextView.class);
    videoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_pictureText, "field 'pictureTex' and method 'onClick'");
    target.pictureTex = Utils.castView(view, R.id.item_camera_bottom_pictureText, "field 'pictureTex'", TextView.class);
    pictureTexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // qrCodeImg must be an ImageView, or the cast check throws.
    view = Utils.findRequiredView(source, R.id.fragment_camera_qrCodeImg, "field 'qrCodeImg' and method 'onClick'");
    target.qrCodeImg = Utils.castView(view, R.id.fragment_camera_qrCodeImg, "field 'qrCodeImg'", ImageView.class);
    qrCodeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // synchronizationRel is kept as a plain View, so it can be any view type in the layout.
    view = Utils.findRequiredView(source, R.id.item_camera_top_synchronizationRel, "field 'synchronizationRel' and method 'onClick'");
    target.synchronizationRel = view;
    synchronizationRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The frame must be a MyFrameLayout. A tap on the frame also goes to onClick.
    view = Utils.findRequiredView(source, R.id.fragment_camera_frame, "field 'mFrameLayout' and method 'onClick'");
    target.mFrameLayout = Utils.castView(view, R.id.fragment_camera_frame, "field 'mFrameLayout'", MyFrameLayout.class);
    mFrameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // syncCloud is stored uncast, just like backLinear.
    view = Utils.findRequiredView(source, R.id.fragment_camera_syncCloud, "field 'syncCloud' and method 'onClick'");
    target.syncCloud = view;
    syncCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // locationBtn and switchProjectBtn, just below, must both be Buttons.
    view = Utils.findRequiredView(source, R.id.fragment_camera_locationBtn, "field 'locationBtn' and method 'onClick'");
    target.locationBtn = Utils.castView(view, R.id.fragment_camera_locationBtn, "field 'locationBtn'", Button.class);
    locationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_switchProjectBtn, "field 'switchProjectBtn' and method 'onClick'");
    target.switchProjectBtn = Utils.castView(view, R.id.fragment_camera_switchProjectBtn, "field 'switchProjectBtn'", Button.class);
    switchProjectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // questionnaireImg and luckdrawImg, below, are cast to ImageView.
    view = Utils.findRequiredView(source, R.id.item_camera_bottom_questionnaire, "field 'questionnaireImg' and method 'onClick'");
    target.questionnaireImg = Utils.castView(view, R.id.item_camera_bottom_questionnaire, "field 'questionnaireImg'", ImageView.class);
    questionnaireImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_luckdrawImg, "field 'luckdrawImg' and method 'onClick'");
    target.luckdrawImg = Utils.castView(view, R.id.fragment_camera_luckdrawImg, "field 'luckdrawImg'", ImageView.class);
    luckdrawImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two common-address rows only get click handlers and have no fragment field; they are the
    // last of the eighteen.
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
  }

  /**
   * Must run on the main thread, once, when the fragment's view goes away; BaseFragment calls it
   * from onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    CameraFragment target = this.target;
    // A second call finds target already null and throws instead of doing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is used from here on, so the field can be cleared first.
    this.target = null;

    // Every field the constructor set, including the clickable ones, is set back to null. Each
    // line is an independent assignment, so their order has no effect.
    target.mFrameLayout = null;
    target.topBarImg = null;
    target.mSufaceViewRel = null;
    target.cameraContainRel = null;
    target.watermarkContainRel = null;
    target.cameraLine = null;
    target.titleBarRel = null;
    target.tipsText = null;
    target.xianchangpaizhaoImg = null;
    target.delayText = null;
    target.setCommonAddressLinear = null;
    target.locationBtn = null;
    target.switchProjectBtn = null;
    target.syncCloud = null;
    target.qrCodeLinear = null;
    target.qrCodeImg = null;
    target.focusView = null;
    target.takeLinear = null;
    target.leftLinear = null;
    target.rightLinear = null;
    target.editRedImg = null;
    target.coverRel = null;
    target.progressRel = null;
    target.synchronizationRel = null;
    target.syncLeftImg = null;
    target.syncText = null;
    target.luckdrawImg = null;
    target.bottomRel = null;
    target.watermarkLinear = null;
    target.backLinear = null;
    target.questionnaireImg = null;
    target.album = null;
    target.bottomEmptyView = null;
    target.recordButton = null;
    target.pictureTex = null;
    target.videoText = null;
    target.teamRedImg = null;
    target.videoTimeRel = null;
    target.videoTimeText = null;
    target.previewRed = null;
    target.camerabottomRel = null;
    target.testImg = null;

    // Each listener captured target, so removing it stops the view from keeping the fragment
    // alive. The field is then cleared so this object drops the view too.
    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
    teamTextView.setOnClickListener(null);
    teamTextView = null;
    albumLinearView.setOnClickListener(null);
    albumLinearView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    backLinearView.setOnClickListener(null);
    backLinearView = null;
    watermarkLinearView.setOnClickListener(null);
    watermarkLinearView = null;
    videoTextView.setOnClickListener(null);
    videoTextView = null;
    pictureTexView.setOnClickListener(null);
    pictureTexView = null;
    qrCodeImgView.setOnClickListener(null);
    qrCodeImgView = null;
    synchronizationRelView.setOnClickListener(null);
    synchronizationRelView = null;
    mFrameLayoutView.setOnClickListener(null);
    mFrameLayoutView = null;
    syncCloudView.setOnClickListener(null);
    syncCloudView = null;
    locationBtnView.setOnClickListener(null);
    locationBtnView = null;
    switchProjectBtnView.setOnClickListener(null);
    switchProjectBtnView = null;
    questionnaireImgView.setOnClickListener(null);
    questionnaireImgView = null;
    luckdrawImgView.setOnClickListener(null);
    luckdrawImgView = null;
    setCommonAddressEditLinearView.setOnClickListener(null);
    setCommonAddressEditLinearView = null;
    setCommonAddressRefreshLinearView.setOnClickListener(null);
    // This is the last of the eighteen clickable views; after it, this object holds no views and
    // no fragment.
    setCommonAddressRefreshLinearView = null;
  }
}
