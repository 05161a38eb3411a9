/*
 * Shows search suggestions as Tip rows. When a row is tapped, its poiId and name are stored as a
 * common address and the hosting activity is closed. setData copies the given tips into the
 * adapter's own list, which is never null, and rebinds every row. Rows reuse the
 * item_search_location layout with its create label and delete button hidden.
 */
package com.android.project.ui.main.location.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.Util.DBCommonAdressUtil;
import com.android.project.db.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class SearchMapAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ClickListener mListener;
    /**
     * Owned by the adapter: created empty in the constructor and only cleared or refilled by
     * setData.
     */
    public List<Tip> data;

    public SearchMapAdapter(Activity activity) {
        this.activity = activity;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_search_location, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final Tip bean = data.get(position);
        myViewHolder.titleTxt.setText(bean.name);
        // District and address are joined with no separator, so district D and address A show as
        // "DA".
        myViewHolder.subtitleTxt.setText(bean.district + bean.address);
        myViewHolder.createTxt.setVisibility(View.GONE);
        myViewHolder.deleteImg.setVisibility(View.GONE);
        myViewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the values of the tip captured at bind time; finishing the activity
                // straight after returns to the screen that opened it.
                DBCommonAdressUtil.saveAddress(bean.poiId, bean.name);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<Tip> list) {
        data.clear();
        // A null list leaves the adapter empty.
        if (list != null) data.addAll(list);
        // Logs the new size and the calling thread's name at error level.
        Log.e("ceshi", "setData:  data.size() == " + data.size() + ", " + Thread.currentThread().getName());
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
        void clickListener(LocationBean bean, int position, int i);
    }

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Plain search suggestion: a tap stores name and poiId, while district and address only feed
     * the subtitle.
     */
    public static class Tip {
        public String name;
        public String address;
        public String district;
        public String poiId;
    }
}
