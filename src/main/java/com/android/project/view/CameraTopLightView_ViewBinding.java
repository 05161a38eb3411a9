/*
 * Assigns CameraTopLightView.seekbar from the layout. findRequiredViewAsType throws if the id is
 * missing or the view is not a VerticalSeekBar. unbind nulls the field and throws if it is called
 * a second time.
 */
package com.android.project.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class CameraTopLightView_ViewBinding implements Unbinder {
  public CameraTopLightView target;

  @UiThread
  public CameraTopLightView_ViewBinding(CameraTopLightView target) {
    // The view itself is the root for the lookup.
    this(target, target);
  }

  @UiThread
  public CameraTopLightView_ViewBinding(CameraTopLightView target, View source) {
    this.target = target;

    target.seekbar =
        Utils.findRequiredViewAsType(
            source,
            R.id.item_camera_toplight_seekbar,
            "field 'seekbar'",
            VerticalSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraTopLightView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;
  }
}
