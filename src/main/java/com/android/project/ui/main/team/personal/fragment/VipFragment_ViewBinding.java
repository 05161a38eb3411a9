/*
 * Connects `VipFragment` to its layout through Butter Knife. The constructor finds each required
 * view in `source` by id and assigns it to the fragment's matching field. For seven clickable ids
 * it installs a debouncing listener that forwards the tapped view to `target.OnClick`, and it
 * keeps those views so `unbind` can remove the listeners later. `unbind` nulls the fragment's view
 * fields and detaches every listener; a second call throws.
 */
package com.android.project.ui.main.team.personal.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: `unbind` sets it to null and refuses to run again once it
   * is null.
   */
  public VipFragment target;

  /**
   * This and the six view fields below hold the clickable views only so `unbind` can clear their
   * listeners.
   */
  public View view7f09075b;

  public View view7f09074c;

  public View view7f09075c;

  public View view7f09074d;

  public View view7f09074a;

  public View view7f090752;

  public View view7f090759;

  @UiThread
  public VipFragment_ViewBinding(final VipFragment target, View source) {
    this.target = target;

    View view;
    target.vipTitle = Utils.findRequiredViewAsType(source, R.id.fragment_vip_vipTitle, "field 'vipTitle'", TextView.class);
    target.vipContent = Utils.findRequiredViewAsType(source, R.id.fragment_vip_vipContent, "field 'vipContent'", TextView.class);
    target.monthVipSelectRel = Utils.findRequiredViewAsType(source, R.id.fragment_vip_monthVipSelectRel, "field 'monthVipSelectRel'", RelativeLayout.class);
    target.monthVipPriceText = Utils.findRequiredViewAsType(source, R.id.fragment_vip_monthVipPriceText, "field 'monthVipPriceText'", TextView.class);
    target.monthVipDayText = Utils.findRequiredViewAsType(source, R.id.fragment_vip_monthVipDayText, "field 'monthVipDayText'", TextView.class);
    target.seasonVipSelectRel = Utils.findRequiredViewAsType(source, R.id.fragment_vip_seasonVipSelectRel, "field 'seasonVipSelectRel'", RelativeLayout.class);
    target.seasonVipPriceText = Utils.findRequiredViewAsType(source, R.id.fragment_vip_seasonVipPriceText, "field 'seasonVipPriceText'", TextView.class);
    target.seasonVipDayText = Utils.findRequiredViewAsType(source, R.id.fragment_vip_seasonVipDayText, "field 'seasonVipDayText'", TextView.class);
    target.yearVipSelectRel = Utils.findRequiredViewAsType(source, R.id.fragment_vip_yearVipSelectRel, "field 'yearVipSelectRel'", RelativeLayout.class);
    target.yearVipPriceText = Utils.findRequiredViewAsType(source, R.id.fragment_vip_yearVipPriceText, "field 'yearVipPriceText'", TextView.class);
    target.yearVipDayText = Utils.findRequiredViewAsType(source, R.id.fragment_vip_yearVipDayText, "field 'yearVipDayText'", TextView.class);
    // Views that are both a field and a click target are looked up once, then cast to the field's
    // type.
    view = Utils.findRequiredView(source, R.id.fragment_vip_yinsizhengceText, "field 'yinsizhengceText' and method 'OnClick'");
    target.yinsizhengceText = Utils.castView(view, R.id.fragment_vip_yinsizhengceText, "field 'yinsizhengceText'", TextView.class);
    view7f09075b = view;
    // The debouncing listener swallows rapid repeat taps before forwarding the view to `OnClick`,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vip_neigouText, "field 'neigouText' and method 'OnClick'");
    target.neigouText = Utils.castView(view, R.id.fragment_vip_neigouText, "field 'neigouText'", TextView.class);
    view7f09074c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vip_yonghuxieyiText, "field 'yonghuxieyiText' and method 'OnClick'");
    target.yonghuxieyiText = Utils.castView(view, R.id.fragment_vip_yonghuxieyiText, "field 'yonghuxieyiText'", TextView.class);
    view7f09075c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vip_payBtn, "field 'fragment_vip_payBtn' and method 'OnClick'");
    target.fragment_vip_payBtn = Utils.castView(view, R.id.fragment_vip_payBtn, "field 'fragment_vip_payBtn'", Button.class);
    view7f09074d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These two views are fields only; they get no click listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_vip_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_vip_progressRel, "field 'progressRel'", RelativeLayout.class);
    // The three period rows are bound for clicks only and are not stored on the fragment, whose
    // `payType` records which one was tapped.
    view = Utils.findRequiredView(source, R.id.fragment_vip_monthVipRel, "method 'OnClick'");
    view7f09074a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vip_seasonVipRel, "method 'OnClick'");
    view7f090752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vip_yearVipRel, "method 'OnClick'");
    view7f090759 = view;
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
    VipFragment target = this.target;
    // Prevents a double unbind, which would otherwise dereference already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipTitle = null;
    target.vipContent = null;
    target.monthVipSelectRel = null;
    target.monthVipPriceText = null;
    target.monthVipDayText = null;
    target.seasonVipSelectRel = null;
    target.seasonVipPriceText = null;
    target.seasonVipDayText = null;
    target.yearVipSelectRel = null;
    target.yearVipPriceText = null;
    target.yearVipDayText = null;
    target.yinsizhengceText = null;
    target.neigouText = null;
    target.yonghuxieyiText = null;
    target.fragment_vip_payBtn = null;
    target.recyclerView = null;
    target.progressRel = null;

    // Removing each listener drops the anonymous listener that captured `target`, so the views no
    // longer reference the fragment.
    view7f09075b.setOnClickListener(null);
    view7f09075b = null;
    view7f09074c.setOnClickListener(null);
    view7f09074c = null;
    view7f09075c.setOnClickListener(null);
    view7f09075c = null;
    view7f09074d.setOnClickListener(null);
    view7f09074d = null;
    view7f09074a.setOnClickListener(null);
    view7f09074a = null;
    view7f090752.setOnClickListener(null);
    view7f090752 = null;
    view7f090759.setOnClickListener(null);
    view7f090759 = null;
  }
}
