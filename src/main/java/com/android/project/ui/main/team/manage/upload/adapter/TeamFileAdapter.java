/*
 * Lists picture categories, where each row shows either a title with a subtitle or a single title
 * line, plus an upload button whose background depends on uploadType. setData replaces the whole
 * list and redraws it. A tap on a row reports its position to the listener registered with
 * setOnItemClickListener. uploadType is a public field read during binding, so a change to it
 * shows only on rows bound after the change.
 */
package com.android.project.ui.main.team.manage.upload.adapter;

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

public class TeamFileAdapter
        extends BaseRecyclerAdapter {

    public  Context                   mContext;
    /**
     * Owned by the adapter; setData copies incoming items into this list instead of keeping the
     * caller's list.
     */
    public  List<PicturesSortBean.Content> data;
    /**
     * A value of 0 gives the upload button the gray background; any other value gives the normal
     * one.
     */
    public  int                       uploadType;
    public  OnItemClickListener       onItemClickListener;

    public TeamFileAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teamfile, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Guards against a position one past the last item, which has no Content to read.
        if (position == data.size()) {
            return;
        }
        MyViewHolder holder = (MyViewHolder) viewHolder;
        String subtitle = data.get(position).subtitle;
        // A null or empty subtitle switches to the single-line layout, with txtTitle2 shown and
        // the pair hidden; otherwise the reverse. Each branch sets all three visibilities because
        // recycled holders keep their previous state.
        if (!TextUtils.isEmpty(subtitle)) {
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.txtSubtitle.setVisibility(View.VISIBLE);
            holder.txtTitle2.setVisibility(View.GONE);
            holder.txtTitle.setText(data.get(position).title);
            holder.txtSubtitle.setText(subtitle);
        } else {
            holder.txtTitle.setVisibility(View.GONE);
            holder.txtSubtitle.setVisibility(View.GONE);
            holder.txtTitle2.setVisibility(View.VISIBLE);
            holder.txtTitle2.setText(data.get(position).title);
        }

        if (uploadType == 0) {
            holder.uploadText.setBackgroundResource(R.drawable.back_btn_gray1);
        } else {
            holder.uploadText.setBackgroundResource(R.drawable.back_btn);
        }
        // A new listener replaces the old one on each bind and reports the position captured at
        // bind time; with no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }


    /**
     * Passing null leaves the list empty, and the full refresh rebinds every visible row.
     */
    public void setData(List<PicturesSortBean.Content> pData) {
        data.clear();
        if (pData != null) {
            data.addAll(pData);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener pOnItemClickListener) {
        this.onItemClickListener = pOnItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public class MyViewHolder
            extends RecyclerView.ViewHolder {
        public TextView txtTitle, txtSubtitle, uploadText,txtTitle2;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.item_teamfile_txtTitle);
            txtSubtitle = itemView.findViewById(R.id.item_teamfile_txtSubTitle);
            txtTitle2 = itemView.findViewById(R.id.item_teamfile_txtTitle2);
            uploadText = itemView.findViewById(R.id.item_teamfile_uploadText);
        }
    }
}
