package com.android.project.view.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter base of the app's lists. Subclasses build and bind their own rows; this
 * class adds row click and long-click listeners that report the data position.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * position is the index into the adapter's data, not counting header rows.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerView mRecyclerView;
    public OnItemClickListener mOnItemClickListener;
    public OnItemClickListener mOnItemLongClickListener;

    /**
     * Rows bound from now on report taps on their whole row view; the rows on screen are
     * rebound at once.
     */
    public void setOnItemClickListener(RecyclerView recyclerView, OnItemClickListener listener) {
        mRecyclerView = recyclerView;
        mOnItemClickListener = listener;
        notifyDataSetChanged();
    }

    public void setItemOnLongClickListener(RecyclerView recyclerView, OnItemClickListener listener) {
        mRecyclerView = recyclerView;
        mOnItemLongClickListener = listener;
        notifyDataSetChanged();
    }

    /**
     * Maps an adapter position to the data index, or -1 for a row that shows no data item. Rows
     * map one to one here.
     */
    public int getDataPosition(int adapterPosition) {
        return adapterPosition;
    }

    /**
     * The data index of the row that holds view, read when the row is tapped so it is current
     * even after inserts; -1 when unknown.
     */
    public int getClickPosition(View view, RecyclerView.ViewHolder holder) {
        int adapterPosition = mRecyclerView != null ? mRecyclerView.getChildAdapterPosition(view)
                : holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return -1;
        }
        return getDataPosition(adapterPosition);
    }

    /**
     * Puts the listeners that are set on the row view of holder.
     */
    public void bindItemListeners(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getClickPosition(v, holder);
                    if (position >= 0 && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getClickPosition(v, holder);
                    if (position >= 0 && mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemClick(v, position);
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
