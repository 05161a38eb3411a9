/*
 * Binds the views of a SearchLocationActivity to its fields and routes clicks on three views to
 * the activity's OnClick method, then undoes all of it in unbind. The one-argument constructor
 * uses the window's decor view as the lookup root, and the two-argument constructor does the work:
 * it looks up each id, casts it to the field's type and assigns it. The clickable views are also
 * kept in this object's own fields so unbind can detach their listeners later. unbind clears the
 * target before anything else, so only the first call succeeds.
 */
package com.android.project.ui.main.location.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class SearchLocationActivity_ViewBinding implements Unbinder {
  public SearchLocationActivity target;

  public View view7f0902a1;

  public View view7f091032;

  public View view7f0902ab;

  @UiThread
  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLocationActivity_ViewBinding(final SearchLocationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'title'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.activity_search_location_et, "field 'searchEt'", EditText.class);
    target.promptTxt = Utils.findRequiredViewAsType(source, R.id.activity_search_location_txt, "field 'promptTxt'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_location_swipeRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_location_recycle, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the cancelImg field and the click listener. The view is also stored
    // here so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.activity_search_location_cancel, "field 'cancelImg' and method 'OnClick'");
    target.cancelImg = Utils.castView(view, R.id.activity_search_location_cancel, "field 'cancelImg'", ImageView.class);
    view7f0902a1 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the click to the
    // activity's single OnClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // emptyView is assigned as a plain View with no cast, so any view type in the layout fits it.
    target.emptyView = Utils.findRequiredView(source, R.id.activity_search_location_emptyView, "field 'emptyView'");
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_search_location_progressRel, "field 'progressRel'", RelativeLayout.class);
    // The close image has no field in the activity. It is held only here, for its listener.
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
    view7f091032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_searchBtn, "method 'OnClick'");
    view7f0902ab = view;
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
    SearchLocationActivity target = this.target;
    // Reading the target and then nulling it makes a second unbind throw instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightTxt = null;
    target.searchEt = null;
    target.promptTxt = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.cancelImg = null;
    target.emptyView = null;
    target.progressRel = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f091032.setOnClickListener(null);
    view7f091032 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
  }
}
