/*
 * Lists past lucky-draw rounds in the reverse of the order setData receives them. Each row shows
 * the round name with its formatted draw time and a won or not-won label, and tapping the row
 * opens AwardDetailActivity for that round's phase. setData copies the incoming entries into the
 * adapter's own list, reverses it and then refreshes, so positions used in binding and clicks
 * refer to the reversed order.
 */
package com.android.project.ui.main.luckdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.luckdraw.HistoryAwardBean;
import com.android.project.ui.main.luckdraw.AwardDetailActivity;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryAwardAdapter extends RecyclerView.Adapter {

    public Context mContext;
    public List<HistoryAwardBean.Content> data;

    public HistoryAwardAdapter(Context mContext) {
        this.mContext = mContext;
        data=new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder=(MyViewHolder)holder;
        // The title is the name, a space, the draw time as formatted by
        // TimeUtil.couponTimeFormat5, then the draw suffix.
        String title=data.get(position).name+" "+ TimeUtil.couponTimeFormat5(data.get(position).drawTime)+"开奖";
        viewHolder.title.setText(title);
        // isReward arrives as a string and must parse as an integer, since Integer.parseInt throws
        // on anything else; 0 selects the grey not-won label, and every other value, such as "1"
        // or "2", selects the red won label.
        if(Integer.parseInt(data.get(position).isReward)==0){
            viewHolder.tips.setText("未中奖");
            viewHolder.tips.setTextColor(mContext.getResources().getColor(R.color.color_878787));
        }else{
            viewHolder.tips.setText("已中奖");
            viewHolder.tips.setTextColor(mContext.getResources().getColor(R.color.color_FF4739));
        }

        // A new listener is set on every bind, so a recycled row's earlier listener is replaced.
        viewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AwardDetailActivity.jump(mContext,data.get(position).phase,false);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_historyaward,parent,false);
        MyViewHolder viewHolder=new MyViewHolder(view);
        return viewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout rootRel;
        public TextView title,tips;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel=(RelativeLayout)itemView.findViewById(R.id.item_historyaward_rootRel);
            title=(TextView)itemView.findViewById(R.id.item_historyaward_titleText);
            tips=(TextView)itemView.findViewById(R.id.item_historyaward_tipsText);
        }
    }

    public void setData(List<HistoryAwardBean.Content> data) {
        this.data.clear();
        if(data!=null){
            this.data.addAll(data);
        }
        // Reversal runs after the copy, so a list [A, B, C] is shown as C, B, A; a null list
        // yields an empty display.
        Collections.reverse(this.data);
        notifyDataSetChanged();
    }
}
