package com.android.project.view.recycler;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.util.Dimens;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over a list of T that MyRecyclerView drives. Rows, in order: an optional header
 * (setHasHeadView), one row per item, and an optional load-more footer (setHasLoadMore). With a
 * status other than normal (MyRecyclerView.STATUS_EMPTY / STATUS_ERROR) a single status row
 * replaces items and footer. Subclasses create and bind the item rows and the header; positions
 * given to them are data indexes. Changing the data does not notify: callers call
 * notifyDataSetChanged.
 */
public abstract class BaseBizAdapter<T, VH extends SimpleHolder> extends BaseAdapter {

    public static final int TYPE_HEAD = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_LOAD_MORE = 3;
    public static final int TYPE_STATUS = 4;

    public List<T> mData = new ArrayList<>();

    public boolean isHasHeadView;
    public boolean isHasLoadMore;
    public boolean isLoadMoreEnd;
    public int status = MyRecyclerView.STATUS_NORMAL;

    public abstract VH onCreateItemViewHolder(ViewGroup parent);

    public abstract void onBindItemViewHolder(VH holder, int position);

    /**
     * Only called while the adapter has a header (setHasHeadView(true)).
     */
    public abstract VH onCreateHeadViewHolder(ViewGroup parent);

    public T getItem(int position) {
        return mData.get(position);
    }

    public void clear() {
        mData.clear();
    }

    /**
     * Appends; null adds nothing.
     */
    public void addAll(Collection<? extends T> data) {
        if (data != null) {
            mData.addAll(data);
        }
    }

    public boolean isHasHeadView() {
        return isHasHeadView;
    }

    public void setHasHeadView(boolean hasHeadView) {
        isHasHeadView = hasHeadView;
    }

    public boolean isHasLoadMore() {
        return isHasLoadMore;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        isHasLoadMore = hasLoadMore;
    }

    public boolean isLoadMoreEnd() {
        return isLoadMoreEnd;
    }

    /**
     * true turns the footer into "no more" text.
     */
    public void setLoadMoreEnd(boolean loadMoreEnd) {
        isLoadMoreEnd = loadMoreEnd;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public int getHeadCount() {
        return isHasHeadView ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        if (status != MyRecyclerView.STATUS_NORMAL) {
            return getHeadCount() + 1;
        }
        return getHeadCount() + mData.size() + (isHasLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadCount()) {
            return TYPE_HEAD;
        }
        if (status != MyRecyclerView.STATUS_NORMAL) {
            return TYPE_STATUS;
        }
        if (position - getHeadCount() < mData.size()) {
            return TYPE_ITEM;
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    public int getDataPosition(int adapterPosition) {
        if (getItemViewType(adapterPosition) != TYPE_ITEM) {
            return -1;
        }
        return adapterPosition - getHeadCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEAD:
                return onCreateHeadViewHolder(parent);
            case TYPE_ITEM:
                return onCreateItemViewHolder(parent);
            default:
                return new SimpleHolder(createTextRow(parent));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                bindItemListeners(holder);
                onBindItemViewHolder((VH) holder, position - getHeadCount());
                break;
            case TYPE_LOAD_MORE:
                ((TextView) holder.itemView).setText(isLoadMoreEnd ? "没有更多了" : "加载中...");
                break;
            case TYPE_STATUS:
                ((TextView) holder.itemView).setText(status == MyRecyclerView.STATUS_ERROR ? "加载失败" : "暂无数据");
                break;
            default:
                break;
        }
    }

    /**
     * The footer and status rows: one line of grey centred text across the list.
     */
    public TextView createTextRow(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        int padding = Dimens.dpToPxInt(parent.getContext(), 12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(13);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * In a grid, header, footer and status rows take the full width.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ITEM ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }
}
