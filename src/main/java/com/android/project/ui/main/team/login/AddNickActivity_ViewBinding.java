package com.android.project.ui.main.team.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects AddNickActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's fields, and routes taps on weixinBtn and the submit button to the
 * activity's onClick through debouncing listeners. unbind undoes this once, nulling the fields and
 * detaching both listeners; a second call throws IllegalStateException.
 */
public class AddNickActivity_ViewBinding implements Unbinder {
  public AddNickActivity target;

  /**
   * Kept apart from the activity field so that unbind can still reach the button to detach its
   * listener.
   */
  public View weixinBtnView;

  public View phoneLoginBtnView;

  @UiThread
  public AddNickActivity_ViewBinding(AddNickActivity activity) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AddNickActivity_ViewBinding(AddNickActivity target, View source) {
    this.target = target;

    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.activity_addnick_nameEdit, "field 'nameEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_weixinlogin_weixinBtn, "field 'weixinBtn' and method 'onClick'");
    target.weixinBtn = view;
    weixinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.activity_addnick_tips, "field 'tip'", TextView.class);
    target.subtitleLinear = Utils.findRequiredViewAsType(source, R.id.activity_addnick_subtitleLinear, "field 'subtitleLinear'", LinearLayout.class);
    target.subtitleEdit = Utils.findRequiredViewAsType(source, R.id.activity_addnick_subtitleEdit, "field 'subtitleEdit'", EditText.class);
    // The submit button has no activity field; it is held only here so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.activity_addnick_phoneLoginBtn, "method 'onClick'");
    phoneLoginBtnView = view;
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
    AddNickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later unbind call.
    this.target = null;

    target.nameEdit = null;
    target.weixinBtn = null;
    target.tip = null;
    target.subtitleLinear = null;
    target.subtitleEdit = null;

    weixinBtnView.setOnClickListener(null);
    weixinBtnView = null;

    phoneLoginBtnView.setOnClickListener(null);
    phoneLoginBtnView = null;
  }
}
