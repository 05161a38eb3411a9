/*
 * Binds SetActivity's views for the butterknife Unbinder contract. The constructor looks up each
 * required view under a root view, casts and stores the ones SetActivity keeps as fields, and
 * sends every tappable row or switch to the single target.onClick(View). Views that only receive
 * clicks are kept in this class's own view fields instead of on the activity, so unbind can later
 * detach their listeners. unbind reverses the work once: it clears the activity's fields, removes
 * every listener and drops the stored views.
 */
package com.android.project.ui.main.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.SetHomeUrlView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  public SetActivity target;

  /**
   * Each view field below holds one view that got a click listener here. It is kept only so unbind
   * can remove that listener, and none of them is read anywhere else in this class.
   */
  public View view7f0902d0;

  public View view7f0902ca;

  public View view7f0902d8;

  public View view7f0902d7;

  public View view7f0902c0;

  public View view7f0902df;

  public View view7f0902bf;

  public View view7f0902ce;

  public View view7f0902d3;

  public View view7f0902d1;

  public View view7f0902c5;

  public View view7f0902c2;

  public View view7f0902da;

  public View view7f0902cc;

  public View view7f0902dd;

  public View view7f0902d9;

  public View view7f0902c7;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup is required, so a layout missing one of these ids,
   * or holding a view of the wrong class there, makes the matching Utils call throw instead of
   * leaving a null field.
   */
  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // One scratch variable, reused for each view that needs both a field and a click listener.
    View view;
    // The message names both the field and the method, so a failed lookup says which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.activity_set_saveOriginPictureSwitch, "field 'originImgSwitch' and method 'onClick'");
    target.originImgSwitch = Utils.castView(view, R.id.activity_set_saveOriginPictureSwitch, "field 'originImgSwitch'", ImageView.class);
    view7f0902d0 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a rapid double tap reaches onClick once. Every listener here passes
    // on the tapped view, so onClick must tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_mirrorImagSwitch, "field 'mirrorImgSwitch' and method 'onClick'");
    target.mirrorImgSwitch = Utils.castView(view, R.id.activity_set_mirrorImagSwitch, "field 'mirrorImgSwitch'", ImageView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_takeCameraAudioSwitch, "field 'takeCameraAudioSwitch' and method 'onClick'");
    target.takeCameraAudioSwitch = Utils.castView(view, R.id.activity_set_takeCameraAudioSwitch, "field 'takeCameraAudioSwitch'", ImageView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_showWatermarkSwitch, "field 'showWaterMarkSwitch' and method 'onClick'");
    target.showWaterMarkSwitch = Utils.castView(view, R.id.activity_set_showWatermarkSwitch, "field 'showWaterMarkSwitch'", ImageView.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_customFileNameSwitch, "field 'customFileNameSwitch' and method 'onClick'");
    target.customFileNameSwitch = Utils.castView(view, R.id.activity_set_customFileNameSwitch, "field 'customFileNameSwitch'", ImageView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_waterMarkMoveSwitch, "field 'waterMarkMoveSwitch' and method 'onClick'");
    target.waterMarkMoveSwitch = Utils.castView(view, R.id.activity_set_waterMarkMoveSwitch, "field 'waterMarkMoveSwitch'", ImageView.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_cameraLineSwitch, "field 'cameraLineSwitch' and method 'onClick'");
    target.cameraLineSwitch = Utils.castView(view, R.id.activity_set_cameraLineSwitch, "field 'cameraLineSwitch'", ImageView.class);
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_saveAlbumSwitch, "field 'saveAlbumSwitch' and method 'onClick'");
    target.saveAlbumSwitch = Utils.castView(view, R.id.activity_set_saveAlbumSwitch, "field 'saveAlbumSwitch'", ImageView.class);
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound with a combined find-and-cast and get no listener, so unbind
    // only has to null them.
    target.definitionText = Utils.findRequiredViewAsType(source, R.id.activity_set_definitionText, "field 'definitionText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.activity_set_dateText, "field 'dateText'", TextView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.activity_set_versionText, "field 'versionText'", TextView.class);
    target.versionRedCircle = Utils.findRequiredViewAsType(source, R.id.activity_set_versionRedCircle, "field 'versionRedCircle'", ImageView.class);
    // SetHomeUrlView is a custom view class, and the cast fails unless the element at this id is
    // that class or a subclass.
    target.setHomeUrlView = Utils.findRequiredViewAsType(source, R.id.activity_set_setHomeUrlView, "field 'setHomeUrlView'", SetHomeUrlView.class);
    // Unlike the display views around it, this row is both a field on the activity and a click
    // source.
    view = Utils.findRequiredView(source, R.id.activity_set_setHomeUrlRel, "field 'setHomeUrlRel' and method 'onClick'");
    target.setHomeUrlRel = Utils.castView(view, R.id.activity_set_setHomeUrlRel, "field 'setHomeUrlRel'", RelativeLayout.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setHomeUrlText = Utils.findRequiredViewAsType(source, R.id.activity_set_setHomeUrlText, "field 'setHomeUrlText'", TextView.class);
    target.setLayout = Utils.findRequiredViewAsType(source, R.id.activity_set_linLayout, "field 'setLayout'", LinearLayout.class);
    target.guanyuLayout = Utils.findRequiredViewAsType(source, R.id.activity_guanyu_linLayout, "field 'guanyuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_set_savePathRel, "field 'savePathRel' and method 'onClick'");
    target.savePathRel = Utils.castView(view, R.id.activity_set_savePathRel, "field 'savePathRel'", RelativeLayout.class);
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the rows only receive clicks. The activity gets no field for them, so these
    // listeners can be reached only through this class's view fields.
    view = Utils.findRequiredView(source, R.id.activity_set_definitionRel, "method 'onClick'");
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_dateRel, "method 'onClick'");
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_userAgreementRel, "method 'onClick'");
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_privacyRel, "method 'onClick'");
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_versionRel, "method 'onClick'");
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_useInfoRel, "method 'onClick'");
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_ipFilingRel, "method 'onClick'");
    view7f0902c7 = view;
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
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind is rejected even if a later
    // step here threw.
    this.target = null;

    // After this the activity holds no references to these views, and any use of one afterwards
    // throws NullPointerException.
    target.originImgSwitch = null;
    target.mirrorImgSwitch = null;
    target.takeCameraAudioSwitch = null;
    target.showWaterMarkSwitch = null;
    target.customFileNameSwitch = null;
    target.waterMarkMoveSwitch = null;
    target.cameraLineSwitch = null;
    target.saveAlbumSwitch = null;
    target.definitionText = null;
    target.dateText = null;
    target.versionText = null;
    target.versionRedCircle = null;
    target.setHomeUrlView = null;
    target.setHomeUrlRel = null;
    target.setHomeUrlText = null;
    target.setLayout = null;
    target.guanyuLayout = null;
    target.savePathRel = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the activity through target, so leaving one attached would keep the activity reachable from
    // any view that outlives it.
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
  }
}
