/*
 * Wires BigTeamBigImgActivity to its layout. The constructor looks up the five views the activity
 * reads and stores them in its fields, then gives each of the four action views a debouncing
 * listener that forwards to target.onClick. unbind reverses this by clearing the target's fields
 * and the listeners, and it may run only once per binding.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BigTeamBigImgActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind sets it to null; a second unbind then finds null and throws.
     */
    public BigTeamBigImgActivity target;

    /**
     * References to the close, share, save and delete views, kept so that unbind can remove their
     * listeners.
     */
    public View view7f0902f7;
    public View view7f0902f6;
    public View view7f0902f4;
    public View view7f0902f3;
    @UiThread
    public BigTeamBigImgActivity_ViewBinding(BigTeamBigImgActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BigTeamBigImgActivity_ViewBinding(final BigTeamBigImgActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field when the id is missing from
        // the layout, so a mismatched id shows up at bind time.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_viewpage, "field 'viewPager'", ViewPager.class);
        target.titleRel = Utils.findRequiredView(source, R.id.activity_teambigimg_titleRel, "field 'titleRel'");
        target.bottomRel = Utils.findRequiredView(source, R.id.activity_teambigimg_bottomRel, "field 'bottomRel'");
        target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_title, "field 'titleText'", TextView.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_progressRel, "field 'progressRel'", RelativeLayout.class);
        view7f0902f7 = Utils.findRequiredView(source, R.id.activity_teambigimg_closeImg, "method 'onClick'");
        // DebouncingOnClickListener ignores a tap that arrives before the previous click has been
        // handled, so a quick double tap cannot start two actions at once.
        view7f0902f7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0902f6 = Utils.findRequiredView(source, R.id.activity_teambigimg_bottom_shareLinear, "method 'onClick'");
        view7f0902f6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0902f4 = Utils.findRequiredView(source, R.id.activity_teambigimg_bottom_dowmoladLinear, "method 'onClick'");
        view7f0902f4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0902f3 = Utils.findRequiredView(source, R.id.activity_teambigimg_bottom_deleteLinear, "method 'onClick'");
        view7f0902f3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BigTeamBigImgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are cleared, so a repeat call hits the check above.
        this.target = null;

        target.viewPager = null;
        target.titleRel = null;
        target.bottomRel = null;
        target.titleText = null;
        target.progressRel = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through them.
        view7f0902f7.setOnClickListener(null);
        view7f0902f7 = null;
        view7f0902f6.setOnClickListener(null);
        view7f0902f6 = null;
        view7f0902f4.setOnClickListener(null);
        view7f0902f4 = null;
        view7f0902f3.setOnClickListener(null);
        view7f0902f3 = null;
    }
}
