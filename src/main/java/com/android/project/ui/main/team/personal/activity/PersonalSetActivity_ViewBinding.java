/*
 * Connects a PersonalSetActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also attaches debouncing click listeners
 * that all forward to the activity's single OnClick(View) handler. The view7f… fields keep every
 * clicked view so that unbind can detach those listeners later. unbind may run only once: it nulls
 * target, and a second call throws.
 */
package com.android.project.ui.main.team.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.UserHeadIconView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public PersonalSetActivity target;

  /**
   * These nine views carry click listeners and are kept only so unbind can clear them. Four of
   * them (rightTxt, closeImg, dakawangRel, newsPushImage) are also stored in target fields; the
   * other five are bound only for clicks.
   */
  public View view7f091034;
  public View view7f091032;
  public View view7f090227;
  public View view7f09022c;
  public View view7f090225;
  public View view7f090222;
  public View view7f09022f;
  public View view7f090223;
  public View view7f090221;

  @UiThread
  public PersonalSetActivity_ViewBinding(PersonalSetActivity target) {
    // The window's decor view is the lookup root, so any view in the activity's content can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSetActivity_ViewBinding(final PersonalSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted description names the binding that failed.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
    View view;
    // One lookup serves both the field and the listener; the description names both uses, so a
    // failure message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'rightTxt' and method 'OnClick'");
    target.rightTxt = Utils.castView(view, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
    view7f091034 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not run OnClick twice. Every listener passes the clicked view, so OnClick
    // must dispatch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "field 'closeImg' and method 'OnClick'");
    target.closeImg = Utils.castView(view, R.id.view_title2_closeImg, "field 'closeImg'", ImageView.class);
    view7f091032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.noLoginTxt = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_noLoginTxt, "field 'noLoginTxt'", TextView.class);
    target.yesLoginRel = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_yesLoginRel, "field 'yesLoginRel'", RelativeLayout.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_nameTxt, "field 'nameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_phoneTxt, "field 'phoneTxt'", TextView.class);
    target.dakaBtn = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_dakawangBtn, "field 'dakaBtn'", Button.class);
    target.dakaTime = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_dakawangTimeTxt, "field 'dakaTime'", TextView.class);
    target.userHeadIconView = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_headImg, "field 'userHeadIconView'", UserHeadIconView.class);
    // versionRedCircle is bound as a plain View, so no cast or type check is done.
    target.versionRedCircle = Utils.findRequiredView(source, R.id.activity_personalSet_versionRedCircle, "field 'versionRedCircle'");
    target.dakawangTxt = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_dakawangTxt, "field 'dakawangTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_personalSet_dakawangRel, "field 'dakawangRel' and method 'OnClick'");
    target.dakawangRel = Utils.castView(view, R.id.activity_personalSet_dakawangRel, "field 'dakawangRel'", RelativeLayout.class);
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personalSet_newsPushImage, "field 'newsPushImage' and method 'OnClick'");
    target.newsPushImage = Utils.castView(view, R.id.activity_personalSet_newsPushImage, "field 'newsPushImage'", ImageView.class);
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This row and the four after it get no target field; only the listener is attached and the
    // view kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_personalSet_contentRel, "method 'OnClick'");
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personalSet_cameraSetRel, "method 'OnClick'");
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personalSet_recommendedRel, "method 'OnClick'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personalSet_commentRel, "method 'OnClick'");
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personalSet_aboutRel, "method 'OnClick'");
    view7f090221 = view;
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
    // The field is copied to a local and then nulled before anything else, so a second unbind
    // finds null and throws instead of clearing twice.
    PersonalSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old view hierarchy.
    target.titleTxt = null;
    target.rightTxt = null;
    target.closeImg = null;
    target.noLoginTxt = null;
    target.yesLoginRel = null;
    target.nameTxt = null;
    target.phoneTxt = null;
    target.dakaBtn = null;
    target.dakaTime = null;
    target.userHeadIconView = null;
    target.versionRedCircle = null;
    target.dakawangTxt = null;
    target.dakawangRel = null;
    target.newsPushImage = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a view left holding one would keep the activity reachable.
    view7f091034.setOnClickListener(null);
    view7f091034 = null;
    view7f091032.setOnClickListener(null);
    view7f091032 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
  }
}
