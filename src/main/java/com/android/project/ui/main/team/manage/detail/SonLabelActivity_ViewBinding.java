/*
 * Butter Knife binding for SonLabelActivity: it finds seven required views into the activity's
 * fields and attaches debounced click listeners to the album-settings text and the date row. Both
 * listeners forward to the activity's onClick, which switches on the view id. unbind clears the
 * fields and detaches the listeners.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SonLabelActivity_ViewBinding implements Unbinder {
  public SonLabelActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  public View albumSetTextView;

  public View dateClickRelView;

  @UiThread
  public SonLabelActivity_ViewBinding(SonLabelActivity target) {
    // The decor view is the lookup root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SonLabelActivity_ViewBinding(final SonLabelActivity target, View source) {
    this.target = target;

    View view;
    target.dateText = Utils.findRequiredViewAsType(source, R.id.view_dakacircle_dateText, "field 'dateText'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_sonlabel_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_sonlabel_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.activity_sonlabel_empty, "field 'empty'");
    target.tipsRel = Utils.findRequiredViewAsType(source, R.id.fragment_picturesoft_sonlabel, "field 'tipsRel'", RelativeLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_sonlabel_progressRel, "field 'progressRel'", RelativeLayout.class);
    // The album-settings text is both a field and a click target, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.activity_sonlabel_albumSetText, "field 'albumSetText' and method 'onClick'");
    target.albumSetText = Utils.castView(view, R.id.activity_sonlabel_albumSetText, "field 'albumSetText'", TextView.class);
    albumSetTextView = view;
    // Debouncing ignores clicks that arrive in quick succession, so a double tap opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date row has no field and is only looked up to attach its click listener.
    view = Utils.findRequiredView(source, R.id.fragment_picturesoft_dateClickRel, "method 'onClick'");
    dateClickRelView = view;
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
    SonLabelActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.empty = null;
    target.tipsRel = null;
    target.progressRel = null;
    target.albumSetText = null;

    // Detaching the listeners stops the released views from calling back into the unbound
    // activity.
    albumSetTextView.setOnClickListener(null);
    albumSetTextView = null;
    dateClickRelView.setOnClickListener(null);
    dateClickRelView = null;
  }
}
