/*
 * Binds the team watermark grid's recycler view into the activity and routes clicks on the close
 * image to its onClick through a debouncing listener. unbind clears the field and the listener,
 * and throws if called a second time.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamWMOneActivity_ViewBinding implements Unbinder {
  public TeamWMOneActivity target;

  /**
   * This view is kept only so unbind can detach its listener, because the activity has no field
   * for it.
   */
  public View closeImgView;

  @UiThread
  public TeamWMOneActivity_ViewBinding(TeamWMOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamWMOneActivity_ViewBinding(final TeamWMOneActivity target, View source) {
    this.target = target;

    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_teamwmone_recyclerView, "field 'teamRecyclerView'", RecyclerView.class);
      View view;
      view = Utils.findRequiredView(source, R.id.activity_teamwmone_closeImg, "method 'onClick'");
    closeImgView = view;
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
    TeamWMOneActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRecyclerView = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
