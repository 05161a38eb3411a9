/*
 * Connects MyQRcodeActivity to seven views of its layout and later releases them. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the activity's
 * content view is set. The two-argument constructor looks up each id under that root, checks the
 * view's type and stores it in the activity's field, failing with an error that names the field if
 * a view is missing or of the wrong type. unbind() nulls every one of those fields again.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.RoundRectLayout;
import butterknife.internal.Utils;

public class MyQRcodeActivity_ViewBinding implements Unbinder {
  public MyQRcodeActivity target;

  @UiThread
  public MyQRcodeActivity_ViewBinding(MyQRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRcodeActivity_ViewBinding(MyQRcodeActivity target, View source) {
    this.target = target;

    target.iconRel = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_iconRel, "field 'iconRel'", RoundRectLayout.class);
    target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_iconTextTop, "field 'iconTextTop'", TextView.class);
    target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_iconTextBottom, "field 'iconTextBottom'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_iconImg, "field 'iconImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_info, "field 'info'", TextView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.activity_myqrcode_qrCodeImg, "field 'qrCodeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQRcodeActivity target = this.target;
    // A second unbind() call finds target already null and throws, so the binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconRel = null;
    target.iconTextTop = null;
    target.iconTextBottom = null;
    target.iconImg = null;
    target.name = null;
    target.info = null;
    target.qrCodeImg = null;
  }
}
