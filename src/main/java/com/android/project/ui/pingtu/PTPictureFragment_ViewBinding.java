/*
 * Binds PTPictureFragment's views and click handling to an inflated layout through ButterKnife's
 * Utils lookups. The constructor fills the fragment's five view fields and attaches a
 * DebouncingOnClickListener to the cancel, album-name and confirm views, each forwarding to
 * target.onClick. Those three views are kept in fields so unbind can detach their listeners later.
 * unbind clears every field and listener and may run only once per binding.
 */
package com.android.project.ui.pingtu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PTPictureFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public PTPictureFragment target;

    public View view7f0906d3;
    public View view7f0906d1;
    public View view7f0906d4;

    @UiThread
    public PTPictureFragment_ViewBinding(final PTPictureFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_ptpicture_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.fragment_ptpicture_empty, "field 'emptyView'");
        target.view_space_line = Utils.findRequiredView(source, R.id.fragment_ptpicture_space_line, "field 'view_space_line'");
        target.albumNameText = Utils.findRequiredViewAsType(source, R.id.fragment_ptpicture_albumNameText, "field 'albumNameText'", TextView.class);
        target.albumNameImg = Utils.findRequiredViewAsType(source, R.id.fragment_ptpicture_albumNameImg, "field 'albumNameImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fragment_ptpicture_cancelImg, "method 'onClick'");
        view7f0906d3 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // confirm calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_ptpicture_albumNameLinear, "method 'onClick'");
        view7f0906d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_ptpicture_confirm, "method 'onClick'");
        view7f0906d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PTPictureFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled so they cannot be used after the binding is
        // released.
        target.recyclerView = null;
        target.emptyView = null;
        target.view_space_line = null;
        target.albumNameText = null;
        target.albumNameImg = null;

        // Listeners are removed so these views no longer hold a reference to the fragment.
        view7f0906d3.setOnClickListener(null);
        view7f0906d3 = null;
        view7f0906d1.setOnClickListener(null);
        view7f0906d1 = null;
        view7f0906d4.setOnClickListener(null);
        view7f0906d4 = null;
    }
}
