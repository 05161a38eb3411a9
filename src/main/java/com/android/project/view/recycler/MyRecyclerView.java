/*
 * Combines a pull-to-refresh SwipeRefreshLayout and a RecyclerView, inflated from one layout, into
 * one view that forwards refresh and load-more gestures to a LoadListener. init finds both
 * children, then initRecyclerView installs a vertical LinearLayoutManager and both callbacks.
 * Adapter-related calls delegate to the BaseBizAdapter behind a guard, so setAdapter must come
 * first. Setters returning this can be chained.
 */
package com.android.project.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.project.R;

public class MyRecyclerView extends FrameLayout {
    /**
     * Status codes handed to the adapter through setStatus: 0 normal, 1 empty, 2 error.
     */
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_ERROR = 2;

    public static final int STATUS_NORMAL = 0;
    public BaseBizAdapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;

    public LoadListener mLoadListener;
    public RecyclerView recyclerview;
    public SwipeRefreshLayout swipeRefreshLayout;

    public MyRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public MyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    /**
     * Throws IllegalArgumentException when setAdapter has not yet stored an adapter.
     */
    private void checkAdapter() {
        if (mAdapter == null) {
            throw new IllegalArgumentException("请先设置adapter");
        }
    }

    /**
     * Runs at the end of init, so its setHasFixedSize(true) overrides the false set there and is
     * the value that stays.
     */
    private void initRecyclerView() {
        recyclerview.setHasFixedSize(true);//尺寸相对固定
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager((LinearLayoutManager) mLayoutManager);
        //滚动到底部时加载更多
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            // Forwards only when the adapter has load-more enabled and a listener is registered;
            // otherwise reaching the end does nothing.
            @Override
            public void onLoadMore() {
                //auto refresh more only setting hasLoadMore
                if (mAdapter.isHasLoadMore && mLoadListener != null) {
                    mLoadListener.onLoadMore();
                }
            }
        });
        //setting default refresh listener function
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator keeps showing after this until stopRefreshing(false) is
                // called.
                if (mLoadListener != null) {
                    mLoadListener.onRefresh();
                }
            }
        });
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public RecyclerView getRecyclerview() {
        return recyclerview;
    }

    public int getStatus() {
        checkAdapter();
        return mAdapter.getStatus();
    }

    /**
     * Inflating with this view as root attaches both children before findViewById runs; nested
     * scrolling and focus are turned off on the list.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.recycleview_with_refresh, this);
        this.swipeRefreshLayout = findViewById(R.id.recycleview_with_refresh_swipeLayout);
        this.recyclerview = findViewById(R.id.recycleview_with_refresh_recyclerView);
        this.recyclerview.setNestedScrollingEnabled(false);
        this.recyclerview.setHasFixedSize(false);
        this.recyclerview.setFocusable(false);
        this.initRecyclerView();
    }

    public boolean isHasHeadView() {
        checkAdapter();
        return this.mAdapter.isHasHeadView();

    }

    public boolean isHasLoadMore() {
        checkAdapter();
        return this.mAdapter.isHasLoadMore();
    }

    public boolean isLoadMoreEnd() {
        checkAdapter();
        return this.mAdapter.isLoadMoreEnd();
    }

    /**
     * No guard here, so passing null clears the adapter and makes the guarded methods throw again.
     */
    public MyRecyclerView setAdapter(BaseBizAdapter adapter) {
        mAdapter = adapter;
        recyclerview.setAdapter(adapter);
        return this;
    }

    public MyRecyclerView setHasHeadView(boolean hasHeadView) {
        checkAdapter();
        this.mAdapter.setHasHeadView(hasHeadView);
        return this;
    }

    public MyRecyclerView setHasLoadMore(boolean hasLoadMore) {
        checkAdapter();
        this.mAdapter.setHasLoadMore(hasLoadMore);
        return this;
    }

    /**
     * Disabling the SwipeRefreshLayout blocks the pull gesture, so onRefresh no longer reaches the
     * listener.
     */
    public MyRecyclerView setIsRefreshAble(boolean refreshAble) {
        swipeRefreshLayout.setEnabled(refreshAble);
        return this;
    }

    public MyRecyclerView setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        recyclerview.setLayoutManager(layoutManager);
        return this;
    }

    public void setLoadListener(MyRecyclerView.LoadListener loadListener) {
        this.mLoadListener = loadListener;
    }

    /**
     * A full data change is notified after the flag is set so bound rows reflect it.
     */
    public void setLoadMoreEnd(boolean loadMoreEnd) {
        checkAdapter();
        this.mAdapter.setLoadMoreEnd(loadMoreEnd);
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * Same check as checkAdapter, written inline; the list itself is passed to the adapter with
     * the listener.
     */
    public void setOnItemClickListener(BaseAdapter.OnItemClickListener listener) {
        if (mAdapter == null) {
            throw new IllegalArgumentException("请先设置adapter");
        }
        mAdapter.setOnItemClickListener(this.recyclerview, listener);
    }

    public void setOnItemLongClickListener(BaseAdapter.OnItemClickListener listener) {
        if (mAdapter == null) {
            throw new IllegalArgumentException("请先设置adapter");
        }
        mAdapter.setItemOnLongClickListener(this.recyclerview, listener);
    }

    public void setStatus(int status) {
        checkAdapter();
        mAdapter.setStatus(status);
    }

    /**
     * Passes the flag straight through: false hides the refresh indicator, true shows it.
     */
    public void stopRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public interface LoadListener {
        void onLoadMore();

        void onRefresh();
    }
}
