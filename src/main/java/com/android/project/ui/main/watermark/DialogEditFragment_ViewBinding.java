/*
 * Connects a DialogEditFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's public fields. It also attaches a
 * debouncing click listener, forwarding to the fragment's onClick, to each of the eight clickable
 * views. Those clickable views are kept in this object's fields so that unbind can detach their
 * listeners later. unbind clears the fragment fields and the listeners, and it may run only once
 * per binding.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogEditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public DialogEditFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; contentRel and
   * babyLinear are also among the fragment's fields.
   */
  public View view7f0905e3;

  public View view7f0905df;

  public View view7f0904f8;

  public View view7f0905dc;

  public View view7f0904f9;

  public View view7f0905e1;

  public View view7f0905ea;

  public View view7f0905e8;

  @UiThread
  public DialogEditFragment_ViewBinding(final DialogEditFragment target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_title, "field 'titleText'", TextView.class);
    // contentRel is both a field and a click target, so the view is found once, then cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_dialogedit_contentLayout, "field 'contentRel' and method 'onClick'");
    target.contentRel = Utils.castView(view, R.id.fragment_dialogedit_contentLayout, "field 'contentRel'", RelativeLayout.class);
    view7f0905e3 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the previous click's
    // reset has run on the main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.arrowRightImg = Utils.findRequiredViewAsType(source, R.id.fragment_dialogedit_arrowRightImg, "field 'arrowRightImg'", ImageView.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.fragment_dialogedit_titleEdit, "field 'titleEdit'", EditText.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.fragment_dialogedit_contentText, "field 'contentText'", TextView.class);
    target.shizhongWhiteImg = Utils.findRequiredViewAsType(source, R.id.fragment_dialogedit_shizhongWhiteImg, "field 'shizhongWhiteImg'", ImageView.class);
    target.shizhongBlackImg = Utils.findRequiredViewAsType(source, R.id.fragment_dialogedit_shizhongBlackImg, "field 'shizhongBlackImg'", ImageView.class);
    target.shizhongThemeText = Utils.findRequiredViewAsType(source, R.id.fragment_dialogedit_dianzibiaoThemeText, "field 'shizhongThemeText'", TextView.class);
    target.shizhongThemeLinear = Utils.findRequiredViewAsType(source, R.id.fragment_dialogedit_dianzibiaoThemeLinear, "field 'shizhongThemeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_dialogedit_babyLinear, "field 'babyLinear' and method 'onClick'");
    target.babyLinear = Utils.castView(view, R.id.fragment_dialogedit_babyLinear, "field 'babyLinear'", LinearLayout.class);
    view7f0905df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.babaySelectImg = Utils.findRequiredViewAsType(source, R.id.fragment_dialogedit_babySelectImg, "field 'babaySelectImg'", ImageView.class);
    target.textColorView = Utils.findRequiredViewAsType(source, R.id.fragment_dialogedit_textColorView, "field 'textColorView'", TextColorView.class);
    target.viewSizeView = Utils.findRequiredViewAsType(source, R.id.fragment_dialogedit_viewSizeView, "field 'viewSizeView'", ViewSizeView.class);
    // Stored as a plain View with no cast, since only its background color is set.
    target.colorView = Utils.findRequiredView(source, R.id.fragment_dialogedit_colorView, "field 'colorView'");
    target.sizeContent = Utils.findRequiredViewAsType(source, R.id.fragment_dialogdit_sizeContent, "field 'sizeContent'", TextView.class);
    // Views bound only for clicks are not stored in the fragment; only this object keeps them.
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_closeImg, "method 'onClick'");
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dialogdit_sizeRel, "method 'onClick'");
    view7f0905dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_confirm, "method 'onClick'");
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dialogedit_colorRel, "method 'onClick'");
    view7f0905e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dialogedit_shizhongWhiteLinear, "method 'onClick'");
    view7f0905ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dialogedit_shizhongBlackLinear, "method 'onClick'");
    view7f0905e8 = view;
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
    DialogEditFragment target = this.target;
    // A second call fails fast here instead of dereferencing the listener fields, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases its references to the view hierarchy.
    target.titleText = null;
    target.contentRel = null;
    target.arrowRightImg = null;
    target.titleEdit = null;
    target.contentText = null;
    target.shizhongWhiteImg = null;
    target.shizhongBlackImg = null;
    target.shizhongThemeText = null;
    target.shizhongThemeLinear = null;
    target.babyLinear = null;
    target.babaySelectImg = null;
    target.textColorView = null;
    target.viewSizeView = null;
    target.colorView = null;
    target.sizeContent = null;

    // Removing each listener drops the reference it holds to the fragment.
    view7f0905e3.setOnClickListener(null);
    view7f0905e3 = null;
    view7f0905df.setOnClickListener(null);
    view7f0905df = null;
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f0905dc.setOnClickListener(null);
    view7f0905dc = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f0905e1.setOnClickListener(null);
    view7f0905e1 = null;
    view7f0905ea.setOnClickListener(null);
    view7f0905ea = null;
    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
  }
}
