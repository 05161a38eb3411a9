/*
 * Connects BrandPictureSearchActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's public fields, and gives the three clickable views debouncing
 * listeners that forward to the activity's OnClick. It keeps those three views so that unbind can
 * remove their listeners. unbind then clears every field, and a second call throws.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandPictureSearchActivity_ViewBinding implements Unbinder {
  public BrandPictureSearchActivity target;

  public View view7f090090;

  public View view7f090094;

  public View view7f09008f;

  @UiThread
  public BrandPictureSearchActivity_ViewBinding(BrandPictureSearchActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandPictureSearchActivity_ViewBinding(final BrandPictureSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_searchEdit, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_search_recycler, "field 'recyclerView'", RecyclerView.class);
    target.searchNoTxt = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_search_no, "field 'searchNoTxt'", LinearLayout.class);
    // The delete image is both a field and a click target. It is fetched once, then cast for the
    // field and kept in view7f090090 for unbind.
    view = Utils.findRequiredView(source, R.id.activity_brand_picture_searchDeleteImg, "field 'deleteImg' and method 'OnClick'");
    target.deleteImg = Utils.castView(view, R.id.activity_brand_picture_searchDeleteImg, "field 'deleteImg'", ImageView.class);
    view7f090090 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_search_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_search_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The no-result button has no field. It is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.activity_brand_picture_search_no_Btn, "method 'OnClick'");
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_brand_picture_searchBtn, "method 'OnClick'");
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPictureSearchActivity target = this.target;
    // The target is nulled first, so a repeated unbind reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.recyclerView = null;
    target.searchNoTxt = null;
    target.deleteImg = null;
    target.progressRel = null;
    target.smartRefreshLayout = null;

    // Listeners are removed as well as the references, so the views no longer call back into the
    // activity.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
  }
}
