/*
 * Connects QRCodeSetActivity to its layout. Six activity fields are filled from the root view, and
 * eight clickable views each get a debounced listener that forwards to the activity's single
 * onClick switch. Each clickable view is kept in a field of this binder so unbind can detach its
 * listener. Three of the views, the select toggles, serve as both a field and a click target; the
 * other five clickable views take clicks only.
 */
package com.android.project.ui.main.watermark.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRCodeSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which also uses it to tell whether binding is
   * still active.
   */
  public QRCodeSetActivity target;

  /**
   * This field and the seven below keep the clickable views so that unbind can remove their
   * listeners without looking them up again.
   */
  public View viewSelectAddressSelect;

  public View viewSelectQRPictureSelect;

  public View viewSelectQRLineSelect;

  public View viewSelectQRPictureLinear;

  public View viewCloseImg;

  public View viewSaveBtn;

  public View viewSelectQRLineLinear;

  public View viewActionBtn;

  @UiThread
  public QRCodeSetActivity_ViewBinding(QRCodeSetActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeSetActivity_ViewBinding(final QRCodeSetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the view is missing or has another type, rather
    // than leaving the field null.
    target.actionRel = Utils.findRequiredViewAsType(source, R.id.activity_qrcodeset_actionRel, "field 'actionRel'", RelativeLayout.class);
    // The view is looked up once and then cast, so the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.activity_qrcodeset_selectAddressSelect, "field 'selectAddressSelect' and method 'onClick'");
    target.selectAddressSelect = Utils.castView(view, R.id.activity_qrcodeset_selectAddressSelect, "field 'selectAddressSelect'", ImageView.class);
    viewSelectAddressSelect = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives right after an accepted
    // one, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same pattern as the address toggle: the view is stored as a field and also forwards clicks
    // to onClick.
    view = Utils.findRequiredView(source, R.id.activity_qrcodeset_selectQRPictureSelect, "field 'selectQRPictureSelect' and method 'onClick'");
    target.selectQRPictureSelect = Utils.castView(view, R.id.activity_qrcodeset_selectQRPictureSelect, "field 'selectQRPictureSelect'", ImageView.class);
    viewSelectQRPictureSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The thumbnail only receives images from setData and gets no listener.
    target.selectQRPictureImg = Utils.findRequiredViewAsType(source, R.id.activity_qrcodeset_selectQRPictureImg, "field 'selectQRPictureImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_qrcodeset_selectQRLineSelect, "field 'selectQRLineSelect' and method 'onClick'");
    target.selectQRLineSelect = Utils.castView(view, R.id.activity_qrcodeset_selectQRLineSelect, "field 'selectQRLineSelect'", ImageView.class);
    viewSelectQRLineSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.selectQRLineImg = Utils.findRequiredViewAsType(source, R.id.activity_qrcodeset_selectQRLineImg, "field 'selectQRLineImg'", ImageView.class);
    // The close image has no activity field; only this binder keeps it, so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.activity_qrcodeset_closeImg, "method 'onClick'");
    viewCloseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_qrcodeset_saveBtn, "method 'onClick'");
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The button inside the hint panel stores the dismiss flag when the activity's onClick handles
    // it.
    view = Utils.findRequiredView(source, R.id.activity_qrcodeset_actionBtn, "method 'onClick'");
    viewActionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The picture row and the link row below open the editors directly; onClick tells them apart
    // from the toggles by id.
    view = Utils.findRequiredView(source, R.id.activity_qrcodeset_selectQRPictureLinear, "method 'onClick'");
    viewSelectQRPictureLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_qrcodeset_selectQRLineLinear, "method 'onClick'");
    viewSelectQRLineLinear = view;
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
    QRCodeSetActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity fields so that the activity no longer holds views from the released
    // layout.
    target.actionRel = null;
    target.selectAddressSelect = null;
    target.selectQRPictureSelect = null;
    target.selectQRPictureImg = null;
    target.selectQRLineSelect = null;
    target.selectQRLineImg = null;

    // Each listener forwards to target, so each of the eight is removed to stop clicks reaching
    // the unbound activity.
    viewSelectAddressSelect.setOnClickListener(null);
    viewSelectAddressSelect = null;
    viewSelectQRPictureSelect.setOnClickListener(null);
    viewSelectQRPictureSelect = null;
    viewSelectQRLineSelect.setOnClickListener(null);
    viewSelectQRLineSelect = null;
    viewCloseImg.setOnClickListener(null);
    viewCloseImg = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewActionBtn.setOnClickListener(null);
    viewActionBtn = null;
    viewSelectQRPictureLinear.setOnClickListener(null);
    viewSelectQRPictureLinear = null;
    viewSelectQRLineLinear.setOnClickListener(null);
    viewSelectQRLineLinear = null;
  }
}
