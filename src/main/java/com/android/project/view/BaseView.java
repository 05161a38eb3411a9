/*
 * Base for FrameLayout views that inflate their own layout: each of the four constructors calls
 * init. init inflates the layout id returned by getContentViewLayoutID into this view, binds
 * ButterKnife fields, then calls initViewsAndEvents. Subclasses must supply both methods.
 */
package com.android.project.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class BaseView extends FrameLayout {
    public BaseView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Both abstract methods run from inside this superclass constructor, so subclass field
        // initializers and constructor bodies have not run yet when they are called.
        LayoutInflater.from(getContext()).inflate(getContentViewLayoutID(), this);
        //绑定控件
        ButterKnife.bind(this);
        // Runs after binding, so bound view fields are already set.
        initViewsAndEvents();
    }

    public abstract int getContentViewLayoutID();

    public abstract void initViewsAndEvents();
}
