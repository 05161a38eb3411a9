/*
 * Binds WMLibraryActivity's pager and header buttons under a root view and routes every header tap
 * to the activity's onClick(View). The three tab buttons become fields on the activity and also
 * receive clicks. The close and settings views only receive clicks. This class keeps each clicked
 * view itself so unbind can detach its listener, and unbind clears everything once.
 */
package com.android.project.ui.main.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.XViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WMLibraryActivity_ViewBinding implements Unbinder {
  public WMLibraryActivity target;

  /**
   * Each view field here exists only so unbind can remove the listener set on that view.
   */
  public View view7f090383;

  public View view7f09038d;

  public View view7f090382;

  public View view7f090381;

  public View view7f090387;

  /**
   * Searches from the decor view, so the activity's layout must already be set.
   */
  @UiThread
  public WMLibraryActivity_ViewBinding(WMLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WMLibraryActivity_ViewBinding(final WMLibraryActivity target, View source) {
    this.target = target;

    View view;
    // The pager gets no listener here; the activity registers itself as its page change listener
    // in initViewsAndEvents.
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_wmlibrary_viewpage, "field 'mXViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_wmlibrary_recordBtn, "field 'recordBtn' and method 'onClick'");
    target.recordBtn = Utils.castView(view, R.id.activity_wmlibrary_recordBtn, "field 'recordBtn'", TextView.class);
    view7f090383 = view;
    // The debounced listener collapses rapid repeat taps into one onClick call, which tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_wmlibrary_workBtn, "field 'workBtn' and method 'onClick'");
    target.workBtn = Utils.castView(view, R.id.activity_wmlibrary_workBtn, "field 'workBtn'", TextView.class);
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_wmlibrary_lifeBtn, "field 'lifeBtn' and method 'onClick'");
    target.lifeBtn = Utils.castView(view, R.id.activity_wmlibrary_lifeBtn, "field 'lifeBtn'", TextView.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view gets no activity field, only a route to onClick.
    view = Utils.findRequiredView(source, R.id.activity_wmlibrary_closeImg, "method 'onClick'");
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_wmlibrary_set, "method 'onClick'");
    view7f090387 = view;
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
    WMLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXViewPager = null;
    target.recordBtn = null;
    target.workBtn = null;
    target.lifeBtn = null;

    // Each listener captures the activity through target, so detaching them here stops the views
    // from keeping the activity reachable.
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
  }
}
