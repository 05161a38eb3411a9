/*
 * Binds LocalAlbumActivity's pager and header views from a root view into the activity's fields,
 * and hooks three tap targets to its onClick. Each click view is kept in a field of this object so
 * unbind can detach its listener; unbind also nulls the activity's view fields and can run only
 * once.
 */
package com.android.project.ui.Localalbum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.XViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocalAlbumActivity_ViewBinding implements Unbinder {
    public LocalAlbumActivity target;

    public View cancelImgView;
    public View albumNameLinearView;
    public View videoRelView;

    @UiThread
    public LocalAlbumActivity_ViewBinding(LocalAlbumActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocalAlbumActivity_ViewBinding(final LocalAlbumActivity target, View source) {
        this.target = target;

        // Each required lookup fails, naming the quoted field, if the id is missing or the view
        // has another type.
        target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_viewpage, "field 'mXViewPager'", XViewPager.class);
        target.albumNameText = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_albumNameText, "field 'albumNameText'", TextView.class);
        target.albumNameImg = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_albumNameImg, "field 'albumNameImg'", ImageView.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_progressRel, "field 'progressRel'", RelativeLayout.class);
        target.view_space_line = Utils.findRequiredView(source, R.id.activity_localpicture_space_line, "field 'view_space_line'");
        target.videoText = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_videoText, "field 'videoText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_localpicture_cancelImg, "method 'onClick'");
        cancelImgView = view;
        // The debouncing listener drops rapid repeat taps and then forwards to onClick, which
        // tells the three sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_localpicture_albumNameLinear, "method 'onClick'");
        albumNameLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_localpicture_videoRel, "method 'onClick'");
        videoRelView = view;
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
        LocalAlbumActivity target = this.target;
        // target is cleared just below, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXViewPager = null;
        target.albumNameText = null;
        target.albumNameImg = null;
        target.progressRel = null;
        target.view_space_line = null;
        target.videoText = null;

        // Listeners are detached through the kept views, because the activity holds no field for
        // these three.
        cancelImgView.setOnClickListener(null);
        cancelImgView = null;
        albumNameLinearView.setOnClickListener(null);
        albumNameLinearView = null;
        videoRelView.setOnClickListener(null);
        videoRelView = null;
    }
}
