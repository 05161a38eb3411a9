package com.android.project.ui.main.watermark;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.fenrano.api.w60;

public class WMCommonFragment_ViewBinding implements Unbinder {
  public WMCommonFragment target;

  @UiThread
  public WMCommonFragment_ViewBinding(WMCommonFragment target, View source) {
    this.target = target;

    target.lastWMRecycle = w60.f(source, R.id.fragment_watermark_item_lastWMRecycle, "field 'lastWMRecycle'", RecyclerView.class);
    target.allWMRecycle = w60.f(source, R.id.fragment_watermark_item_allWMRecycle, "field 'allWMRecycle'", RecyclerView.class);
    target.lastTitle = w60.e(source, R.id.ragment_watermark_item_lastTitle, "field 'lastTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared first, so unbind works once and a second call throws.
    WMCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three bound views are nulled so the fragment keeps no reference to them.
    target.lastWMRecycle = null;
    target.allWMRecycle = null;
    target.lastTitle = null;
  }
}
