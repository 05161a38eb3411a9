/*
 * Shows a list of filter items, each with an image, a name and a selection border, and forwards
 * row taps to one listener. Callers pass the list to setData, which swaps the reference and
 * redraws every row. Each ViewHolder captures the listener that is set when the holder is created.
 * The listener must therefore be set before the rows are first built.
 */
package com.android.project.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.FilterBean;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    public LayoutInflater mInflater;
    public List<FilterBean> mDatas;

    public FilterAdapter() {
        // The inflater comes from the application context, so the constructor needs no Context
        // argument.
        mInflater = LayoutInflater.from(BaseApplication.getContext());
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setData(List<FilterBean> list) {
        // The caller's list is kept by reference, so later changes to it show only after another
        // notify call.
        mDatas = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(mDatas.get(position).name);
        holder.image.setImageResource(mDatas.get(position).imgResId);
        // Both branches set the border, so a recycled holder never keeps the previous item's
        // state. INVISIBLE keeps the border's space in the row.
        if (mDatas.get(position).isSelected) {
            holder.imageBorder.setVisibility(View.VISIBLE);
        } else {
            holder.imageBorder.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter, parent, false);
        // The listener is copied into the holder here, so a later setItemClickListener call does
        // not reach holders that already exist.
        ViewHolder viewHolder = new ViewHolder(view, mItemClickListener);
        viewHolder.image = view.findViewById(R.id.item_filter_image);
        viewHolder.imageBorder = view.findViewById(R.id.item_filter_imageBorder);
        viewHolder.text = view.findViewById(R.id.item_filter_text);
        return viewHolder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView image;
        public ImageView imageBorder;
        public TextView text;
        public ItemClickListener mListener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read at click time rather than stored, so it follows the
                // rebinding of recycled holders.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public ItemClickListener mItemClickListener;

    /**
     * Callback for a tap on a row, with the tapped view and the row position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
