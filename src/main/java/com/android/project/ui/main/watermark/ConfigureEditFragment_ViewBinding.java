/*
 * Connects ConfigureEditFragment's fields and click handling to its inflated layout in the
 * ButterKnife style. The constructor finds each required view by id, casts it where a type is
 * needed and assigns it to the fragment's field. It routes seven clickable views through
 * DebouncingOnClickListener to the fragment's single onClick. Each clickable view is also held in
 * a field here so unbind can detach its listener. unbind clears the target first, so a second call
 * throws IllegalStateException.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.BrandHeadView;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.view.BuildContentView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the link between one fragment instance and its views for the lifetime of one inflated
 * layout.
 */
public class ConfigureEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect that it has already
   * run.
   */
  public ConfigureEditFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; those bound only by
   * method have no field on the fragment.
   */
  public View checkinSelectImgView;
  public View qrcodeSetSelectImgView;
  public View closeImgView;
  public View saveBtnView;
  public View titleSelectContentRelView;
  public View titleSelectThemeRelView;
  public View qrcodeLinearContentView;

  @UiThread
  public ConfigureEditFragment_ViewBinding(final ConfigureEditFragment target, View source) {
    this.target = target;

    // confirmBtn is bound as a plain View because only its visibility is used, so no cast is
    // needed.
    target.confirmBtn = Utils.findRequiredView(source, R.id.fragment_build_edit_confirm, "field 'confirmBtn'");
    target.titleSelectContentText = Utils.findRequiredViewAsType(source, R.id.fragment_configure_edit_titleSelectContentText, "field 'titleSelectContentText'", TextView.class);
    target.titleSelectContentImage = Utils.findRequiredViewAsType(source, R.id.fragment_configure_edit_titleSelectContentImage, "field 'titleSelectContentImage'", ImageView.class);
    target.titleSelectThemeText = Utils.findRequiredViewAsType(source, R.id.fragment_configure_edit_titleSelectThemeText, "field 'titleSelectThemeText'", TextView.class);
    target.titleSelectThemeImg = Utils.findRequiredViewAsType(source, R.id.fragment_configure_edit_titleSelectThemeImg, "field 'titleSelectThemeImg'", ImageView.class);
    target.themeFrame = Utils.findRequiredViewAsType(source, R.id.fragment_configure_edit_themeFrame, "field 'themeFrame'", FrameLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_configure_edit_scrollview, "field 'contentScrollView'", NestedScrollView.class);
    target.brandHeadView = Utils.findRequiredViewAsType(source, R.id.fragment_configureEdit_brandHeadView, "field 'brandHeadView'", BrandHeadView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.fragment_configure_edit_recycle, "field 'recycle'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_title, "field 'titleText'", TextView.class);
    target.checkinRel = Utils.findRequiredView(source, R.id.fragment_configure_edit_checkinRel, "field 'checkinRel'");
    // One local is reused for every clickable view, which is then stored in its own field.
    View view;
    // The switch image is both a field and a click target, so it is found once, cast for the field
    // and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.item_checkoutinselect_checkinSelectImg, "field 'checkinSelectImg' and method 'onClick'");
    target.checkinSelectImg = Utils.castView(view, R.id.item_checkoutinselect_checkinSelectImg, "field 'checkinSelectImg'", ImageView.class);
    checkinSelectImgView = view;
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a quick double tap, such as on save, calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views are bound only as fields; the fragment sets its own listeners on them.
    target.buildContentView = Utils.findRequiredViewAsType(source, R.id.fragment_configure_edit_buildContentView, "field 'buildContentView'", BuildContentView.class);
    target.stringListView = Utils.findRequiredViewAsType(source, R.id.fragment_configure_edit_stringListView, "field 'stringListView'", StringListView.class);
    view = Utils.findRequiredView(source, R.id.item_qrcode_layout_selectImg, "field 'qrcodeSetSelectImg' and method 'onClick'");
    target.qrcodeSetSelectImg = Utils.castView(view, R.id.item_qrcode_layout_selectImg, "field 'qrcodeSetSelectImg'", ImageView.class);
    qrcodeSetSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The close button has no fragment field; the view is kept only here.
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_closeImg, "method 'onClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Save shares onClick with close, which sends both to saveData.
    view = Utils.findRequiredView(source, R.id.fragment_configure_edit_saveBtn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two tab headers both go to onClick, which sets selectPage before redrawing.
    view = Utils.findRequiredView(source, R.id.fragment_configure_edit_titleSelectContentRel, "method 'onClick'");
    titleSelectContentRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_configure_edit_titleSelectThemeRel, "method 'onClick'");
    titleSelectThemeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Opens the QR code settings screen through onClick.
    view = Utils.findRequiredView(source, R.id.item_qrcode_layout_linearContent, "method 'onClick'");
    qrcodeLinearContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable after this.target is cleared, so its fields can
    // still be nulled.
    ConfigureEditFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references so it no longer holds views from a layout that is gone.
    target.confirmBtn = null;
    target.titleSelectContentText = null;
    target.titleSelectContentImage = null;
    target.titleSelectThemeText = null;
    target.titleSelectThemeImg = null;
    target.themeFrame = null;
    target.contentScrollView = null;
    target.brandHeadView = null;
    target.recycle = null;
    target.titleText = null;
    target.checkinRel = null;
    target.checkinSelectImg = null;
    target.buildContentView = null;
    target.stringListView = null;
    target.qrcodeSetSelectImg = null;

    // Each listener is detached before the reference is dropped; this relies on the constructor
    // having set all seven fields.
    checkinSelectImgView.setOnClickListener(null);
    checkinSelectImgView = null;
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
    qrcodeLinearContentView.setOnClickListener(null);
    qrcodeLinearContentView = null;
  }
}
