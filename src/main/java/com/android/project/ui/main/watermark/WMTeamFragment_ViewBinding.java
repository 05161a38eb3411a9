/*
 * Butter Knife binding for WMTeamFragment. The constructor looks up the four layout views and the
 * three buttons in the given root view, stores them on the fragment and routes each button click
 * to the fragment's onClick, and unbind reverses all of it.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WMTeamFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  public WMTeamFragment target;

  /**
   * The three button fields keep the views whose listeners unbind must remove.
   */
  public View view2131298155;

  public View view2131298156;

  public View view2131298158;

  @UiThread
  public WMTeamFragment_ViewBinding(final WMTeamFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the layout lacks the id, so a layout change surfaces at
    // bind time rather than as a null field.
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_teamitem_teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    target.teamEmptyLinear = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_teamitem_teamEmptyLinear, "field 'teamEmptyLinear'", LinearLayout.class);
    target.wmemptyLinear = Utils.findRequiredView(source, R.id.fragment_watermark_teamitem_wmemptyLinear, "field 'wmemptyLinear'");
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_teamitem_progressRel, "field 'progressRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_watermark_teamitem_inviteBtn, "method 'onClick'");
    view2131298155 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all three buttons share the fragment's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_watermark_teamitem_newWMBtn, "method 'onClick'");
    view2131298156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_watermark_teamitem_teamBtn, "method 'onClick'");
    view2131298158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WMTeamFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRecyclerView = null;
    target.teamEmptyLinear = null;
    target.wmemptyLinear = null;
    target.progressRel = null;

    // Listeners are detached so the buttons no longer reference the fragment through the anonymous
    // listeners.
    view2131298155.setOnClickListener(null);
    view2131298155 = null;
    view2131298156.setOnClickListener(null);
    view2131298156 = null;
    view2131298158.setOnClickListener(null);
    view2131298158 = null;
  }
}
