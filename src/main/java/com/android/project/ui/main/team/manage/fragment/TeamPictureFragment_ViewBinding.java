/*
 * Looks up TeamPictureFragment's pager, two tab texts, two underline images and red dot in the
 * inflated layout and assigns them to its fields. Clicks on the two tab containers are sent to its
 * onClick. Each missing or wrongly typed view makes the lookup throw, naming the field.
 */
package com.android.project.ui.main.team.manage.fragment;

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

public class TeamPictureFragment_ViewBinding implements Unbinder {
  public TeamPictureFragment target;

  public View view7f09072c;

  public View view7f090729;

  @UiThread
  public TeamPictureFragment_ViewBinding(final TeamPictureFragment target, View source) {
    this.target = target;

    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_viewpage, "field 'mXViewPager'", XViewPager.class);
    target.teamText = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_teamText, "field 'teamText'", TextView.class);
    target.softText = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_softText, "field 'softText'", TextView.class);
    target.teamImg = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_teamImg, "field 'teamImg'", ImageView.class);
    target.softImg = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_softImg, "field 'softImg'", ImageView.class);
    target.redCircle = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_redCircle, "field 'redCircle'", ImageView.class);
    View view;
    // The tab containers have no fragment fields. They are held here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.fragment_teampicture_teamRel, "method 'onClick'");
    view7f09072c = view;
    // Debouncing drops rapid repeat taps on a tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_teampicture_softRel, "method 'onClick'");
    view7f090729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run once; a second call throws because target is already null. It clears every bound field
   * of the fragment and detaches both click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXViewPager = null;
    target.teamText = null;
    target.softText = null;
    target.teamImg = null;
    target.softImg = null;
    target.redCircle = null;

    view7f09072c.setOnClickListener(null);
    view7f09072c = null;
    view7f090729.setOnClickListener(null);
    view7f090729 = null;
  }
}
