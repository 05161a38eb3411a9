/*
 * Pull-to-refresh header for the refresh layout library, built like MRefreshFooter: the
 * constructor inflates m_refresh_header into this view and keeps its text and progress bar.
 * onStateChanged shows the text while idle or pulling and the spinner once a release will refresh
 * or refreshing is running, and onFinish switches back to the text. Unlike the footer,
 * onInitialized leaves the layout's settings untouched.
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MRefreshHeader extends LinearLayout implements RefreshHeader {

    public TextView textView;
    public ProgressBar progressBar;

    public MRefreshHeader(Context context) {
        this(context,null);
    }

    public MRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root adds the layout as children of this LinearLayout, which
        // getView hands to the refresh layout as the header.
        View view = View.inflate(context, R.layout.m_refresh_header,this);
        textView= (TextView) view.findViewById(R.id.m_refresh_header_text);
        progressBar= (ProgressBar) view.findViewById(R.id.m_refresh_header_progress);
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
        // Translate lets the header slide in with the pulled content instead of sitting fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Progress states hide the text; pulling back or returning to idle restores it, as does onFinish.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            // The spinner already appears in ReleaseToRefresh, once the pull has gone far enough,
            // before refreshing actually starts.
            case ReleaseToRefresh:
            case Refreshing:
                textView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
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
        //开始刷新
    }

    /**
     * Resetting here does not wait for a None state, so the text is back as soon as refreshing
     * finishes, whether or not it succeeded.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        //finlish reset
        textView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Returning 0 reports no finish animation time, so the layout does not wait before
        // retracting the header.
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int i, int i1) {

    }

    /**
     * Sets the label only; whether it shows depends on the current refresh state.
     */
    public void setTipsView(String text){
        textView.setText(text);
    }
}
