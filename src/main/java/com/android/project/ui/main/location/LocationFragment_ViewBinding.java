/*
 * Wires a LocationFragment to its inflated layout. The constructor looks up each required child of
 * the source view by resource id and stores it in the fragment's fields. It attaches a debouncing
 * click listener to twelve views, and every one forwards to the fragment's single onClick(View).
 * Views with a listener are also kept in this object's own fields so unbind() can detach them
 * later. unbind() must come after the constructor and at most once; it nulls the fragment's view
 * fields and clears each listener.
 */
package com.android.project.ui.main.location;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.view.BuildContentView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment and each clickable view between construction and unbind(); a null target
 * marks the binding as already cleared.
 */
public class LocationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind(), whose null check relies on this field to
   * reject a second call.
   */
  public LocationFragment target;

  /**
   * Each view field below keeps a reference to one view that got a click listener, so unbind() can
   * remove that listener without looking the view up again; a view that is both a fragment field
   * and a click target is stored in both places.
   */
  public View view7f09062b;

  public View view7f09062a;

  public View view7f090629;

  public View view7f09062d;

  public View view7f09061b;

  public View view7f090625;

  public View view7f09061c;

  public View view7f090632;

  public View view7f0908c3;

  public View view7f09061a;

  public View view7f09061f;

  public View view7f090624;

  /**
   * Must run on the UI thread because it reads views and sets listeners. Every lookup is required:
   * if an id is missing under source, or a view has the wrong type, the lookup throws and binding
   * stops partway, leaving earlier fields already assigned.
   */
  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_title, "field 'title'", TextView.class);
    target.stringListView = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_stringListView, "field 'stringListView'", StringListView.class);
    View view;
    // searchEdit is both a field and a click target, so it is found once as a plain View, then
    // cast for the fragment field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_searchEdit, "field 'searchEdit' and method 'onClick'");
    target.searchEdit = Utils.castView(view, R.id.fragment_locationstreet_searchEdit, "field 'searchEdit'", EditText.class);
    view7f09062b = view;
    // DebouncingOnClickListener drops clicks that arrive before its debounce resets, so a fast
    // double tap reaches onClick once; the fragment tells the twelve views apart only by the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_swipeRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_locationRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_searchDeleteImg, "field 'deleteImg' and method 'onClick'");
    target.deleteImg = Utils.castView(view, R.id.fragment_locationstreet_searchDeleteImg, "field 'deleteImg'", ImageView.class);
    view7f09062a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_refreshLinear, "field 'refreshLinear' and method 'onClick'");
    // refreshLinear is assigned without a cast, so the fragment field takes the plain View.
    target.refreshLinear = view;
    view7f090629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id and the one for addressList below use a different prefix from the other ids, but
    // they must still be found under the same source view or the lookup throws.
    target.albumNameLinear = Utils.findRequiredViewAsType(source, R.id.fragment_localpicture_albumNameLinear, "field 'albumNameLinear'", LinearLayout.class);
    target.locationRecyclerRel = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_locationRecyclerRel, "field 'locationRecyclerRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_searchRel, "field 'searchRel' and method 'onClick'");
    target.searchRel = Utils.castView(view, R.id.fragment_locationstreet_searchRel, "field 'searchRel'", RelativeLayout.class);
    view7f09062d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_editLinear, "field 'editLinear' and method 'onClick'");
    target.editLinear = Utils.castView(view, R.id.fragment_locationstreet_editLinear, "field 'editLinear'", LinearLayout.class);
    view7f09061b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buildContentView = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_buildContentView, "field 'buildContentView'", BuildContentView.class);
    target.addressList = Utils.findRequiredViewAsType(source, R.id.fragment_localpicture_addressList, "field 'addressList'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_progress, "field 'progress'", ProgressBar.class);
    // notSetLocation is looked up with no type check and gets no listener.
    target.notSetLocation = Utils.findRequiredView(source, R.id.fragment_locationstreet_notSetLocation, "field 'notSetLocation'");
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_positioningSetLinear, "field 'positioningSetLinear' and method 'onClick'");
    target.positioningSetLinear = Utils.castView(view, R.id.fragment_locationstreet_positioningSetLinear, "field 'positioningSetLinear'", LinearLayout.class);
    view7f090625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_instructionsRelayout, "field 'instructionsRelayout' and method 'onClick'");
    target.instructionsRelayout = Utils.castView(view, R.id.fragment_locationstreet_instructionsRelayout, "field 'instructionsRelayout'", RelativeLayout.class);
    view7f09061c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tipsText also comes from an id with its own prefix; like every other lookup it is searched
    // for beneath source.
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.tips_search_location_tipsText, "field 'tipsText'", TextView.class);
    // From here on the views only receive clicks: no fragment field is assigned, so the stored
    // view field is the only reference this class keeps to each of them.
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_titleLinear, "method 'onClick'");
    view7f090632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_locationset_layout_btn, "method 'onClick'");
    view7f0908c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_close, "method 'onClick'");
    view7f09061a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_locationRecycler_close, "method 'onClick'");
    view7f09061f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_positioningSetBtn, "method 'onClick'");
    view7f090624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases every view reference held through the fragment and detaches each listener, since each
   * anonymous listener captures target and would otherwise keep the fragment reachable from its
   * view.
   */
  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment fields so the check above fails on any later call; the local
    // copy keeps the fragment usable for the remaining lines.
    this.target = null;

    // Nulls the same eighteen fragment fields the constructor assigned; the five click-only views
    // had no fragment field to clear.
    target.title = null;
    target.stringListView = null;
    target.searchEdit = null;
    target.smartRefreshLayout = null;
    target.myRecyclerView = null;
    target.deleteImg = null;
    target.refreshLinear = null;
    target.albumNameLinear = null;
    target.locationRecyclerRel = null;
    target.searchRel = null;
    target.editLinear = null;
    target.buildContentView = null;
    target.addressList = null;
    target.progress = null;
    target.notSetLocation = null;
    target.positioningSetLinear = null;
    target.instructionsRelayout = null;
    target.tipsText = null;

    // Each listener is removed before the view reference is dropped; these fields must be non-null
    // here, so unbind() relies on the constructor having finished.
    view7f09062b.setOnClickListener(null);
    view7f09062b = null;
    view7f09062a.setOnClickListener(null);
    view7f09062a = null;
    view7f090629.setOnClickListener(null);
    view7f090629 = null;
    view7f09062d.setOnClickListener(null);
    view7f09062d = null;
    view7f09061b.setOnClickListener(null);
    view7f09061b = null;
    view7f090625.setOnClickListener(null);
    view7f090625 = null;
    view7f09061c.setOnClickListener(null);
    view7f09061c = null;
    view7f090632.setOnClickListener(null);
    view7f090632 = null;
    view7f0908c3.setOnClickListener(null);
    view7f0908c3 = null;
    view7f09061a.setOnClickListener(null);
    view7f09061a = null;
    view7f09061f.setOnClickListener(null);
    view7f09061f = null;
    view7f090624.setOnClickListener(null);
    view7f090624 = null;
  }
}
