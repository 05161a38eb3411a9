/*
 * Connects MyWorkFragment's annotated fields to views found in a source view and routes clicks on
 * the profile row to its onClick method. The constructor fills all five view fields and attaches
 * the listener. unbind clears them again and may be called only once.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.WeekMonthView;
import com.android.project.ui.main.view.WorkTimeView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWorkFragment_ViewBinding implements Unbinder {
  public MyWorkFragment target;

  /**
   * Keeps the clicked row so unbind can remove its listener.
   */
  public View view7f09065c;

  @UiThread
  public MyWorkFragment_ViewBinding(final MyWorkFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup goes through Butter Knife's required-view check, so a view missing from the
    // layout fails here and the quoted description names the field involved.
    target.icon = Utils.findRequiredViewAsType(source, R.id.fragment_mywork_icon, "field 'icon'", ImageView.class);
    target.iconText = Utils.findRequiredViewAsType(source, R.id.fragment_mywork_iconText, "field 'iconText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.fragment_mywork_name, "field 'name'", TextView.class);
    target.weekMonthView = Utils.findRequiredViewAsType(source, R.id.fragment_mywork_weekMonthView, "field 'weekMonthView'", WeekMonthView.class);
    target.workTimeView = Utils.findRequiredViewAsType(source, R.id.fragment_mywork_workTimeView, "field 'workTimeView'", WorkTimeView.class);
    view = Utils.findRequiredView(source, R.id.fragment_mywork_myInfoRel, "method 'onClick'");
    view7f09065c = view;
    // DebouncingOnClickListener lets Butter Knife drop rapid repeat taps before they reach
    // onClick.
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
    MyWorkFragment target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.iconText = null;
    target.name = null;
    target.weekMonthView = null;
    target.workTimeView = null;

    view7f09065c.setOnClickListener(null);
    view7f09065c = null;
  }
}
