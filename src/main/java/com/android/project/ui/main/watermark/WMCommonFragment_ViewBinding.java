/*
 * Butter Knife binding that fills WMCommonFragment's two RecyclerViews and its title view from the
 * inflated layout, then nulls all three on unbind; calling unbind a second time throws
 * IllegalStateException.
 */
package com.android.project.ui.main.watermark;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class WMCommonFragment_ViewBinding implements Unbinder {
  public WMCommonFragment target;

  @UiThread
  public WMCommonFragment_ViewBinding(WMCommonFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or, for the typed lookups, if the view is the wrong
    // class.
    target.lastWMRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_item_lastWMRecycle, "field 'lastWMRecycle'", RecyclerView.class);
    target.allWMRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_item_allWMRecycle, "field 'allWMRecycle'", RecyclerView.class);
    // The title is bound as a plain View, so there is no type check; the fragment only toggles its
    // visibility.
    target.lastTitle = Utils.findRequiredView(source, R.id.ragment_watermark_item_lastTitle, "field 'lastTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WMCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.lastWMRecycle = null;
    target.allWMRecycle = null;
    target.lastTitle = null;
  }
}
