/*
 * Shows a team activity feed in which each TeamNewsBean row is either a like or a comment on an
 * image, with the actor's avatar, name, time and a thumbnail. setData replaces and addData appends
 * to the same list, each followed by a full refresh. Tapping a row opens DaKaDetailActivity for
 * that item's mergeId.
 */
package com.android.project.ui.main.team.manage.adapter;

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
import com.android.project.pro.bean.teamwm.TeamNewsBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.detail.DaKaDetailActivity;
import com.android.project.util.TimeUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TeamNewsAdapter extends BaseRecyclerAdapter {

    /**
     * Created at declaration, so getItemCount works before any data arrives; setData and addData
     * modify this list in place.
     */
    public List<TeamNewsBean> list = new ArrayList<>();
    public Context context;

    public TeamNewsAdapter(Context context) {
        this.context = context;
    }


    public void setData(List<TeamNewsBean> mList) {
        list.clear();
        if (mList != null) {
            list.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing, but the adapter still refreshes.
     */
    public void addData(List<TeamNewsBean> mList) {
        if (mList != null) {
            list.addAll(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teamnews, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final TeamNewsBean data = list.get(position);
        myViewHolder.txtName.setText(data.nickname);
        // type is compared case-insensitively: "like" shows the heart and hides the comment text,
        // and any other type shows the content.
        if ("like".equals(data.type.toLowerCase())) {
            myViewHolder.loveImg.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE hides the comment view but keeps its space in the layout.
            myViewHolder.txtCommit.setVisibility(View.INVISIBLE);
        } else {
            myViewHolder.loveImg.setVisibility(View.GONE);
            myViewHolder.txtCommit.setVisibility(View.VISIBLE);
            myViewHolder.txtCommit.setText(data.content);
        }

        String timeStr = TimeUtil.couponTimeFormat6(data.createTime);
        myViewHolder.txtTime.setText(timeStr);
        // Glide loads the item's imageUrl into the right-hand thumbnail, tied to the adapter's
        // context.
        Glide.with(context).load(data.imageUrl).into(myViewHolder.rightImg);

        // The avatar uses portrait, not imageUrl, and is drawn through the base class's setLogo
        // with the nickname and the icon views.
        setLogo(context, data.portrait, data.nickname, myViewHolder.iconRel, myViewHolder.iconTextTop, myViewHolder.iconTextBottom, myViewHolder.headImg);

        // data is the item bound here, and each rebind replaces this listener, so a tap opens the
        // detail screen for the row's current item.
        myViewHolder.con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaKaDetailActivity.jump(context, data.mergeId);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View con;
        public ImageView headImg, loveImg, rightImg;
        public TextView  iconTextTop,  iconTextBottom, txtName, txtCommit, txtTime;
        public RelativeLayout iconRel;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            con = itemView.findViewById(R.id.item_teamNews_con);
            headImg = itemView.findViewById(R.id.item_teamNews_headImg);
            txtName = itemView.findViewById(R.id.item_teamNews_name);
            txtCommit = itemView.findViewById(R.id.item_teamNews_comment);
            loveImg = itemView.findViewById(R.id.item_teamNews_love);
            txtTime = itemView.findViewById(R.id.item_teamNews_time);
            rightImg = itemView.findViewById(R.id.item_teamNews_rightImg);
            iconTextTop = itemView.findViewById(R.id.item_teamNews_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_teamNews_iconTextBottom);
            iconRel = itemView.findViewById(R.id.item_teamNews_iconRel);
        }
    }

}
