/*
 * Connects CheckWorkFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and sends clicks on the three tab areas to the fragment's
 * onClick. unbind undoes all of this in one step: it nulls the fragment's view fields and detaches
 * the click listeners. A second call throws, because the target reference is cleared.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.XViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckWorkFragment_ViewBinding implements Unbinder {
  public CheckWorkFragment target;

  /**
   * These fields keep the three tab views so that unbind can remove the listeners it attached.
   */
  public View view7f090535;

  public View view7f09053d;

  public View view7f090538;

  @UiThread
  public CheckWorkFragment_ViewBinding(final CheckWorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. A layout change that breaks this fails here, when the views are bound.
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_viewpage, "field 'mXViewPager'", XViewPager.class);
    target.dayWorkText = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_dayWorkText, "field 'dayWorkText'", TextView.class);
    target.dayWorkImg = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_dayWorkImg, "field 'dayWorkImg'", ImageView.class);
    target.weekWorkText = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_weekWorkText, "field 'weekWorkText'", TextView.class);
    target.weekWorkImg = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_weekWorkImg, "field 'weekWorkImg'", ImageView.class);
    target.myWorkText = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_myWorkText, "field 'myWorkText'", TextView.class);
    target.myWorkImg = Utils.findRequiredViewAsType(source, R.id.fragment_checkwork_myWorkImg, "field 'myWorkImg'", ImageView.class);
    target.titleRel = Utils.findRequiredView(source, R.id.fragment_checkwork_titleRel, "field 'titleRel'");
    view = Utils.findRequiredView(source, R.id.fragment_checkwork_dayWorkRel, "method 'onClick'");
    view7f090535 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps switches the
    // tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_checkwork_weekWorkRel, "method 'onClick'");
    view7f09053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_checkwork_myWorkRel, "method 'onClick'");
    view7f090538 = view;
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
    CheckWorkFragment target = this.target;
    // The target is set to null first, so calling unbind a second time throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null. Code that runs later, such as network
    // callbacks, must check them before use.
    target.mXViewPager = null;
    target.dayWorkText = null;
    target.dayWorkImg = null;
    target.weekWorkText = null;
    target.weekWorkImg = null;
    target.myWorkText = null;
    target.myWorkImg = null;
    target.titleRel = null;

    // Removing the listeners stops taps on the kept views from reaching the fragment after the
    // bindings are cleared.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f09053d.setOnClickListener(null);
    view7f09053d = null;
    view7f090538.setOnClickListener(null);
    view7f090538 = null;
  }
}
