/*
 * Base for overlay panels that are themselves FrameLayouts: both constructors inflate the
 * subclass's layout into this view, run ButterKnife binding, then call initViewsAndEvents so the
 * subclass can look up children and attach listeners.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogView extends FrameLayout {

    public Unbinder unbinder;


    public BaseDialogView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Runs inside the superclass constructor, so subclass field initializers execute afterwards
     * and would overwrite anything initViewsAndEvents assigned to such fields.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(getContentViewLayoutID(), this);
        ButterKnife.bind(this);
        initViewsAndEvents();
    }

    public abstract int getContentViewLayoutID();

    public abstract void initViewsAndEvents();
}
