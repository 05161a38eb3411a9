/*
 * Connects MyInfoActivity to its layout. It finds the six display views under the given root and
 * stores them in the activity's public fields. It then attaches click listeners to the five
 * tappable rows and the sign-out button, and each listener forwards to the activity's single
 * onClick, which switches on the view id. It keeps its own references to the clickable views so
 * unbind can detach their listeners. After unbind the activity's bound fields are null again.
 */
package com.android.project.ui.main.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.PermissionView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * target marks whether binding is still active: it is set in the constructor and cleared first
 * thing in unbind.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  public MyInfoActivity target;

  public View iconRelView;

  public View nameRelView;

  public View weixinRelView;

  public View telRelView;

  public View cancellationRelView;

  public View signOutBtnView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout's views must already be
    // attached to the activity before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing under source or the
    // view has another type. Layout ids and field types must therefore change together.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_nameText, "field 'nameText'", TextView.class);
    target.weixinImg = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_weixinImg, "field 'weixinImg'", ImageView.class);
    target.weixinText = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_weixinText, "field 'weixinText'", TextView.class);
    target.telImg = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_telImg, "field 'telImg'", ImageView.class);
    target.telText = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_telText, "field 'telText'", TextView.class);
    target.permissionView = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_permissionView, "field 'permissionView'", PermissionView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.activity_myinfo_iconRel, "method 'onClick'");
    iconRelView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession. Every
    // listener here passes the clicked view to target.onClick, which tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_nameRel, "method 'onClick'");
    nameRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_weixinRel, "method 'onClick'");
    weixinRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_telRel, "method 'onClick'");
    telRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_cancellationRel, "method 'onClick'");
    cancellationRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_signOutBtn, "method 'onClick'");
    signOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.weixinImg = null;
    target.weixinText = null;
    target.telImg = null;
    target.telText = null;
    target.permissionView = null;

    // Removing each listener drops the reference the anonymous listener holds to the activity, so
    // the retained views no longer keep it alive.
    iconRelView.setOnClickListener(null);
    iconRelView = null;
    nameRelView.setOnClickListener(null);
    nameRelView = null;
    weixinRelView.setOnClickListener(null);
    weixinRelView = null;
    telRelView.setOnClickListener(null);
    telRelView = null;
    cancellationRelView.setOnClickListener(null);
    cancellationRelView = null;
    signOutBtnView.setOnClickListener(null);
    signOutBtnView = null;
  }
}
