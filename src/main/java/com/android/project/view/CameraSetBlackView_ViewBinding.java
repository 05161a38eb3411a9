/*
 * Fills CameraSetBlackView's five row fields by looking up their ids under a source view, and
 * unbind clears them again. Utils.findRequiredView throws if an id is absent, naming the field in
 * its message. The option TextViews are not bound here; CameraSetBlackView finds them in
 * initViewsAndEvents.
 */
package com.android.project.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class CameraSetBlackView_ViewBinding implements Unbinder {
  public CameraSetBlackView target;

  @UiThread
  public CameraSetBlackView_ViewBinding(CameraSetBlackView target) {
    // With one argument, the view itself is the root for every lookup.
    this(target, target);
  }

  @UiThread
  public CameraSetBlackView_ViewBinding(CameraSetBlackView target, View source) {
    this.target = target;

    target.topEmptyView =
        Utils.findRequiredView(
            source,
            R.id.view_cameraset_blackview_topEmptyView,
            "field 'topEmptyView'");
    target.sizeView =
        Utils.findRequiredView(
            source, R.id.view_cameraset_blackview_sizeView, "field 'sizeView'");
    target.flashView =
        Utils.findRequiredView(
            source, R.id.view_cameraset_blackview_flashView, "field 'flashView'");
    target.downTimeView =
        Utils.findRequiredView(
            source, R.id.view_cameraset_blackview_downTimeView, "field 'downTimeView'");
    target.lineView =
        Utils.findRequiredView(
            source, R.id.view_cameraset_blackview_lineView, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraSetBlackView target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topEmptyView = null;
    target.sizeView = null;
    target.flashView = null;
    target.downTimeView = null;
    target.lineView = null;
  }
}
