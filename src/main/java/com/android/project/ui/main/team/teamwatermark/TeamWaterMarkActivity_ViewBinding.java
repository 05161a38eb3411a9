/*
 * Binds the picker's pager, tab titles and tab underlines into the activity and sends taps on both
 * tab headers to its onClick through debouncing listeners. unbind clears those fields and detaches
 * both listeners, and a second call throws.
 */
package com.android.project.ui.main.team.teamwatermark;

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

public class TeamWaterMarkActivity_ViewBinding implements Unbinder {
  public TeamWaterMarkActivity target;

  /**
   * The two header containers have no field on the activity, so they are kept here only so unbind
   * can remove their listeners.
   */
  public View recordRelView;
  public View brandRelView;

  @UiThread
  public TeamWaterMarkActivity_ViewBinding(TeamWaterMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamWaterMarkActivity_ViewBinding(final TeamWaterMarkActivity target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing or the view has another type, so the
    // layout must contain all five views.
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_teamwatermark_viewpage, "field 'mXViewPager'", XViewPager.class);
    target.recordText = Utils.findRequiredViewAsType(source, R.id.activity_wmlibrary_recordText, "field 'recordText'", TextView.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.activity_wmlibrary_recordImg, "field 'recordImg'", ImageView.class);
    target.brandText = Utils.findRequiredViewAsType(source, R.id.activity_wmlibrary_brandText, "field 'brandText'", TextView.class);
    target.brandImg = Utils.findRequiredViewAsType(source, R.id.activity_wmlibrary_brandImg, "field 'brandImg'", ImageView.class);
      View view;
      view = Utils.findRequiredView(source, R.id.activity_wmlibrary_recordRel, "method 'onClick'");
    recordRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both headers call the same onClick, which chooses the tab by view id.
        target.onClick(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.activity_wmlibrary_brandRel, "method 'onClick'");
    brandRelView = view;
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
    TeamWaterMarkActivity target = this.target;
    // A null target means the binding was already released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXViewPager = null;
    target.recordText = null;
    target.recordImg = null;
    target.brandText = null;
    target.brandImg = null;

    // The anonymous listeners captured target, so they are removed to drop the views' references
    // to the activity.
    recordRelView.setOnClickListener(null);
    recordRelView = null;
    brandRelView.setOnClickListener(null);
    brandRelView = null;
  }
}
