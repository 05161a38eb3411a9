/*
 * Connects DaKaWangPayFragment to its layout. The constructor looks up each bound view in the
 * source view and stores it on the fragment. It also sends clicks from the pay button, the close
 * image and the three plan rows to the fragment's OnClick, which tells them apart by view id.
 * unbind must be called only once, after the views are no longer used; it clears the fragment's
 * view fields and removes the click listeners, so the views are no longer held through this
 * object.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DaKaWangPayFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  public DaKaWangPayFragment target;

  /**
   * Each clicked view is kept in one of these fields only so that unbind can remove its listener.
   */
  public View view7f0905b8;
  public View view7f0905b1;
  public View view7f0905b6;
  public View view7f0905a8;
  public View view7f0905ae;

  @UiThread
  public DaKaWangPayFragment_ViewBinding(DaKaWangPayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, and puts
    // the quoted field name in the message. A layout change that drops one of these views
    // therefore fails here, at bind time.
    target.monthNameText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_monthNameText, "field 'monthNameText'", TextView.class);
    target.monthMoneyText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_monthMoneyText, "field 'monthMoneyText'", TextView.class);
    target.monthDetailText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_monthDetailText, "field 'monthDetailText'", TextView.class);
    target.month3NameText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_3monthNameText, "field 'month3NameText'", TextView.class);
    target.month3MoneyText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_3monthMoneyText, "field 'month3MoneyText'", TextView.class);
    target.month3DetailText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_3monthDetailText, "field 'month3DetailText'", TextView.class);
    target.month3TipsText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_3monthTipsText, "field 'month3TipsText'", TextView.class);
    target.month6NameText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_6monthNameText, "field 'month6NameText'", TextView.class);
    target.month6MoneyText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_6monthMoneyText, "field 'month6MoneyText'", TextView.class);
    target.month6DetailText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_6monthDetailText, "field 'month6DetailText'", TextView.class);
    target.month6TipsText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_6monthTipsText, "field 'month6TipsText'", TextView.class);
    target.payNotifyContent = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_payNotifyContent, "field 'payNotifyContent'", TextView.class);
    target.monthSelectRel = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_monthSelectRel, "field 'monthSelectRel'", RelativeLayout.class);
    target.month3SelectRel = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_3monthSelectRel, "field 'month3SelectRel'", RelativeLayout.class);
    target.month6SelectRel = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_6monthSelectRel, "field 'month6SelectRel'", RelativeLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_progressRel, "field 'progressRel'", RelativeLayout.class);
    // The pay button is both a field and a click source, so it is first found as a plain view for
    // the listener and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.fragment_dakawangpay_payBtn, "field 'payBtn' and method 'OnClick'");
    target.payBtn = Utils.castView(view, R.id.fragment_dakawangpay_payBtn, "field 'payBtn'", TextView.class);
    view7f0905b8 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The close image and the plan rows have no field on the fragment. They are found only so the
    // listener can be attached.
    view = Utils.findRequiredView(source, R.id.fragment_dakawangpay_closeImg, "method 'OnClick'");
    view7f0905b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dakawangpay_monthRootRel, "method 'OnClick'");
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dakawangpay_3monthRootRel, "method 'OnClick'");
    view7f0905a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dakawangpay_6monthRootRel, "method 'OnClick'");
    view7f0905ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaKaWangPayFragment target = this.target;
    // A second unbind throws instead of going on with the view fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment outlive its views without keeping them. Code that
    // reads these fields afterwards gets null.
    target.monthNameText = null;
    target.monthMoneyText = null;
    target.monthDetailText = null;
    target.month3NameText = null;
    target.month3MoneyText = null;
    target.month3DetailText = null;
    target.month3TipsText = null;
    target.month6NameText = null;
    target.month6MoneyText = null;
    target.month6DetailText = null;
    target.month6TipsText = null;
    target.payNotifyContent = null;
    target.monthSelectRel = null;
    target.month3SelectRel = null;
    target.month6SelectRel = null;
    target.progressRel = null;
    target.payBtn = null;

    // The listeners are removed as well, because each one holds a reference to the fragment.
    view7f0905b8.setOnClickListener(null);
    view7f0905b8 = null;
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
    view7f0905ae.setOnClickListener(null);
    view7f0905ae = null;
  }
}
