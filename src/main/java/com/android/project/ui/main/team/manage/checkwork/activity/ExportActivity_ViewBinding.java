/*
 * Binds ExportActivity's copyText view and routes clicks on the copy button to
 * ExportActivity.onClick, keeping that button in view7f0900f9 so unbind can later detach its
 * listener. Use it once: a second unbind throws.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExportActivity_ViewBinding implements Unbinder {
  public ExportActivity target;

  public View view7f0900f9;

  @UiThread
  public ExportActivity_ViewBinding(ExportActivity target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportActivity_ViewBinding(final ExportActivity target, View source) {
    this.target = target;

    View view;
    target.copyText = Utils.findRequiredViewAsType(source, R.id.activity_export_copyText, "field 'copyText'", TextView.class);
    // Only a click target, with no activity field; a missing id throws, with this message.
    view = Utils.findRequiredView(source, R.id.activity_export_copyBtn, "method 'onClick'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportActivity target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyText = null;

    // Removing the listener drops its hold on the activity, so a view that outlives the screen
    // does not keep it alive.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
