/*
 * Connects MainActivity to its layout using ButterKnife. The constructor looks up each required
 * view by resource id, stores it in the matching activity field, and attaches a debouncing click
 * listener to eight clickable views, all of which forward to the activity's single onClick method.
 * The binding keeps its own references to those eight views so unbind can later strip their
 * listeners. unbind then clears every activity field and listener and can run only once. The
 * constructor must run after the activity's layout is in place, because every lookup is required
 * and fails otherwise.
 */
package com.android.project.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.MoodStickerView;
import com.android.project.ui.main.watermark.dialog.MoodZhuFuView;
import com.android.project.view.CameraSetBlackView;
import com.android.project.view.CameraTopLightView;
import com.android.project.view.PermissionView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null first and uses that as the
   * marker that the bindings were already cleared.
   */
  public MainActivity target;

  /**
   * Kept only so unbind can remove the click listener; each of the eight View fields below follows
   * the same pattern and is null after unbind.
   */
  public View flashRelView;

  public View setRelView;

  public View cameraSwitchRelView;

  public View cameraSetRelView;

  public View versionBtnView;

  public View teamBtnView;

  public View lightImgView;

  public View teamCloseImgView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // absent or the view has a different class, so a layout change that drops or retypes one of
    // these ids breaks binding at startup rather than leaving a null field.
    target.cameraContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_container, "field 'cameraContainer'", FrameLayout.class);
    target.teamHomeContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_team, "field 'teamHomeContainer'", FrameLayout.class);
    target.activity_main_syncTeam = Utils.findRequiredViewAsType(source, R.id.activity_main_syncTeam, "field 'activity_main_syncTeam'", FrameLayout.class);
    target.waterMarkContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_waterMarkContainer, "field 'waterMarkContainer'", FrameLayout.class);
    target.switchPeojectContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_switchPeojectContainer, "field 'switchPeojectContainer'", FrameLayout.class);
    target.locationContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_locationContainer, "field 'locationContainer'", FrameLayout.class);
    target.buildEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_buildEditContainer, "field 'buildEditContainer'", FrameLayout.class);
    target.policeEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_policeEditContainer, "field 'policeEditContainer'", FrameLayout.class);
    target.commonEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_commonEditContainer, "field 'commonEditContainer'", FrameLayout.class);
    target.configureEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_configureEditContainer, "field 'configureEditContainer'", FrameLayout.class);
    target.moodZhuFuView = Utils.findRequiredViewAsType(source, R.id.activity_main_moodZhuFuView, "field 'moodZhuFuView'", MoodZhuFuView.class);
    target.moodStickerView = Utils.findRequiredViewAsType(source, R.id.activity_main_moodStickerView, "field 'moodStickerView'", MoodStickerView.class);
    target.titleBarRel = Utils.findRequiredViewAsType(source, R.id.activity_main_titleBarRel, "field 'titleBarRel'", RelativeLayout.class);
    target.lightBarImg = Utils.findRequiredViewAsType(source, R.id.activity_main_lightBarImg, "field 'lightBarImg'", ImageView.class);
    target.teamPromptRelayout = Utils.findRequiredViewAsType(source, R.id.fragment_camera_create_teamRel, "field 'teamPromptRelayout'", RelativeLayout.class);
    target.leftSetRedCircle = Utils.findRequiredViewAsType(source, R.id.item_camera_top_setRedCircle, "field 'leftSetRedCircle'", CircleImageView.class);
    // The view is found untyped first because it is both stored as a field and given a listener;
    // castView then checks that it is a RelativeLayout before assigning flashRel, and the raw view
    // is kept in flashRelView for unbind.
    view = Utils.findRequiredView(source, R.id.item_camera_top_flashRel, "field 'flashRel' and method 'onClick'");
    target.flashRel = Utils.castView(view, R.id.item_camera_top_flashRel, "field 'flashRel'", RelativeLayout.class);
    flashRelView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a rapid double tap triggers onClick once; the clicked view is passed through so
    // the activity's one handler can tell the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flashImg = Utils.findRequiredViewAsType(source, R.id.item_camera_top_flashImg, "field 'flashImg'", ImageView.class);
    target.syncProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_main_top_syncProgress, "field 'syncProgressBar'", ProgressBar.class);
    // Bound as a plain View without a type check, so the activity field only needs to be of type
    // View.
    target.syncLinear = Utils.findRequiredView(source, R.id.activity_main_top_syncLinear, "field 'syncLinear'");
    target.syncImg = Utils.findRequiredViewAsType(source, R.id.activity_main_top_syncImg, "field 'syncImg'", ImageView.class);
    target.syncText = Utils.findRequiredViewAsType(source, R.id.activity_main_top_syncText, "field 'syncText'", TextView.class);
    target.wmshareLinear = Utils.findRequiredViewAsType(source, R.id.activity_main_wmshareLinear, "field 'wmshareLinear'", LinearLayout.class);
    target.wmshareImg = Utils.findRequiredViewAsType(source, R.id.activity_main_wmshareImg, "field 'wmshareImg'", ImageView.class);
    target.cameraSetBlackView = Utils.findRequiredViewAsType(source, R.id.item_camera_cameraSetBlackView, "field 'cameraSetBlackView'", CameraSetBlackView.class);
    target.cameraTopLightView = Utils.findRequiredViewAsType(source, R.id.item_camera_cameraTopLightView, "field 'cameraTopLightView'", CameraTopLightView.class);
    target.versionView = Utils.findRequiredViewAsType(source, R.id.activity_main_versionView, "field 'versionView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_camera_top_setRel, "field 'setRel' and method 'onClick'");
    // setRel takes the view without any cast, so its field is typed as View.
    target.setRel = view;
    setRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.permissionView = Utils.findRequiredViewAsType(source, R.id.activity_main_permissionView, "field 'permissionView'", PermissionView.class);
    // From here on the views are only click sources: they get no activity field, and the binding's
    // own field is the only reference used to clear their listener later.
    view = Utils.findRequiredView(source, R.id.item_camera_top_cameraSwitchRel, "method 'onClick'");
    cameraSwitchRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_top_cameraSetRel, "method 'onClick'");
    cameraSetRelView = view;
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
    teamBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_lightImg, "method 'onClick'");
    lightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_camera_create_teamCloseImg, "method 'onClick'");
    teamCloseImgView = view;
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
    MainActivity target = this.target;
    // A second call fails here because the first call nulled target; reading it into a local
    // before nulling the field lets the rest of the method still reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds any of the bound views, so code that touches these
    // fields after unbind sees null.
    target.cameraContainer = null;
    target.teamHomeContainer = null;
    target.activity_main_syncTeam = null;
    target.waterMarkContainer = null;
    target.switchPeojectContainer = null;
    target.locationContainer = null;
    target.buildEditContainer = null;
    target.policeEditContainer = null;
    target.commonEditContainer = null;
    target.configureEditContainer = null;
    target.moodZhuFuView = null;
    target.moodStickerView = null;
    target.titleBarRel = null;
    target.lightBarImg = null;
    target.teamPromptRelayout = null;
    target.leftSetRedCircle = null;
    target.flashRel = null;
    target.flashImg = null;
    target.syncProgressBar = null;
    target.syncLinear = null;
    target.syncImg = null;
    target.syncText = null;
    target.wmshareLinear = null;
    target.wmshareImg = null;
    target.cameraSetBlackView = null;
    target.cameraTopLightView = null;
    target.versionView = null;
    target.setRel = null;
    target.permissionView = null;

    // Each anonymous listener keeps a reference to the activity through the captured target, so
    // removing the listeners stops clicks from reaching an unbound activity and drops that
    // reference from the views.
    flashRelView.setOnClickListener(null);
    flashRelView = null;
    setRelView.setOnClickListener(null);
    setRelView = null;
    cameraSwitchRelView.setOnClickListener(null);
    cameraSwitchRelView = null;
    cameraSetRelView.setOnClickListener(null);
    cameraSetRelView = null;
    versionBtnView.setOnClickListener(null);
    versionBtnView = null;
    teamBtnView.setOnClickListener(null);
    teamBtnView = null;
    lightImgView.setOnClickListener(null);
    lightImgView = null;
    teamCloseImgView.setOnClickListener(null);
    teamCloseImgView = null;
  }
}
