/*
 * Lists draw winners, each row showing an avatar plus the winner's nickname followed by the padded
 * draw code. Avatar drawing is delegated to setLogo, inherited from BaseRecyclerAdapter, which
 * receives the portrait, nickname and the row's four avatar views. setData refills the
 * adapter-owned list and refreshes everything, and binding reads rows from that list by position.
 */
package com.android.project.ui.main.luckdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.luckdraw.Winning;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.luckdraw.util.LuckDrawUtil;
import com.android.project.ui.main.view.RoundRectLayout;

import java.util.ArrayList;
import java.util.List;

public class AwardDetailAdapter extends BaseRecyclerAdapter {

    public Context mContext;
    /**
     * Created empty in the constructor and refilled in place by setData, so it is never null.
     */
    public List<Winning> data;

    public AwardDetailAdapter(Context mContext) {
        this.mContext = mContext;
        data=new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder=(MyViewHolder)holder;
        Winning winning = data.get(position);
        // Portrait and nickname go to the base class together with the rounded container, the top
        // and bottom text views and the image view.
        setLogo(mContext,winning.portrait,winning.nickname,viewHolder.iconRel,viewHolder.iconTextTop,viewHolder.iconTextBottom,viewHolder.iconImg);
        // Nickname and code are joined by one space: nickname "Sky" with code "42" reads "Sky
        // 0042".
        viewHolder.name.setText( data.get(position).nickname +" "+LuckDrawUtil.getLuckDrawCode( data.get(position).code ) );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_awarddetail,parent,false);
        MyViewHolder viewHolder=new MyViewHolder(view);
        return viewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView iconTextTop,iconTextBottom,name;
        public ImageView iconImg;
        public RoundRectLayout iconRel;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iconTextTop = (TextView) itemView.findViewById(R.id.item_awarddetail_iconTextTop);
            iconTextBottom = (TextView) itemView.findViewById(R.id.item_awarddetail_iconTextBottom);
            name=(TextView)itemView.findViewById(R.id.item_awarddetail_name);
            iconImg=(ImageView)itemView.findViewById(R.id.item_awarddetail_iconImg);
            iconRel = (RoundRectLayout) itemView.findViewById(R.id.item_awarddetail_iconRel);
        }
    }

    /**
     * Null input empties the list; otherwise the entries are copied into the adapter's own list.
     */
    public void setData(List<Winning> data) {
        this.data.clear();
        if(data!=null){
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }
}
