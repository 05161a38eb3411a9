/*
 * Lists team members, each with an avatar, a name, a role badge and a selection box whose state is
 * stored in the Member's own type field. setData copies the members' references into mData, so
 * toggling type here changes the same Member objects the caller passed in. Tapping the box
 * switches type between 1 and 2, rebinds every row, and then reports the tapped position through
 * ClickSelectListener. The caller learns the new state by reading the member at that position.
 */
package com.android.project.ui.main.team.manage.album.adapter;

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
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberAdapter extends BaseRecyclerAdapter {

    public Context mContext;
    public ClickSelectListener clickSelectListener;
    public List<MemberBean.Member> mData;
    public ArrayList<String> selectPositions;

    /**
     * Optional; when it is null, taps still toggle the selection but nobody is notified.
     */
    public void setClickSelectListener(ClickSelectListener clickSelectListener) {
        this.clickSelectListener = clickSelectListener;
    }

    public SelectMemberAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        selectPositions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        MemberBean.Member item = mData.get(position);

        // setLogo is inherited and uses the portrait and nickname to fill the avatar views.
        setLogo(mContext, item.portrait, item.nickname, holder1.iconRel, holder1.iconTextTop, holder1.iconTextBottom, holder1.iconImg);

        holder1.name.setText(item.nickname);

        // userRole 0 shows no badge, 1 shows the manager icon, and any other nonzero value shows
        // the leader icon.
        if (item.userRole == 0) {
            holder1.tipsImg.setVisibility(View.GONE);
        } else {
            holder1.tipsImg.setVisibility(View.VISIBLE);

            if (item.userRole == 1) {
                holder1.tipsImg.setImageResource(R.drawable.icon_group_manager);
            } else {
                holder1.tipsImg.setImageResource(R.drawable.icon_group_leader);
            }
        }


        // type 0 or below hides the box; 1 is unselected, 2 is selected, and 3 shows a grey
        // selected icon that taps cannot change.
        int type = mData.get(position).type;

        if (type > 0) {
            holder1.selectImg.setVisibility(View.VISIBLE);
            if (type == 1) {
                holder1.selectImg.setImageResource(R.drawable.icon_unselect_square);
            } else if (type == 2) {
                holder1.selectImg.setImageResource(R.drawable.icon_select_square1);
            } else if (type == 3) {
                holder1.selectImg.setImageResource(R.drawable.icon_select_square_gay);
            }
        } else {
            holder1.selectImg.setVisibility(View.GONE);
        }

        // Only the box is clickable; with type 0 or below it is GONE and cannot be tapped.
        holder1.selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only 1 and 2 flip into each other, so a type-3 member stays unchanged, but the
                // listener is still called for it.
                if (mData.get(position).type == 1) {
                    mData.get(position).type = 2;
                    notifyDataSetChanged();
                } else if (mData.get(position).type == 2) {
                    mData.get(position).type = 1;
                    notifyDataSetChanged();
                }

                if (clickSelectListener != null) {
                    // Called after the toggle, so the listener sees the updated type at this
                    // position.
                    clickSelectListener.clickSelectItem(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_selectmember, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Passing null leaves the list empty.
     */
    public void setData(List<MemberBean.Member> data) {
        this.selectPositions.clear();
        this.mData.clear();
        if (data != null){
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootRel, iconRel;
        public TextView iconTextTop, iconTextBottom, name;
        public ImageView iconImg, tipsImg, selectImg;

        public MyViewHolder(View view) {
            super(view);
            rootRel = view.findViewById(R.id.item_selectmember_rootRel);
            iconRel = view.findViewById(R.id.item_selectmember_iconRel);
            iconTextTop = view.findViewById(R.id.item_selectmember_iconTextTop);
            iconTextBottom = view.findViewById(R.id.item_selectmember_iconTextBottom);
            iconImg = view.findViewById(R.id.item_selectmember_iconImg);
            name = view.findViewById(R.id.item_selectmember_name);
            tipsImg = view.findViewById(R.id.item_selectmember_tipsImg);
            selectImg = view.findViewById(R.id.item_selectmember_selectImg);
        }
    }

    /**
     * Receives the adapter position of the tapped box, in the order of the list given to setData.
     */
    public interface ClickSelectListener {
        void clickSelectItem(int position);
    }
}
