/*
 * Shows a list of album members followed by action cells, and the layout depends on the type given
 * at construction. In type 0 there is one add cell after the members, and each member has a delete
 * icon that removes it from this adapter's own list. In type 1 there are add and remove cells
 * after the members. Taps on action cells go to the hosting activity, which is found by casting
 * the Context: NewCreateAlbumActivity.jumpSelectMember in type 0, and
 * AlbumSetActivity.clickAddRemoveBtn in type 1. setData replaces the list contents, and the
 * inherited setLogo draws each avatar.
 */
package com.android.project.ui.main.team.manage.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.album.AlbumSetActivity;
import com.android.project.ui.main.team.manage.album.NewCreateAlbumActivity;
import com.android.project.ui.main.view.RoundRectLayout;

import java.util.ArrayList;
import java.util.List;

public class NewCreateAlbumAdapter extends BaseRecyclerAdapter {

    public Context mContext;
    public int type;//0为新建 1为管理照片组
    /**
     * The adapter's own list; setData copies into it, and in type 0 the delete icon edits it
     * directly.
     */
    public List<MemberBean.Member> data;

    public NewCreateAlbumAdapter(Context mContext,int type) {
        this.mContext = mContext;
        this.type = type;
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Example: with 3 members, type 1 gives 5 rows (0–2 members, 3 add, 4 remove) and type 0
        // gives 4 rows (3 is add); any other type also gets one extra row.
        if (type == 1){
            return data.size() + 2;
        } else {
            return data.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        // Holders are recycled, so the delete icon is hidden first and only shown again for member
        // rows in type 0.
        holder1.deleteImg.setVisibility(View.GONE);
        if (position < data.size()){
            holder1.addRemoveImg.setVisibility(View.GONE);
            MemberBean.Member item = data.get(position);

            setLogo(mContext,item.portrait,item.nickname,holder1.iconRel,holder1.iconTextTop,holder1.iconTextBottom,holder1.iconImg);

            holder1.name.setVisibility(View.VISIBLE);
            holder1.name.setText(data.get(position).nickname);

            if (type == 0){//新建可以删除
                holder1.deleteImg.setVisibility(View.VISIBLE);
                holder1.deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the position captured at bind time; notifyDataSetChanged
                        // rebinds every row so each listener is recreated with its new position.
                        data.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            // INVISIBLE keeps the name's layout space while hiding it on action cells.
            holder1.name.setVisibility(View.INVISIBLE);
            holder1.addRemoveImg.setVisibility(View.VISIBLE);

            // Position data.size() is always the add cell, and data.size()+1 exists only in type 1
            // as the remove cell.
            if (position == data.size()){
                holder1.addRemoveImg.setImageResource(R.drawable.icon_add_user);
            } else if (position == data.size() + 1){
                holder1.addRemoveImg.setImageResource(R.drawable.icon_delete_user);
            }
            holder1.addRemoveImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the Context is not the activity that matches the type, the tap does
                    // nothing; in type 0 only the add cell reacts.
                    if (type == 0 && mContext instanceof NewCreateAlbumActivity){
                        NewCreateAlbumActivity activity = (NewCreateAlbumActivity)mContext;
                        if (position == data.size()){
                            activity.jumpSelectMember();
                        }
                    } else if (type == 1 && mContext instanceof AlbumSetActivity){
                        AlbumSetActivity activity = (AlbumSetActivity)mContext;

                        if (position == data.size()){
                            // The argument tells the activity which cell was tapped: 0 for add, 1
                            // for remove.
                            activity.clickAddRemoveBtn(0);
                        } else if (position == data.size()+ 1){
                            activity.clickAddRemoveBtn(1);
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves members and action cells alike; viewType is not used.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_newcreatealbum,parent,false);
        return new MyViewHolder(view);
    }

    /**
     * Passing null leaves the list empty, so only the action cells are shown.
     */
    public void setData(List<MemberBean.Member> data) {
        this.data.clear();
        if (data != null){
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView iconTextTop,iconTextBottom,name;
        public ImageView iconImg,addRemoveImg,deleteImg;
        public RoundRectLayout iconRel;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iconTextTop = itemView.findViewById(R.id.item_newcreatealbum_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_newcreatealbum_iconTextBottom);
            name = itemView.findViewById(R.id.item_newcreatealbum_name);
            iconImg = itemView.findViewById(R.id.item_newcreatealbum_iconImg);
            iconRel = itemView.findViewById(R.id.item_newcreatealbum_iconRel);
            addRemoveImg = itemView.findViewById(R.id.item_newcreatealbum_addRemoveImg);
            deleteImg = itemView.findViewById(R.id.item_newcreatealbum_deleteImg);
        }
    }
}
