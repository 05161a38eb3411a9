/*
 * Binds WMShareViewDialog to its layout with ButterKnife. It looks up the QR image, wires both
 * clickable views to the dialog's onClick through debouncing listeners, and unbind reverses each
 * of these steps.
 */
package com.android.project.ui.main.watermark.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WMShareViewDialog_ViewBinding implements Unbinder {
  public WMShareViewDialog target;

  public View rootLinearView;

  public View btnView;


  @UiThread
  public WMShareViewDialog_ViewBinding(WMShareViewDialog target) {
    // The dialog itself is the root searched for the views.
    this(target, target);
  }

  @UiThread
  public WMShareViewDialog_ViewBinding(final WMShareViewDialog target, View source) {
    this.target = target;

    View view;
    // These findRequired lookups throw if an id is missing from the layout.
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.view_wmsharedialog_qrCodeImg, "field 'qrCodeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_wmsharedialog_btn, "method 'onClick'");
    btnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_wmsharedialog_rootLinear, "method 'onClick'");
    rootLinearView = view;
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
    WMShareViewDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeImg = null;

    // The listeners are removed so the views no longer reference the dialog.
    btnView.setOnClickListener(null);
    btnView = null;
    rootLinearView.setOnClickListener(null);
    rootLinearView = null;
  }
}
