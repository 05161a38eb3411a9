/*
 * Binds PTPictureBigFragment's pager and empty overlay from a source view, and routes clicks on
 * the cancel image to the fragment's onClick through a debouncing listener. unbind reverses this
 * once, nulling the fragment's fields and the listener, and throws IllegalStateException if it is
 * called again.
 */
package com.android.project.ui.pingtu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PTPictureBigFragment_ViewBinding implements Unbinder {
  public PTPictureBigFragment target;

  public View view7f09023f;

  @UiThread
  public PTPictureBigFragment_ViewBinding(final PTPictureBigFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_picturebig_viewpage, "field 'viewPager'", ViewPager.class);
    target.empty = Utils.findRequiredView(source, R.id.fragment_picturebig_empty, "field 'empty'");
    View view;
    // The cancel image has no fragment field. It is kept in view7f09023f only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.activity_picturebig_cancelImg, "method 'onClick'");
    view7f09023f = view;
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
    PTPictureBigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.empty = null;

    // The listener is removed before the field is nulled, because the reverse order would
    // dereference null.
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
  }
}
