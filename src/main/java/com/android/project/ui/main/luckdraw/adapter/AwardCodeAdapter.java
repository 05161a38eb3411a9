/*
 * Shows a list of lucky-draw codes, one text row per entry, each padded to four digits by
 * LuckDrawUtil.getLuckDrawCode. Callers pass entries in through setData, which refills the
 * adapter's own list and refreshes the whole view; getItemCount and onBindViewHolder both read
 * that list.
 */
package com.android.project.ui.main.luckdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.luckdraw.LuckDrawJoinInfoBean;
import com.android.project.ui.main.luckdraw.util.LuckDrawUtil;

import java.util.ArrayList;
import java.util.List;

public class AwardCodeAdapter extends RecyclerView.Adapter {

    public Context mContext;
    /**
     * Never null: it is created in the constructor and setData refills it in place rather than
     * replacing it.
     */
    public List<LuckDrawJoinInfoBean.UserCodeInfo> data;

    public AwardCodeAdapter(Context mContext) {
        this.mContext = mContext;
        data=new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder viewHolder=(MyViewHolder)holder;
        String code = data.get(position).code;
        // A code of "7" is shown as "0007"; null, empty or four-plus-character codes pass through
        // unchanged.
        viewHolder.name.setText( LuckDrawUtil.getLuckDrawCode(code) );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_awardcode,parent,false);
        MyViewHolder viewHolder=new MyViewHolder(view);
        return viewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name=(TextView)itemView.findViewById(R.id.item_awardcode_name);
        }
    }

    /**
     * A null list leaves the adapter empty; only the entries are copied, not the caller's list
     * object.
     */
    public void setData(List<LuckDrawJoinInfoBean.UserCodeInfo> data) {
        this.data.clear();
        if(data!=null){
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }
}
