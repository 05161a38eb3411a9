/*
 * Lists users who joined through an invitation, each row showing an avatar, the nickname, the team
 * they joined and their draw code padded to four digits. Rows come from the adapter-owned list
 * that setData refills before refreshing the view. The avatar is drawn by setLogo, inherited from
 * BaseRecyclerAdapter, using the user's portrait and nickname.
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
import com.android.project.pro.bean.luckdraw.LuckDrawJoinInfoBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.luckdraw.util.LuckDrawUtil;
import com.android.project.ui.main.view.RoundRectLayout;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter extends BaseRecyclerAdapter {

    public Context mContext;
    /**
     * Never null: it is created in the constructor and afterwards only cleared and refilled.
     */
    public List<LuckDrawJoinInfoBean.UserCodeInfo> data;

    public InvitationAdapter(Context mContext) {
        this.mContext = mContext;
        this.data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder building only MyViewHolder.
        MyViewHolder viewHolder=(MyViewHolder)holder;

        LuckDrawJoinInfoBean.UserCodeInfo user = data.get(position);

        viewHolder.name.setText(user.nickname);
        // The team name follows a fixed label, so a null teamName shows as the label followed by
        // "null".
        viewHolder.detail.setText("加入团队："+user.teamName);
        String luckDrawCode = user.code;
        // A code such as "305" becomes "0305"; codes of four or more characters stay as they are.
        viewHolder.code.setText(LuckDrawUtil.getLuckDrawCode(luckDrawCode));

        // setLogo receives the rounded container, both icon text views and the image view along
        // with the portrait and nickname.
        setLogo(mContext,user.portrait,user.nickname,viewHolder.iconRel,viewHolder.iconTextTop,viewHolder.iconTextBottom,viewHolder.iconImg);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_invitationluckdraw,parent,false);
        MyViewHolder viewHolder=new MyViewHolder(view);
        return viewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public RoundRectLayout iconRel;
        public ImageView iconImg;
        public TextView iconTextTop,iconTextBottom,name,detail,code;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iconRel=(RoundRectLayout)itemView.findViewById(R.id.item_invitationluckdraw_iconRel);
            iconTextTop=(TextView)itemView.findViewById(R.id.item_invitationluckdraw_iconTextTop);
            iconTextBottom=(TextView)itemView.findViewById(R.id.item_invitationluckdraw_iconTextBottom);
            iconImg=(ImageView) itemView.findViewById(R.id.item_invitationluckdraw_iconImg);
            name=(TextView)itemView.findViewById(R.id.item_invitationluckdraw_name);
            detail=(TextView)itemView.findViewById(R.id.item_invitationluckdraw_detail);
            code=(TextView)itemView.findViewById(R.id.item_invitationluckdraw_code);
        }
    }

    /**
     * A null list clears the rows; the caller's list object is not retained, only its entries.
     */
    public void setData(List<LuckDrawJoinInfoBean.UserCodeInfo> data) {
        this.data.clear();
        if(data!=null){
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }
}
