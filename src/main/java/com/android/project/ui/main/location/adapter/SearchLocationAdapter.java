/*
 * Shows place search results as rows with a name plus distance and address, and reports the tapped
 * result to a ClickListener. The adapter owns its list, created empty in the constructor. setData
 * replaces its contents and addData appends to them, both copying the caller's items in. Each tap
 * stamps the result with the current time before the callback.
 */
package com.android.project.ui.main.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.bean.PoiBean;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationAdapter extends RecyclerView.Adapter {
    public Context context;
    public ClickListener mListener;
    /**
     * This list is never null: the constructor creates it, and setData and addData only clear it
     * or add to it, so getItemCount needs no null check.
     */
    public List<PoiBean> data;

    public SearchLocationAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout params from XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_location, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final PoiBean bean = data.get(position);
        // For example, distance 350 and address A give "350米 | A".
        myViewHolder.subtitleTxt.setText(bean.distance + "米 | " + bean.address);
        // The create label and delete button of the shared row layout are always hidden for search
        // results.
        myViewHolder.createTxt.setVisibility(View.GONE);
        myViewHolder.deleteImg.setVisibility(View.GONE);
        myViewHolder.titleTxt.setText(bean.name);
        myViewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read again from data at click time. Its updateTime is set to the
                // current epoch milliseconds so the receiver sees when the result was picked.
                PoiBean bean = data.get(position);
                bean.updateTime = System.currentTimeMillis();
                if (mListener != null) mListener.clickListener(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<PoiBean> list) {
        data.clear();
        // A null list simply empties the adapter.
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<PoiBean> list) {
        // A null list leaves the rows unchanged but still triggers a redraw.
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootRel;
        public TextView titleTxt, subtitleTxt, createTxt;
        public ImageView deleteImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_search_location_rootRel);
            titleTxt = itemView.findViewById(R.id.item_search_location_title);
            subtitleTxt = itemView.findViewById(R.id.item_search_location_subtitle);
            createTxt = itemView.findViewById(R.id.item_search_location_create);
            deleteImg = itemView.findViewById(R.id.item_search_location_delete);
        }
    }

    public interface ClickListener {
        void clickListener(PoiBean bean, int position);
    }

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }


}
