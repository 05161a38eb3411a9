/*
 * Lists picture categories as rows, each built from a PicturesSortBean.Content in data. setData
 * swaps in a new list and refreshes everything. onBindViewHolder writes the title, an image count,
 * an optional subtitle and an optional member count, and wires a row tap to OnItemClickListener
 * with the row's index.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.PicturesSortBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PictureSortAdapter extends BaseRecyclerAdapter {

    public Context mContext;
    public List<PicturesSortBean.Content> data;

    public PictureSortAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_picturesort, parent, false);
        return new MyViewHolder(view);
    }


    public void setData(List<PicturesSortBean.Content> mData){
        data.clear();
        if (mData != null){
            data.addAll(mData);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (position == data.size())
            return;
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The count label is the number followed by a fixed suffix: imageNum 12 gives "12 张  ".
        myViewHolder.txtCount.setText(data.get(position).imageNum + " 张  ");
        String subTitle = data.get(position).subtitle;
        myViewHolder.txtTitle.setText(data.get(position).title);
        // TextUtils.isEmpty is true for both null and "", so either one hides the subtitle line.
        // Setting VISIBLE in this branch undoes a GONE left over from a recycled row.
        if (!TextUtils.isEmpty(subTitle)){
            myViewHolder.txtSubtitle.setVisibility(View.VISIBLE);
            myViewHolder.txtSubtitle.setText(subTitle);
        }else {
            myViewHolder.txtSubtitle.setVisibility(View.GONE);
        }

        // A count of zero hides the label; any other value, for example 3, shows "3人开启拍照上传".
        if (data.get(position).peopleNumber == 0){
            myViewHolder.memberNumText.setVisibility(View.GONE);
        }else {
            myViewHolder.memberNumText.setVisibility(View.VISIBLE);
            myViewHolder.memberNumText.setText(data.get(position).peopleNumber + "人开启拍照上传");
        }

        // Each bind sets a new listener that replaces the one from the view's previous item. The
        // listener field is read at click time, so a listener registered later still receives
        // taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }


    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public TextView txtSubtitle;
        public TextView txtCount;
        public TextView memberNumText;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.fragment_pictureSort_adapter_txtTitle);
            txtSubtitle = itemView.findViewById(R.id.fragment_pictureSort_adapter_txtSubTitle);
            txtCount = itemView.findViewById(R.id.fragment_pictureSort_adapter_txtCount);
            memberNumText = itemView.findViewById(R.id.fragment_pictureSort_adapter_memberNumText);
        }
    }


}
