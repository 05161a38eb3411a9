/*
 * Butter Knife binding for WorkPathActivity. It finds the path and tips text views under the decor
 * view and wires the set button to the activity's onClick through a debouncing listener that drops
 * rapid repeat taps.
 */
package com.android.project.ui.workspath;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkPathActivity_ViewBinding implements Unbinder {
  public WorkPathActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the set button has no field on the
   * activity.
   */
  public View setBtnView;

  @UiThread
  public WorkPathActivity_ViewBinding(WorkPathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPathActivity_ViewBinding(final WorkPathActivity target, View source) {
    this.target = target;

    View view;
    target.savePath = Utils.findRequiredViewAsType(source, R.id.activity_workpath_path, "field 'savePath'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.activity_workpath_tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_workpath_setBtn, "method 'onClick'");
    setBtnView = view;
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
    WorkPathActivity target = this.target;
    // A second unbind throws because target is already null; otherwise both text fields and the
    // button listener are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.savePath = null;
    target.tips = null;

    setBtnView.setOnClickListener(null);
    setBtnView = null;
  }
}
