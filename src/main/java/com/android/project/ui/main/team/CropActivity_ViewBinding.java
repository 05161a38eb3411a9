/*
 * Binds CropActivity's layout to its fields and click handler. The constructor looks up the crop
 * view and the progress layout, and sends clicks on both the back and confirm views to
 * target.onClick through debouncing listeners. unbind clears those fields and listeners; a second
 * call throws IllegalStateException because target is already null.
 */
package com.android.project.ui.main.team;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.ClipViewLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CropActivity_ViewBinding implements Unbinder {
    public CropActivity target;

    public View viewBack;
    public View viewSure;

    @UiThread
    public CropActivity_ViewBinding(CropActivity target) {
        // Uses the window's decor view as root, so the lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropActivity_ViewBinding(final CropActivity target, View source) {
        this.target = target;

        // Required lookups raise an error naming the field when the layout lacks the id or the
        // view has another type.
        target.clipViewLayout = Utils.findRequiredViewAsType(source, R.id.activity_crop_clipViewLayout, "field 'clipViewLayout'", ClipViewLayout.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_crop_progressRel, "field 'progressRel'", RelativeLayout.class);

        viewBack = Utils.findRequiredView(source, R.id.activity_crop_back, "method 'onClick'");
        // Debouncing listeners drop rapid repeat clicks, so a double tap on confirm does not start
        // two crops.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewSure = Utils.findRequiredView(source, R.id.activity_crop_sure, "method 'onClick'");
        viewSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CropActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so a repeated unbind hits the check above.
        this.target = null;

        target.clipViewLayout = null;
        target.progressRel = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
