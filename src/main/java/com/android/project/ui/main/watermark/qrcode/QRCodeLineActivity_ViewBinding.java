/*
 * Connects QRCodeLineActivity to its layout. The constructor finds the edit text and the save
 * button under the given root view, fills the activity field and routes debounced clicks to the
 * activity's onClick. unbind undoes both steps and may run only once.
 */
package com.android.project.ui.main.watermark.qrcode;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRCodeLineActivity_ViewBinding implements Unbinder {
  public QRCodeLineActivity target;

  public View viewSaveBtn;

  @UiThread
  public QRCodeLineActivity_ViewBinding(QRCodeLineActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeLineActivity_ViewBinding(final QRCodeLineActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_qrcodeline_editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_qrcodeline_saveBtn, "method 'onClick'");
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeLineActivity target = this.target;
    // target is cleared just below, so a second unbind fails loudly here instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    // Removing the listener stops the button from forwarding clicks to an activity that is no
    // longer bound.
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
  }
}
