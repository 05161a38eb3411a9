/*
 * Connects the fields of a BuildEditFragment to views found by id under a root view, and routes
 * clicks on eleven of those views to the fragment's single onClick through debouncing listeners.
 * The constructor does all lookups up front, and each required view must exist with the expected
 * type or the binding fails there. The binding keeps its own reference to every clickable view,
 * because five of them have no fragment field, and unbind needs these references to detach the
 * listeners. unbind clears the fragment's fields and then those listeners, and it may run only
 * once.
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
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.view.BuildContentView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuildEditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what makes a second unbind call throw.
   */
  public BuildEditFragment target;

  /**
   * References to each view that got a click listener, kept only so unbind can remove the
   * listeners afterwards.
   */
  public View xianchangpaizhaoSwitchBtnView;
  public View mamagerBtnView;
  public View checkinSelectImgView;
  public View shareBtnView;
  public View selectAddressSwitchView;
  public View qrcodeSetSelectImgView;
  public View closeImgView;
  public View saveBtnView;
  public View titleSelectContentRelView;
  public View titleSelectThemeRelView;
  public View linearContentView;

  /**
   * Must run on the main thread, because it reads and changes views.
   */
  @UiThread
  public BuildEditFragment_ViewBinding(final BuildEditFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view before it is cast and stored.
    View view;
    // Butterknife throws if the id is missing under source or the view has another type. The
    // quoted text names the field in that error.
    target.titleSelectContentText = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_titleSelectContentText, "field 'titleSelectContentText'", TextView.class);
    target.titleSelectContentImage = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_titleSelectContentImage, "field 'titleSelectContentImage'", ImageView.class);
    target.titleSelectThemeText = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_titleSelectThemeText, "field 'titleSelectThemeText'", TextView.class);
    target.titleSelectThemeImg = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_titleSelectThemeImg, "field 'titleSelectThemeImg'", ImageView.class);
    target.themeFrame = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_themeFrame, "field 'themeFrame'", FrameLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_contentScrollView, "field 'contentScrollView'", NestedScrollView.class);
    target.stringListView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_stringListView, "field 'stringListView'", StringListView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_buildingEditRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_title, "field 'title'", TextView.class);
    target.xianchangpaizhao = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_xianchangpaizhao, "field 'xianchangpaizhao'", RelativeLayout.class);
    // Looked up first as a plain View so the same object can be cast into the fragment's field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_xianchangpaizhao_switchBtn, "field 'xianchangpaizhaoImg' and method 'onClick'");
    target.xianchangpaizhaoImg = Utils.castView(view, R.id.fragment_build_edit_xianchangpaizhao_switchBtn, "field 'xianchangpaizhaoImg'", ImageView.class);
    xianchangpaizhaoSwitchBtnView = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable view calls the same onClick with itself as argument, so the fragment has
        // to tell them apart by the view passed in.
        target.onClick(view);
      }
    });
    target.timeView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_timeView, "field 'timeView'", TimeView.class);
    target.latLngView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_latLngView, "field 'latLngView'", LatLngView.class);
    target.buildContentView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_buildContentView, "field 'buildContentView'", BuildContentView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_mamagerBtn, "field 'mamagerBtn' and method 'onClick'");
    target.mamagerBtn = view;
    mamagerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Bound without a listener, so taps on this view do not reach onClick.
    target.checkinRel = Utils.findRequiredView(source, R.id.fragment_build_edit_checkinRel, "field 'checkinRel'");
    // The id comes from an item layout but is searched under the same source, so that layout must
    // be part of the bound view tree or the lookup throws.
    view = Utils.findRequiredView(source, R.id.item_checkoutinselect_checkinSelectImg, "field 'checkinSelectImg' and method 'onClick'");
    target.checkinSelectImg = Utils.castView(view, R.id.item_checkoutinselect_checkinSelectImg, "field 'checkinSelectImg'", ImageView.class);
    checkinSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_shareBtn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = view;
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.brandHeadView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_brandHeadView, "field 'brandHeadView'", BrandHeadView.class);
    target.selectAddressRel = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_selectAddressRel, "field 'selectAddressRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_selectAddressSwitch, "field 'selectAddressSwitch' and method 'onClick'");
    target.selectAddressSwitch = Utils.castView(view, R.id.fragment_build_edit_selectAddressSwitch, "field 'selectAddressSwitch'", ImageView.class);
    selectAddressSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.selectAddressText = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_selectAddressText, "field 'selectAddressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_qrcode_layout_selectImg, "field 'qrcodeSetSelectImg' and method 'onClick'");
    target.qrcodeSetSelectImg = Utils.castView(view, R.id.item_qrcode_layout_selectImg, "field 'qrcodeSetSelectImg'", ImageView.class);
    qrcodeSetSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Only a listener is bound here, with no fragment field, so this reference is the only way
    // unbind can reach the view.
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_closeImg, "method 'onClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_saveBtn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_titleSelectContentRel, "method 'onClick'");
    titleSelectContentRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_titleSelectThemeRel, "method 'onClick'");
    titleSelectThemeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Also an item layout id, like the QR-code select image, and it must be present under source
    // as well.
    view = Utils.findRequiredView(source, R.id.item_qrcode_layout_linearContent, "method 'onClick'");
    linearContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field cleared first, so a repeated call finds null and
    // throws instead of clearing twice.
    BuildEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so it holds no views after its layout is gone. Views
    // bound only through the binding's fields are left to the section below.
    target.titleSelectContentText = null;
    target.titleSelectContentImage = null;
    target.titleSelectThemeText = null;
    target.titleSelectThemeImg = null;
    target.themeFrame = null;
    target.contentScrollView = null;
    target.stringListView = null;
    target.myRecyclerView = null;
    target.title = null;
    target.xianchangpaizhao = null;
    target.xianchangpaizhaoImg = null;
    target.timeView = null;
    target.latLngView = null;
    target.buildContentView = null;
    target.mamagerBtn = null;
    target.checkinRel = null;
    target.checkinSelectImg = null;
    target.shareBtn = null;
    target.brandHeadView = null;
    target.selectAddressRel = null;
    target.selectAddressSwitch = null;
    target.selectAddressText = null;
    target.qrcodeSetSelectImg = null;

    // Each listener captures the fragment. Removing the listeners through the binding's own
    // references breaks that link even for views the fragment never stored.
    xianchangpaizhaoSwitchBtnView.setOnClickListener(null);
    xianchangpaizhaoSwitchBtnView = null;
    mamagerBtnView.setOnClickListener(null);
    mamagerBtnView = null;
    checkinSelectImgView.setOnClickListener(null);
    checkinSelectImgView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    selectAddressSwitchView.setOnClickListener(null);
    selectAddressSwitchView = null;
    qrcodeSetSelectImgView.setOnClickListener(null);
    qrcodeSetSelectImgView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    titleSelectContentRelView.setOnClickListener(null);
    titleSelectContentRelView = null;
    titleSelectThemeRelView.setOnClickListener(null);
    titleSelectThemeRelView = null;
    linearContentView.setOnClickListener(null);
    linearContentView = null;
  }
}
