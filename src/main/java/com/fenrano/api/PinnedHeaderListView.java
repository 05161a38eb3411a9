/*
 * Turns a ListView into one whose section header stays pinned at the top. The adapter must
 * implement PinnedHeaderAdapter and also act as the scroll listener, and it reports for a first
 * visible position whether the header is hidden, visible or pinned. updatePinnedHeader applies
 * that state by configuring and laying out mHeaderView, and dispatchDraw draws it over the rows.
 * onMeasure sizes the header, onLayout resets it to the top and refreshes it, and setSelection
 * reconfigures it after a jump.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 自定义悬停组视图：实现把普通listView转换成带悬停组视图listview
 *
 */
public class PinnedHeaderListView extends ListView {

    public static final int OPAQUE = 255;
    public View mHeaderView;                  //悬停视图
    public int headerWidth;                   //悬停组视图Width
    public int headerHeight;                  //悬停组视图height

    public PinnedHeaderAdapter adapter;
    public int currentPosition;

    public int mState;                        //悬停视图状态
    public boolean headerVisible;             //是否可见
    public boolean pinnedEnabled;             // 是否允许悬停

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public PinnedHeaderListView(Context context, AttributeSet attributeSet,
                                int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * The adapter is cast to PinnedHeaderAdapter only when autoExpand is true; the stored adapter
     * is then registered as the scroll listener.
     */
    public void setPinnedAdapter(ListAdapter adapter, boolean autoExpand) {
        super.setAdapter(adapter);
        pinnedEnabled = autoExpand;
        if (pinnedEnabled) {
            this.adapter = (PinnedHeaderAdapter) adapter;
        }
        setOnScrollListener((AbsListView.OnScrollListener) this.adapter);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the header sits on top of the rows.
        if (headerVisible && pinnedEnabled) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    /**
     * position is the first visible position. Nothing changes when pinning is off, there is no
     * header, adapter or child, or the position is the last item.
     */
    public void updatePinnedHeader(int position) {

        if (!pinnedEnabled) {
            return;
        }

        if (mHeaderView == null) {
            return;
        }

        if (adapter == null) {
            return;
        }

        if (getChildCount() == 0 || getCount() == position + 1) {
            return;
        }

        // Previous state and position are kept so the pinned case can skip reconfiguring when
        // neither changed.
        int previous = mState;
        int previousPosition = currentPosition;
        currentPosition = position;
        mState = adapter.getHeaderState(position);

        switch (mState) {
            case PinnedHeaderAdapter.HEADER_HIDDEN:
                headerVisible = false;
                return;
            case PinnedHeaderAdapter.HEADER_VISIBLE:
                // Moves the header back to the top if an earlier pinned pass pushed it up.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, headerWidth, headerHeight);
                }
                adapter.configureHeader(mHeaderView, position, OPAQUE);
                mHeaderView.invalidate();
                if (!headerVisible) {
                    mHeaderView.invalidate();
                }
                headerVisible = true;
                return;
            case PinnedHeaderAdapter.HEADER_PINNED:
                // Reconfigures on entering the pinned state, and reconfigures and redraws when the
                // first visible position changes while pinned; otherwise the header content is
                // left as is.
                if (mState != previous) {
                    adapter.configureHeader(mHeaderView, position, OPAQUE);
                } else if (previousPosition != currentPosition) {
                    adapter.configureHeader(mHeaderView, position, OPAQUE);
                    mHeaderView.invalidate();
                }

                // 第一个子视图底部高于悬停视图时，将悬停视图向上推出
                int j = getChildAt(0).getBottom();
                int k = mHeaderView.getHeight();

                // When the first row's bottom is above the header's height, the header shifts up
                // by the difference. Example: bottom 30 and height 50 give k = -20, so the header
                // is laid out from -20 to -20 + headerHeight; bottom 60 gives k = 0.
                if (j < k) {
                    k = j - k;
                } else {
                    k = 0;
                }

                if (mHeaderView.getTop() != k) {
                    mHeaderView.layout(0, k, headerWidth, k + headerHeight);
                }
                headerVisible = true;
                return;
            default:
                return;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedEnabled && mHeaderView != null) {
            // Resets the header to the top at its measured size before the state is recomputed for
            // the first visible row.
            mHeaderView.layout(0, 0, headerWidth, headerHeight);
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mHeaderView != null) {
            // Measured with the list's own specs; the results feed every later layout of the
            // header.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = mHeaderView.getMeasuredWidth();
            headerHeight = mHeaderView.getMeasuredHeight();
        }
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;

        if (mHeaderView != null) {
            // Fading edges are turned off while a header is set; requestLayout then leads to
            // onMeasure and onLayout sizing and placing it.
            setFadingEdgeLength(0);
        }

        requestLayout();
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        int first = getFirstVisiblePosition();
        int last = getLastVisiblePosition();

        if (!pinnedEnabled) {
            return;
        }

        // When every item fits on screen the list can't scroll, so the header is not reconfigured.
        if ((first == 0) && (last == getCount() - 1)) {
            return;
        }

        adapter.configureHeader(mHeaderView, position, OPAQUE);
    }

    /**
     * getHeaderState must return one of these three constants; any other value leaves
     * headerVisible and the header layout unchanged.
     */
    public interface PinnedHeaderAdapter {
        int HEADER_HIDDEN = 0;
        int HEADER_VISIBLE = 1;
        int HEADER_PINNED = 2;

        int getHeaderState(int position);

        void configureHeader(View header, int position, int alpha);

        interface ScrollListener {
            void onScroll(AbsListView view, int first, int visible, int count);

            void onScrollStateChanged(AbsListView view, int scrollState);
        }
    }
}
