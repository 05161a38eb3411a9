/*
 * Connects the police-edit fragment to its inflated layout with ButterKnife: the constructor looks
 * up each required view in source, stores it in the fragment's fields, and routes clicks on eleven
 * of those views to the fragment's single onClick method. Views that carry a click listener are
 * also kept in this object's own fields. That way unbind, which must be called at most once, can
 * detach every listener and clear every field it set on the fragment.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.BrandHeadView;
import com.android.project.view.BuildContentView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PoliceEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; unbind sets it to null, and a second unbind call
   * uses that null to fail fast.
   */
  public PoliceEditFragment target;

  /**
   * Each of these fields holds a view that had a click listener attached in the constructor, so
   * unbind can remove that listener later; the names carry no other meaning.
   */
  public View view7f0906bc;

  public View view7f0906be;

  public View view7f0906b3;

  public View view7f0906b9;

  public View view7f090850;

  public View view7f090918;

  public View view7f0904f8;

  public View view7f0906ba;

  public View view7f0906c1;

  public View view7f0906c5;

  public View view7f090917;

  /**
   * Must run on the UI thread after the layout is inflated; findRequiredView fails if an id is
   * absent from source, so a layout missing any of these ids stops binding at that view.
   */
  @UiThread
  public PoliceEditFragment_ViewBinding(final PoliceEditFragment target, View source) {
    this.target = target;

    // Bound only as a plain View with no listener, so the fragment must attach any behaviour to
    // the confirm button itself.
    target.confirmBtn = Utils.findRequiredView(source, R.id.fragment_build_edit_confirm, "field 'confirmBtn'");
    target.titleSelectContentText = Utils.findRequiredViewAsType(source, R.id.fragment_police_edit_titleSelectContentText, "field 'titleSelectContentText'", TextView.class);
    target.titleSelectContentImage = Utils.findRequiredViewAsType(source, R.id.fragment_police_edit_titleSelectContentImage, "field 'titleSelectContentImage'", ImageView.class);
    target.titleSelectThemeText = Utils.findRequiredViewAsType(source, R.id.fragment_police_edit_titleSelectThemeText, "field 'titleSelectThemeText'", TextView.class);
    target.titleSelectThemeImg = Utils.findRequiredViewAsType(source, R.id.fragment_police_edit_titleSelectThemeImg, "field 'titleSelectThemeImg'", ImageView.class);
    target.themeFrame = Utils.findRequiredViewAsType(source, R.id.fragment_police_edit_themeFrame, "field 'themeFrame'", FrameLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_police_edit_scrollView, "field 'contentScrollView'", NestedScrollView.class);
    // One local is reused for every clickable view: a single lookup feeds both the typed field
    // (through castView) and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_police_edit_theme, "field 'themeRel' and method 'onClick'");
    target.themeRel = Utils.castView(view, R.id.fragment_police_edit_theme, "field 'themeRel'", RelativeLayout.class);
    view7f0906bc = view;
    // Every clickable view forwards to the same target.onClick, so the fragment must tell them
    // apart by view id; the debouncing listener drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_police_edit_title, "field 'titleRel' and method 'onClick'");
    target.titleRel = Utils.castView(view, R.id.fragment_police_edit_title, "field 'titleRel'", RelativeLayout.class);
    view7f0906be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_police_edit_address, "field 'addressRel' and method 'onClick'");
    target.addressRel = Utils.castView(view, R.id.fragment_police_edit_address, "field 'addressRel'", RelativeLayout.class);
    view7f0906b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_police_edit_remark, "field 'remarkRel' and method 'onClick'");
    target.remarkRel = Utils.castView(view, R.id.fragment_police_edit_remark, "field 'remarkRel'", RelativeLayout.class);
    view7f0906b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only to fields get no listener and need no entry in unbind's listener cleanup.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.fragment_police_edit_recycle, "field 'recycle'", RecyclerView.class);
    target.buildContentView = Utils.findRequiredViewAsType(source, R.id.fragment_police_edit_buildContentView, "field 'buildContentView'", BuildContentView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_title, "field 'titleText'", TextView.class);
    target.checkinRel = Utils.findRequiredView(source, R.id.fragment_police_edit_checkinRel, "field 'checkinRel'");
    // This id and the qrcode ids below come from item layouts, yet they are looked up in the same
    // source tree, so those items must be part of this fragment's inflated hierarchy.
    view = Utils.findRequiredView(source, R.id.item_checkoutinselect_checkinSelectImg, "field 'checkinSelectImg' and method 'onClick'");
    target.checkinSelectImg = Utils.castView(view, R.id.item_checkoutinselect_checkinSelectImg, "field 'checkinSelectImg'", ImageView.class);
    view7f090850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.brandHeadView = Utils.findRequiredViewAsType(source, R.id.fragment_policeEdit_brandHeadView, "field 'brandHeadView'", BrandHeadView.class);
    view = Utils.findRequiredView(source, R.id.item_qrcode_layout_selectImg, "field 'qrcodeSetSelectImg' and method 'onClick'");
    target.qrcodeSetSelectImg = Utils.castView(view, R.id.item_qrcode_layout_selectImg, "field 'qrcodeSetSelectImg'", ImageView.class);
    view7f090918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close, save and the two title-select rows have no field on the fragment; they are found only
    // to receive clicks, and the stored view is what unbind uses to detach them.
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_closeImg, "method 'onClick'");
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_police_edit_saveBtn, "method 'onClick'");
    view7f0906ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_police_edit_titleSelectContentRel, "method 'onClick'");
    view7f0906c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_police_edit_titleSelectThemeRel, "method 'onClick'");
    view7f0906c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_qrcode_layout_linearContent, "method 'onClick'");
    view7f090917 = view;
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
    // Copies target to a local and clears the field first, so the rest of the method works on the
    // local copy and any later call throws.
    PoliceEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding
    // references to destroyed views.
    target.confirmBtn = null;
    target.titleSelectContentText = null;
    target.titleSelectContentImage = null;
    target.titleSelectThemeText = null;
    target.titleSelectThemeImg = null;
    target.themeFrame = null;
    target.contentScrollView = null;
    target.themeRel = null;
    target.titleRel = null;
    target.addressRel = null;
    target.remarkRel = null;
    target.recycle = null;
    target.buildContentView = null;
    target.titleText = null;
    target.checkinRel = null;
    target.checkinSelectImg = null;
    target.brandHeadView = null;
    target.qrcodeSetSelectImg = null;

    // Each anonymous listener captures target, so it is removed from its view before the stored
    // view reference is dropped.
    view7f0906bc.setOnClickListener(null);
    view7f0906bc = null;
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f0906b3.setOnClickListener(null);
    view7f0906b3 = null;
    view7f0906b9.setOnClickListener(null);
    view7f0906b9 = null;
    view7f090850.setOnClickListener(null);
    view7f090850 = null;
    view7f090918.setOnClickListener(null);
    view7f090918 = null;
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f0906ba.setOnClickListener(null);
    view7f0906ba = null;
    view7f0906c1.setOnClickListener(null);
    view7f0906c1 = null;
    view7f0906c5.setOnClickListener(null);
    view7f0906c5 = null;
    view7f090917.setOnClickListener(null);
    view7f090917 = null;
  }
}
