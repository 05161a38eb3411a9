/*
 * Butter Knife binding for PictureEditFragment. The constructor finds the pager and the empty view
 * in the inflated source and assigns them to the fragment, failing if either view is missing.
 * unbind clears both fields.
 */
package com.android.project.ui.Localalbum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class PictureEditFragment_ViewBinding implements Unbinder {
  public PictureEditFragment target;

  @UiThread
  public PictureEditFragment_ViewBinding(PictureEditFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pictureedit_viewpage, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredView(source, R.id.fragment_pictureedit_empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureEditFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.emptyView = null;
  }
}
