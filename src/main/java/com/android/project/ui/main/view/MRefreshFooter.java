/*
 * Custom load-more footer for the refresh layout library. The constructor inflates
 * m_refresh_footer into this view and keeps its text and progress bar, and onStateChanged switches
 * between them as the layout moves through load states: text while pulling up or idle, spinner
 * while loading. onInitialized turns off auto-load-more on the owning layout, so loading starts
 * only from a user pull. Most other callbacks are left empty.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MRefreshFooter extends LinearLayout implements RefreshFooter {
    public TextView textView;
    public ProgressBar progressBar;


    public MRefreshFooter(Context context) {
        this(context,null);
    }

    public MRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public MRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated layout as children of the footer, so
        // findViewById on the returned view finds the text and progress bar.
        View view = View.inflate(context,R.layout.m_refresh_footer, this);
        textView = (TextView) view.findViewById(R.id.m_refresh_footer_text);
        progressBar= (ProgressBar) view.findViewById(R.id.m_refresh_footer_progress);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content as it is pulled, rather than
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here leave both views as they were; the text comes back only once the
        // layout reaches None.
        switch (newState){
            case PullUpToLoad:
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case Loading:
            case LoadReleased:
                textView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case None:
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int refreshLayout, int height) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int refreshLayout, int height) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int i, int i1) {
        // Disabling auto-load-more means reaching the end of the list alone does not start
        // loading.
        kernel.getRefreshLayout().setEnableAutoLoadMore(false);
    }

    /**
     * Changes only the label text; its visibility stays under onStateChanged's control.
     */
    public void setTipsView(String text) {
        textView.setText(text);
    }
}
