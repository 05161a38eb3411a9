/*
 * Shows a picture list in an outer RecyclerView whose content row holds its own nested grid. With
 * an empty ptTag there is a single grid row. With a non-empty ptTag there is a header at position
 * 0, the grid at position 1 and, only when pictures exist, a bottom view at position 2. Every bind
 * of the grid row builds a fresh inner layout manager and PingTuRecyclerAdapter, so setData and
 * setSpaceType reach the cells by calling notifyDataSetChanged.
 */
package com.android.project.ui.pingtu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.pingtu.util.PTViewFactory;
import com.android.project.ui.pingtu.view.PTBaseHeadView;
import com.android.project.ui.pingtu.view.PTBottomView;

import java.util.ArrayList;

public class PingTuContentAdapter extends RecyclerView.Adapter {
    /**
     * setData clears and refills this same list rather than replacing the reference.
     */
    public ArrayList<PictureBean> mData;
    public Context mContext;
    public ClickListener clickListener;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the header
     * type also marks the row that spans the whole grid width.
     */
    public final int type_header = 0;
    public final int type_content = 1;
    public final int type_bottom = 2;

    /**
     * Empty or null means a plain picture page with only the grid row; any other value adds header
     * and bottom rows and is passed on to the header factory, the bottom view and the nested
     * adapter.
     */
    public String ptTag;
    public int sizeType = 0;       //尺寸类型
    /**
     * Column count of the nested grid inside the content row, not of this outer list.
     */
    public int spanCount;
    public int spaceType;
    /**
     * Assigned in every HaderViewHolder constructor, so it holds the most recently created header
     * view and stays null until one exists.
     */
    public View headerView;


    public PingTuContentAdapter(Context mContext, String ptTag, int spanCount, int sizeType) {
        this.mContext = mContext;
        this.ptTag = ptTag;
        this.sizeType = sizeType;
        this.spanCount = spanCount;
        mData = new ArrayList<>();
    }

    /**
     * The new value only reaches the cells when the grid row is rebound and hands it to a newly
     * built inner adapter.
     */
    public void setSpaceType(int spaceType) {
        this.spaceType = spaceType;
        notifyDataSetChanged();
    }

    public ArrayList<PictureBean> getData() {
        return mData;
    }

    public boolean isHasPicture() {
        return mData.size() > 0;
    }

    /**
     * 布局管理器
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup, which gives the header every column and each
        // other row one column; any other manager keeps its own sizing.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == type_header ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With a tag and three rows: 0 is header, 1 is content, 2 is bottom; without a tag every
        // position is content.
        if (TextUtils.isEmpty(ptTag)) {      //不是拼图页面
            return type_content;
        } else {            //拼图页面
            if (position == 0) {
                return type_header;
            } else if (position == 2) {
                return type_bottom;
            } else {
                return type_content;
            }
        }
    }


    /**
     * viewType对应ViewHolder
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The factory's view is itself the item view, because HaderViewHolder casts it to
        // PTBaseHeadView.
        if (viewType == type_header) {
            return new HaderViewHolder(PTViewFactory.getPTHeadView(mContext, ptTag));
        } else if (viewType == type_bottom) {
            return new BottomViewHolder(new PTBottomView(mContext));
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pingtu_recycler, parent, false);
            return new MyViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With a tag the grid row sits at position 1, so its index is shifted down to 0; without a
        // tag it is already 0.
        if (!TextUtils.isEmpty(ptTag)) {
            if (position == 0) {
                bindHeader(holder, position);
            } else if (position == 2) {
                bindBottom(holder, position);
            } else {
                bindPicture(holder, position - 1);
            }
        } else {
            bindPicture(holder, position);
        }
    }


    private void bindHeader(RecyclerView.ViewHolder holder, int position) {
        HaderViewHolder viewHolder = (HaderViewHolder) holder;
        viewHolder.baseHeadView.setData();
        // A new listener is attached on every bind; the click casts the context to PingTuActivity,
        // so the adapter must be created with that activity.
        viewHolder.baseHeadView.setClickEditListener(new PTBaseHeadView.ClickEditListener() {
            @Override
            public void click() {
                ((PingTuActivity) mContext).showEditFrame();
            }
        });
    }

    private void bindBottom(RecyclerView.ViewHolder holder, int position) {
        BottomViewHolder viewHolder = (BottomViewHolder) holder;
        viewHolder.ptBottomView.setHeaderType(ptTag);
    }

    private void bindPicture(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // A new manager and adapter are created on every bind, so the grid always reflects the
        // current spanCount, sizeType, spaceType and pictures; the inner adapter copies mData
        // through setData, so later changes here need another bind to show.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, spanCount);
        viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
        PingTuRecyclerAdapter recyclerAdapter = new PingTuRecyclerAdapter(mContext, ptTag, spanCount, sizeType);
        viewHolder.recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setData(mData);
        recyclerAdapter.setSpaceType(spaceType);
    }


    @Override
    public int getItemCount() {
        // With a tag and five pictures the count is 3 (header, grid, bottom); with none it is 2,
        // so the bottom view is never created and the grid row stays empty.
        if (TextUtils.isEmpty(ptTag)) {
            return 1;
        }
        int itemCount = 0;
        if (mData != null && mData.size() != 0) {
            itemCount = 3;
        } else {
            itemCount = 2;
        }
        return itemCount;
    }

    /**
     * Copies the items, so later changes to the caller's list are not seen here; a null list makes
     * addAll throw.
     */
    public void setData(ArrayList<PictureBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.item_pingtu_recyclerView);
        }
    }

    /**
     * Expects the item view to be a PTBaseHeadView and records it in the adapter's headerView
     * field.
     */
    public class HaderViewHolder extends RecyclerView.ViewHolder {
        public PTBaseHeadView baseHeadView;

        public HaderViewHolder(@NonNull View itemView) {
            super(itemView);
            baseHeadView = (PTBaseHeadView) itemView;
            headerView = baseHeadView;
        }

    }


    public class BottomViewHolder extends RecyclerView.ViewHolder {
        public PTBottomView ptBottomView;

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            ptBottomView = (PTBottomView) itemView;
        }
    }


    public interface ClickListener {
        void clickItem(int fragmentPosition, int recyclerPosition);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
