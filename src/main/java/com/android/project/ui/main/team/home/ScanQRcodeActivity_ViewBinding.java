/*
 * Binds ScanQRcodeActivity's scanner view and flashlight icon, and routes clicks on the flashlight
 * container to the activity's onClick. The container is kept in a field only so that unbind() can
 * detach its listener. The debouncing listener drops extra clicks that arrive in quick succession.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanQRcodeActivity_ViewBinding implements Unbinder {
  public ScanQRcodeActivity target;

  public View view7f09029b;

  @UiThread
  public ScanQRcodeActivity_ViewBinding(ScanQRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRcodeActivity_ViewBinding(final ScanQRcodeActivity target, View source) {
    this.target = target;

    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.activity_scanqrcode_zxingview, "field 'mZXingView'", ZXingView.class);
    target.touchImg = Utils.findRequiredViewAsType(source, R.id.activity_scanqrcode_touchImg, "field 'touchImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_scanqrcode_touchLinear, "method 'onClick'");
    view7f09029b = view;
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
    ScanQRcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.touchImg = null;

    // Removing the listener stops later clicks from reaching an activity whose view fields are
    // already null.
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
  }
}
