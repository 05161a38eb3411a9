/*
 * Binds EditFragment's views and click handling for the ButterKnife library. The constructor looks
 * up each required view in the given root. It assigns the annotated fields, and every click-bound
 * view gets a debouncing listener that forwards to target.onClick. Views that take clicks are also
 * kept in fields so unbind can detach their listeners. unbind clears the fragment's fields and
 * those listeners, and it may run only once per binding.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.UserHeadIconView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as already cleared.
   */
  public EditFragment target;

  /**
   * This and each of the following view fields holds one click-bound view, so unbind can remove
   * its listener without looking it up again.
   */
  public View view7f090603;

  public View view7f0905fe;

  public View view7f0905fa;

  public View view7f0905f9;

  public View view7f090604;

  public View view7f0905fc;

  public View view7f0905ff;

  public View view7f0905f6;

  @UiThread
  public EditFragment_ViewBinding(final EditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is missing from the layout, and the
    // description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.fragment_edit_userHeadIcon, "field 'userHeadIconView' and method 'onClick'");
    target.userHeadIconView = Utils.castView(view, R.id.fragment_edit_userHeadIcon, "field 'userHeadIconView'", UserHeadIconView.class);
    view7f090603 = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_rightRel, "field 'rightRel' and method 'onClick'");
    target.rightRel = Utils.castView(view, R.id.fragment_edit_rightRel, "field 'rightRel'", RelativeLayout.class);
    view7f0905fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recyclers take no clicks, so they are only assigned and are not kept for unbind.
    target.tongyongRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_edit_tongyong_recycler, "field 'tongyongRecycler'", RecyclerView.class);
    target.wuyeRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_edit_wuye_recycler, "field 'wuyeRecycler'", RecyclerView.class);
    target.gongchengRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_edit_gongcheng_recycler, "field 'gongchengRecycler'", RecyclerView.class);
    // This and the buttons that follow are bound only for onClick and have no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.fragment_edit_pingtuBtn, "method 'onClick'");
    view7f0905fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_onePictureBtn, "method 'onClick'");
    view7f0905f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_videoBtn, "method 'onClick'");
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_rightImg, "method 'onClick'");
    view7f0905fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_scanImg, "method 'onClick'");
    view7f0905ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_feedbackBtn, "method 'onClick'");
    view7f0905f6 = view;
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
    EditFragment target = this.target;
    // A second call to unbind throws here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer points at the fragment
    // after this call.
    this.target = null;

    target.userHeadIconView = null;
    target.rightRel = null;
    target.tongyongRecycler = null;
    target.wuyeRecycler = null;
    target.gongchengRecycler = null;

    // Detaching each listener drops the anonymous listener's reference to the fragment held by
    // that view.
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f0905fe.setOnClickListener(null);
    view7f0905fe = null;
    view7f0905fa.setOnClickListener(null);
    view7f0905fa = null;
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
    view7f0905fc.setOnClickListener(null);
    view7f0905fc = null;
    view7f0905ff.setOnClickListener(null);
    view7f0905ff = null;
    view7f0905f6.setOnClickListener(null);
    view7f0905f6 = null;
  }
}
