/*
 * Looks up PictureSortFragmet's list, floating button, tips block and action panel in the inflated
 * layout and assigns them to its fields. Clicks on the floating button and the three action
 * buttons are routed to its OnClick. Every clicked view is kept in a field so unbind can detach
 * its listener.
 */
package com.android.project.ui.main.team.manage.fragment;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PictureSortFragmet_ViewBinding implements Unbinder {
  public PictureSortFragmet target;

  public View view7f090678;

  public View view7f090675;

  public View view7f090676;

  public View view7f090677;

  @UiThread
  public PictureSortFragmet_ViewBinding(final PictureSortFragmet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_pictureSort_recycle, "field 'recyclerView'", RecyclerView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.fragment_pictureSort_btn, "field 'btnJoin' and method 'OnClick'");
    target.btnJoin = Utils.castView(view, R.id.fragment_pictureSort_btn, "field 'btnJoin'", FloatingActionButton.class);
    view7f090678 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not toggle the
    // panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tipsRel = Utils.findRequiredViewAsType(source, R.id.fragment_picturesoft_tipsRel, "field 'tipsRel'", RelativeLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.fragment_pictureSoft_BtnLayout, "field 'btnLayout'", LinearLayout.class);
    // The action buttons have no fragment fields. They are held here only so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.fragment_pictureSort_bte1, "method 'OnClick'");
    view7f090675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pictureSort_bte2, "method 'OnClick'");
    view7f090676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pictureSort_bte3, "method 'OnClick'");
    view7f090677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Works only once; a second call throws because target was already cleared. After it, the
   * fragment's view fields are null, which its btnLayout null checks depend on.
   */
  @Override
  @CallSuper
  public void unbind() {
    PictureSortFragmet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnJoin = null;
    target.tipsRel = null;
    target.btnLayout = null;

    view7f090678.setOnClickListener(null);
    view7f090678 = null;
    view7f090675.setOnClickListener(null);
    view7f090675 = null;
    view7f090676.setOnClickListener(null);
    view7f090676 = null;
    view7f090677.setOnClickListener(null);
    view7f090677 = null;
  }
}
