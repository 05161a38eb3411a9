/*
 * Binds four views of AuditNoticeActivity into its fields by id (the list, the empty text, the
 * progress overlay, and the refresh layout) and clears them in unbind.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditNoticeActivity_ViewBinding implements Unbinder {
  public AuditNoticeActivity target;

  @UiThread
  public AuditNoticeActivity_ViewBinding(AuditNoticeActivity target) {
    // With no root given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditNoticeActivity_ViewBinding(AuditNoticeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_audit_notice_recycler, "field 'recyclerView'", RecyclerView.class);
    target.noTxt = Utils.findRequiredViewAsType(source, R.id.activity_audit_notice_noTxt, "field 'noTxt'", TextView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_audit_notice_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_audit_notice_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditNoticeActivity target = this.target;
    // A second unbind throws here, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noTxt = null;
    target.progressRel = null;
    target.smartRefreshLayout = null;
  }
}
