/*
 * Connects a CameraSetRightTopView to its inflated layout. It looks up the three section views and
 * the seekbar under a source view, stores them in the target's fields, and then attaches a click
 * listener to each of seven item views that forwards the click to the target's onClick. The seven
 * item views are kept so that unbind can detach their listeners and clear every reference.
 * Construction must happen after the layout exists. unbind may be called only once, because a
 * second call throws.
 */
package com.android.project.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.android.project.R;

public class CameraSetRightTopView_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here to detect that bindings were already cleared.
   */
  public CameraSetRightTopView target;

  /**
   * These seven fields hold the clickable item views so unbind can remove their listeners later.
   */
  public View view7f0906ba;

  public View view7f0906bb;

  public View view7f0906bc;

  public View view7f0906c1;

  public View view7f0906c3;

  public View view7f0906c5;

  public View view7f0906c7;

  @UiThread
  public CameraSetRightTopView_ViewBinding(CameraSetRightTopView target) {
    // Uses the target itself as the source, so all lookups search the panel's own view hierarchy.
    this(target, target);
  }

  @UiThread
  public CameraSetRightTopView_ViewBinding(final CameraSetRightTopView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the quoted description to name the field
    // in the error.
    target.lightView = Utils.findRequiredView(source, R.id.view_cameraset_righttopview_light, "field 'lightView'");
    target.flashView = Utils.findRequiredView(source, R.id.view_cameraset_righttopview_flash, "field 'flashView'");
    target.replayView = Utils.findRequiredView(source, R.id.view_cameraset_righttopview_replay, "field 'replayView'");
    // Also casts the found view, so a seekbar id bound to another widget type fails here rather
    // than later.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.item_camera_toplight_seekbar, "field 'seekbar'", VerticalSeekBar.class);
    view = Utils.findRequiredView(source, R.id.item_camera_topflash_offRel, "method 'onClick'");
    view7f0906ba = view;
    // The debouncing listener swallows a rapid second click, so one tap cannot close the panel and
    // fire clickItem twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so the target's switch on its id picks the group and tag.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topflash_onRel, "method 'onClick'");
    view7f0906bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topflash_touchRel, "method 'onClick'");
    view7f0906bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topreplay_0Rel, "method 'onClick'");
    view7f0906c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topreplay_1Rel, "method 'onClick'");
    view7f0906c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topreplay_2Rel, "method 'onClick'");
    view7f0906c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topreplay_3Rel, "method 'onClick'");
    view7f0906c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraSetRightTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later unbind call throws even if this
    // one is interrupted.
    this.target = null;

    target.lightView = null;
    target.flashView = null;
    target.replayView = null;
    target.seekbar = null;

    // Removing the listeners drops the anonymous callbacks that capture the target, so the item
    // views stop referencing the panel.
    view7f0906ba.setOnClickListener(null);
    view7f0906ba = null;
    view7f0906bb.setOnClickListener(null);
    view7f0906bb = null;
    view7f0906bc.setOnClickListener(null);
    view7f0906bc = null;
    view7f0906c1.setOnClickListener(null);
    view7f0906c1 = null;
    view7f0906c3.setOnClickListener(null);
    view7f0906c3 = null;
    view7f0906c5.setOnClickListener(null);
    view7f0906c5 = null;
    view7f0906c7.setOnClickListener(null);
    view7f0906c7 = null;
  }
}
