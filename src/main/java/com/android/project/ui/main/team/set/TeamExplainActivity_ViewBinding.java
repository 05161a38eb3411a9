/*
 * Wires the seven help rows of TeamExplainActivity. Each row is found by id under the decor view,
 * kept in its own field, and given a debouncing listener that forwards to the activity's onClick,
 * which picks the page by the row's id. No view is stored in the activity, so unbind only detaches
 * the seven listeners and drops the references.
 */
package com.android.project.ui.main.team.set;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamExplainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  public TeamExplainActivity target;

  /**
   * Kept only so unbind can reach the row again. The seven fields follow row index 0 to 6.
   */
  public View viewExplainRel0;

  public View viewExplainRel1;

  public View viewExplainRel2;

  public View viewExplainRel3;

  public View viewExplainRel4;

  public View viewExplainRel5;

  public View viewExplainRel6;

  @UiThread
  public TeamExplainActivity_ViewBinding(TeamExplainActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamExplainActivity_ViewBinding(final TeamExplainActivity target, View source) {
    this.target = target;

    View view;
    // The description names the method, so a missing row id is reported as a failure to bind
    // onClick.
    view = Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel0, "method 'onClick'");
    viewExplainRel0 = view;
    // Debouncing drops further clicks until the main thread has handled the current one, so a
    // quick double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, which lets a single onClick tell the seven
        // rows apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel1, "method 'onClick'");
    viewExplainRel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel2, "method 'onClick'");
    viewExplainRel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel3, "method 'onClick'");
    viewExplainRel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel4, "method 'onClick'");
    viewExplainRel4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel5, "method 'onClick'");
    viewExplainRel5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teamexplain_explainRel6, "method 'onClick'");
    viewExplainRel6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamExplainActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its reference is cleared, so no row can call back into the
    // finished activity.
    viewExplainRel0.setOnClickListener(null);
    viewExplainRel0 = null;
    viewExplainRel1.setOnClickListener(null);
    viewExplainRel1 = null;
    viewExplainRel2.setOnClickListener(null);
    viewExplainRel2 = null;
    viewExplainRel3.setOnClickListener(null);
    viewExplainRel3 = null;
    viewExplainRel4.setOnClickListener(null);
    viewExplainRel4 = null;
    viewExplainRel5.setOnClickListener(null);
    viewExplainRel5 = null;
    viewExplainRel6.setOnClickListener(null);
    viewExplainRel6 = null;
  }
}
