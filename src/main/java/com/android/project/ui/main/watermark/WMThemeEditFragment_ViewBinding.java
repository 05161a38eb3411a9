/*
 * Connects the watermark theme editing fragment to its inflated layout. The constructor looks up
 * each view by resource id, casts it, and stores it in a fragment field. The five text labels also
 * get debounced click listeners, and all of them forward to the fragment's single onClick. Those
 * five labels are also kept in this object's own fields so that unbind can detach their listeners
 * later. unbind clears every fragment field and every listener, and it throws if the bindings were
 * already cleared, so it may be called only once.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.MyFrameLayout;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;
import com.android.project.ui.main.watermark.dialog.ViewWMLocationView;
import com.android.project.ui.main.watermark.dialog.ViewWMThemeColorView;
import com.android.project.ui.main.watermark.dialog.ViewWMThemeView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WMThemeEditFragment_ViewBinding implements Unbinder {
   /**
    * The fragment whose fields are filled in. unbind sets it to null, and that is how a second
    * unbind call is detected.
    */
   public WMThemeEditFragment target;
   /**
    * These five views are held only so that unbind can remove their click listeners. The
    * constructor sets each one and unbind clears it.
    */
   public View view7f090783;
   public View view7f090785;
   public View view7f090787;
   public View view7f090784;
   public View view7f090782;

   @UiThread
   public WMThemeEditFragment_ViewBinding(final WMThemeEditFragment target, View view) {
      this.target = target;
      target.frameLayout = Utils.findRequiredViewAsType(view, R.id.fragment_wmtheme_watermarkFrame, "field 'frameLayout'", MyFrameLayout.class);
      View clickView = Utils.findRequiredView(view, R.id.fragment_wmtheme_sizeText, "field 'sizeText' and method 'onClick'");
      target.sizeText = Utils.castView(clickView, R.id.fragment_wmtheme_sizeText, "field 'sizeText'", TextView.class);
      this.view7f090783 = clickView;
      // The debouncing listener drops clicks that arrive while an earlier click is still being
      // handled, so rapid taps reach onClick once. The fragment tells the five labels apart by the
      // view passed in.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      // The local clickView is reused for each label, so its value is copied into a field before
      // it is reassigned.
      clickView = Utils.findRequiredView(view, R.id.fragment_wmtheme_textColorText, "field 'textColorText' and method 'onClick'");
      target.textColorText = Utils.castView(clickView, R.id.fragment_wmtheme_textColorText, "field 'textColorText'", TextView.class);
      this.view7f090785 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      clickView = Utils.findRequiredView(view, R.id.fragment_wmtheme_themeColorText, "field 'themeColorText' and method 'onClick'");
      target.themeColorText = Utils.castView(clickView, R.id.fragment_wmtheme_themeColorText, "field 'themeColorText'", TextView.class);
      this.view7f090787 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      clickView = Utils.findRequiredView(view, R.id.fragment_wmtheme_styeText, "field 'styleText' and method 'onClick'");
      target.styleText = Utils.castView(clickView, R.id.fragment_wmtheme_styeText, "field 'styleText'", TextView.class);
      this.view7f090784 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      clickView = Utils.findRequiredView(view, R.id.fragment_wmtheme_positionText, "field 'positionText' and method 'onClick'");
      target.positionText = Utils.castView(clickView, R.id.fragment_wmtheme_positionText, "field 'positionText'", TextView.class);
      this.view7f090782 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      // The remaining views are only bound to fields and get no click listeners.
      target.viewSizeView = Utils.findRequiredViewAsType(view, R.id.fragment_wmtheme_viewSizeView, "field 'viewSizeView'", ViewSizeView.class);
      target.textColorView = Utils.findRequiredViewAsType(view, R.id.fragment_wmtheme_textColorView, "field 'textColorView'", TextColorView.class);
      target.viewWMThemeColorView = Utils.findRequiredViewAsType(view, R.id.fragment_wmtheme_viewWMThemeColorView, "field 'viewWMThemeColorView'", ViewWMThemeColorView.class);
      target.viewWMThemeView = Utils.findRequiredViewAsType(view, R.id.fragment_wmtheme_viewWMThemeView, "field 'viewWMThemeView'", ViewWMThemeView.class);
      target.viewWMLocationView = Utils.findRequiredViewAsType(view, R.id.fragment_wmtheme_viewWMLocationView, "field 'viewWMLocationView'", ViewWMLocationView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Copies target into a local so that the null check and the clearing below work on the same
      // reference.
      WMThemeEditFragment target = this.target;
      if (target != null) {
         // Clearing target first means any later unbind call reaches the exception below.
         this.target = null;
         target.frameLayout = null;
         target.sizeText = null;
         target.textColorText = null;
         target.themeColorText = null;
         target.styleText = null;
         target.positionText = null;
         target.viewSizeView = null;
         target.textColorView = null;
         target.viewWMThemeColorView = null;
         target.viewWMThemeView = null;
         target.viewWMLocationView = null;
         // Removing each listener stops the view from holding the fragment through the anonymous
         // listener, which captured target.
         this.view7f090783.setOnClickListener(null);
         this.view7f090783 = null;
         this.view7f090785.setOnClickListener(null);
         this.view7f090785 = null;
         this.view7f090787.setOnClickListener(null);
         this.view7f090787 = null;
         this.view7f090784.setOnClickListener(null);
         this.view7f090784 = null;
         this.view7f090782.setOnClickListener(null);
         this.view7f090782 = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
