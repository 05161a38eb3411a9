/*
 * Wires the views of UserInfoActivity's layout into the activity's fields and routes taps on four
 * of them to the activity's single onClick(View) method. The two-argument constructor looks up
 * each view by resource id under a source view, checks its type and assigns it. Views that receive
 * taps are also kept in fields on this object so unbind can later detach their listeners. Bind
 * once with a constructor, then call unbind at most once. After unbind, the activity's bound view
 * fields are all null.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.PingLunView;
import com.android.project.ui.main.view.RoundRectLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how unbind detects a second call.
   */
  public UserInfoActivity target;

  public View view7f090355;

  public View view7f090b92;

  public View view7f090fce;

  public View view7f090fcc;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window tree
    // can be found. The window must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from the tree. The AsType variants also fail when the view is not of the given class.
    target.iconRel = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_iconRel, "field 'iconRel'", RoundRectLayout.class);
    target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_iconTextTop, "field 'iconTextTop'", TextView.class);
    target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_iconTextBottom, "field 'iconTextBottom'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_iconImg, "field 'iconImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_name, "field 'nameText'", TextView.class);
    // Clickable views are fetched once as a plain View and then cast for the field, so the same
    // instance gets both the field and the listener.
    View view = Utils.findRequiredView(source, R.id.activity_userinfo_updateName, "field 'updateName' and method 'onClick'");
    target.updateName = Utils.castView(view, R.id.activity_userinfo_updateName, "field 'updateName'", TextView.class);
    // Kept here only so unbind can remove the listener later.
    view7f090355 = view;
    // Every listener forwards to the same target.onClick, which must tell the sources apart by
    // view id. The debouncing base collapses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_recycleView, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View with no type check, so any view class at this id is accepted.
    target.empty = Utils.findRequiredView(source, R.id.activity_userinfo_empty, "field 'empty'");
    target.noTakeCameraLinear = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_noTakeCameraLinear, "field 'noTakeCameraLinear'", LinearLayout.class);
    target.invateLinear = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_Linear, "field 'invateLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.list_empty_invate_takePicturebtn, "field 'takePicturebtn' and method 'onClick'");
    target.takePicturebtn = Utils.castView(view, R.id.list_empty_invate_takePicturebtn, "field 'takePicturebtn'", Button.class);
    view7f090b92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setTeamWMbtn = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_setTeamWMbtn, "field 'setTeamWMbtn'", Button.class);
    target.invatebtn = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_btn, "field 'invatebtn'", Button.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.plEditRel = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_plEditRel, "field 'plEditRel'", RelativeLayout.class);
    target.plEditText = Utils.findRequiredViewAsType(source, R.id.view_pinglunedit_bottom_plEditText, "field 'plEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_pinglunedit_bottom_plSendBtn, "field 'plSendBtn' and method 'onClick'");
    target.plSendBtn = Utils.castView(view, R.id.view_pinglunedit_bottom_plSendBtn, "field 'plSendBtn'", TextView.class);
    view7f090fce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pinglunView = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_pinglunView, "field 'pinglunView'", PingLunView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_progressRel, "field 'progressRel'", RelativeLayout.class);
    // This view is only a click target. The activity gets no field for it, which is why the lookup
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.view_pinglunedit_bottom_empty, "method 'onClick'");
    view7f090fcc = view;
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
    UserInfoActivity target = this.target;
    // A second unbind call fails here instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.iconRel = null;
    target.iconTextTop = null;
    target.iconTextBottom = null;
    target.iconImg = null;
    target.nameText = null;
    target.updateName = null;
    target.recyclerView = null;
    target.empty = null;
    target.noTakeCameraLinear = null;
    target.invateLinear = null;
    target.takePicturebtn = null;
    target.setTeamWMbtn = null;
    target.invatebtn = null;
    target.swipeRefresh = null;
    target.plEditRel = null;
    target.plEditText = null;
    target.plSendBtn = null;
    target.pinglunView = null;
    target.progressRel = null;

    // Each anonymous listener holds the final target parameter, so removing it drops the views'
    // reference to the activity. These fields are non-null here because the constructor either set
    // them or threw.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f090b92.setOnClickListener(null);
    view7f090b92 = null;
    view7f090fce.setOnClickListener(null);
    view7f090fce = null;
    view7f090fcc.setOnClickListener(null);
    view7f090fcc = null;
  }
}
