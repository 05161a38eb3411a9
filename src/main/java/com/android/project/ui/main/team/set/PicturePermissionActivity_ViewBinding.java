/*
 * Binds the two check images of PicturePermissionActivity from its layout and wires both option
 * rows to the activity's onClick, which tells them apart by view id. The two row views are kept in
 * view7f090243 and view7f090245 only so that unbind can remove their listeners.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PicturePermissionActivity_ViewBinding implements Unbinder {
  public PicturePermissionActivity target;

  public View view7f090243;

  public View view7f090245;

  @UiThread
  public PicturePermissionActivity_ViewBinding(PicturePermissionActivity target) {
    // Searches from the activity window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturePermissionActivity_ViewBinding(final PicturePermissionActivity target, View source) {
    this.target = target;

    View view;
    target.allSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_picturepermission_allSelectImg, "field 'allSelectImg'", ImageView.class);
    target.managerSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_picturepermission_managerSelectImg, "field 'managerSelectImg'", ImageView.class);
    // Each row gets its own debouncing listener, so quick repeated taps on a row are dropped; the
    // same local view variable is reused for both rows.
    view = Utils.findRequiredView(source, R.id.activity_picturepermission_allRel, "method 'onClick'");
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_picturepermission_managerRel, "method 'onClick'");
    view7f090245 = view;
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
    PicturePermissionActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allSelectImg = null;
    target.managerSelectImg = null;

    // The listeners are removed before the references are dropped, so the row views no longer call
    // into the activity.
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
  }
}
