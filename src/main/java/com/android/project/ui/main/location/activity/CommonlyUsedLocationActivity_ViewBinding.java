/*
 * Connects CommonlyUsedLocationActivity to its layout by assigning the title, right text and
 * RecyclerView fields and routing clicks on the close and add views into the activity's OnClick.
 * It keeps the two clickable views in fields so that unbind can detach their listeners and drop
 * every reference to the activity's views.
 */
package com.android.project.ui.main.location.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonlyUsedLocationActivity_ViewBinding implements Unbinder {
  public CommonlyUsedLocationActivity target;

  public View view7f091032;

  public View view7f0900b6;

  @UiThread
  public CommonlyUsedLocationActivity_ViewBinding(CommonlyUsedLocationActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonlyUsedLocationActivity_ViewBinding(final CommonlyUsedLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the requested type.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_commonly_location_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
    view7f091032 = view;
    // The debouncing listener ignores rapid repeated clicks, so one tap on close or add reaches
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }

    });
    view = Utils.findRequiredView(source, R.id.activity_commonly_location_add, "method 'OnClick'");
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }

    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonlyUsedLocationActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.rightTxt = null;
    target.recyclerView = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f091032.setOnClickListener(null);
    view7f091032 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}
