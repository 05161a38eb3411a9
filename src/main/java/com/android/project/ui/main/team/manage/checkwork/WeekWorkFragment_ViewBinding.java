/*
 * Binds three views from a WeekWorkFragment layout into the fragment's fields by id, and clears
 * them again. The constructor takes the fragment and the root view to search. unbind is meant to
 * run once, when those views go away.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.WeekMonthView;
import com.android.project.ui.main.view.WorkTimeView;
import butterknife.internal.Utils;

public class WeekWorkFragment_ViewBinding implements Unbinder {
  public WeekWorkFragment target;

  @UiThread
  public WeekWorkFragment_ViewBinding(WeekWorkFragment target, View source) {
    this.target = target;

    target.weekMonthView = Utils.findRequiredViewAsType(source, R.id.fragment_weekwork_weekMonthView, "field 'weekMonthView'", WeekMonthView.class);
    target.workNumText = Utils.findRequiredViewAsType(source, R.id.fragment_weekwork_workNumText, "field 'workNumText'", TextView.class);
    target.workTimeView = Utils.findRequiredViewAsType(source, R.id.fragment_weekwork_workTimeView, "field 'workTimeView'", WorkTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekWorkFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws. The target is cleared
    // before the fields, so any later call also hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekMonthView = null;
    target.workNumText = null;
    target.workTimeView = null;
  }
}
