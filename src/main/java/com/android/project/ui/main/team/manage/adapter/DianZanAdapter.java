/*
 * Lists the nicknames of users who liked a post, one item per CameraLikeInfo, with full-width
 * commas between them so that the items read as one list. setData replaces the whole list and
 * refreshes it.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.CameraLikeInfo;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DianZanAdapter extends BaseRecyclerAdapter {
    public Context mContext;
    public List<CameraLikeInfo> mData;
    public ClickListener clickListener;
    public DianZanAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dianzan, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        CameraLikeInfo info = mData.get(position);
        // 最后一个名字后面不加逗号
        if(position<mData.size()-1){
            myViewHolder.text.setText(info.nickname+"，");
        }else{
            myViewHolder.text.setText(info.nickname);
        }
    }

    @Override
    public int getItemCount() {
        if(mData == null){
            return 0;
        }
        return mData.size();
    }
    /**
     * Replaces all entries; a null list leaves the adapter empty.
     */
    public void setData(List<CameraLikeInfo> temp) {
        mData.clear();
        if (temp != null) {
            mData.addAll(temp);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public MyViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_dianzan_text);

        }
    }

   public interface  ClickListener{
        void clickItem(int position);
    }
    public void setViewClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }
}
