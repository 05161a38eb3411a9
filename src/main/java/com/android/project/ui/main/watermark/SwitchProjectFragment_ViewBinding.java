/*
 * Connects SwitchProjectFragment to its layout with ButterKnife: it finds the list and the close
 * image, and routes clicks on the close and add-project views to the fragment's onClick. unbind,
 * callable only once, clears both fields and detaches both listeners.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.recycler.MyRecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SwitchProjectFragment_ViewBinding implements Unbinder {
  public SwitchProjectFragment target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners.
   */
  public View view7f0906e7;

  public View view7f0906e6;

  @UiThread
  public SwitchProjectFragment_ViewBinding(final SwitchProjectFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_switchproject_locationRecyclerView, "field 'myRecyclerView'", MyRecyclerView.class);
    View view;
    // The fragment's deleteImg field is bound to the close view, and that view also receives click
    // handling.
    view = Utils.findRequiredView(source, R.id.fragment_switchproject_close, "field 'deleteImg' and method 'onClick'");
    target.deleteImg = Utils.castView(view, R.id.fragment_switchproject_close, "field 'deleteImg'", ImageView.class);
    view7f0906e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_switchproject_addProject, "method 'onClick'");
    view7f0906e6 = view;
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
    // Target is cleared before cleanup, so a second unbind call throws instead of running again.
    SwitchProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.deleteImg = null;

    view7f0906e7.setOnClickListener(null);
    view7f0906e7 = null;
    view7f0906e6.setOnClickListener(null);
    view7f0906e6 = null;
  }
}
