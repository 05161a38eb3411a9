/*
 * Connects PositioningSetActivity to its layout by filling the right text, title and RecyclerView
 * fields and sending close-view clicks to the activity's OnClick. The close view is kept in a
 * field so unbind can remove its listener after clearing the activity's view fields.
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

public class PositioningSetActivity_ViewBinding implements Unbinder {
  public PositioningSetActivity target;

  public View view7f091032;

  @UiThread
  public PositioningSetActivity_ViewBinding(PositioningSetActivity target) {
    // The decor view serves as the lookup root, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositioningSetActivity_ViewBinding(final PositioningSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or its view has another type.
    target.rightTitleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'rightTitleTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_positioning_set_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
    view7f091032 = view;
    // Rapid repeated clicks are dropped, so close triggers OnClick once per tap.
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
    PositioningSetActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitleTxt = null;
    target.titleTxt = null;
    target.recyclerView = null;

    view7f091032.setOnClickListener(null);
    view7f091032 = null;
  }
}
