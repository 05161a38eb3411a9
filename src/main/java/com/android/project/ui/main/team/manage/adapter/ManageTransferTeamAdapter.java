/*
 * Lists team members who can receive a transfer, each row showing an avatar, a nickname and a
 * transfer button. setData copies the members and drops entries whose id matches the signed-in
 * user, so the current account is not offered as a target. A button tap reports the row position
 * to the registered ClickListener. Choosing and confirming the transfer is left to that listener,
 * which maps the position back into mData.
 */
package com.android.project.ui.main.team.manage.adapter;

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
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.ManageTransferTeamActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageTransferTeamAdapter extends BaseRecyclerAdapter {
    public List<MemberBean.Member> mData = new ArrayList<>();
    public ClickListener clickListener;
    /**
     * The hosting activity, used as the context for inflation and for the avatar.
     */
    public ManageTransferTeamActivity content;

    public ManageTransferTeamAdapter(ManageTransferTeamActivity content) {
        this.content = content;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(content).inflate(R.layout.item_manage_transfer_team, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        MemberBean.Member member = mData.get(position);

        // setLogo is inherited from BaseRecyclerAdapter and receives the portrait, the nickname
        // and all the avatar views so it can fill them.
        setLogo(content, member.portrait, member.nickname, viewHolder.iconRel
                , viewHolder.iconTxtTop, viewHolder.iconTxtBottom, viewHolder.iconImg);

        viewHolder.transferName.setText(member.nickname);
        viewHolder.transferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the tap does nothing.
                if (clickListener != null) {
                    clickListener.clickItem(position);
                }
            }
        });
    }

    public void setData(List<MemberBean.Member> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        //删除当前账号
        for (int i = 0; i < mData.size(); i++) {
            // Needs UserInfo's userBean to be set, because its id is read for each member checked;
            // entries match when the id strings are equal.
            if (UserInfo.getInstance().userBean.id.equals(mData.get(i).id)) {
                mData.remove(i);
            }
        }


        // Redraws after filtering so the shown rows and the positions reported to the listener
        // refer to the filtered list.
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener mClickListener) {
        clickListener = mClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView transferBtn;
        public TextView transferName;
        public RelativeLayout iconRel;
        public TextView iconTxtTop;
        public TextView iconTxtBottom;
        public ImageView iconImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            transferBtn = itemView.findViewById(R.id.item_manage_transfer_team_btn);
            transferName = itemView.findViewById(R.id.item_manage_transfer_team_name);

            iconRel = itemView.findViewById(R.id.item_manage_transfer_team_iconRel);
            iconTxtTop = itemView.findViewById(R.id.item_manage_transfer_teamTxtTop);
            iconTxtBottom = itemView.findViewById(R.id.item_manage_transfer_teamTextBottom);
            iconImg = itemView.findViewById(R.id.iitem_manage_transfer_team_iconImg);
        }
    }

    public interface ClickListener {
        public void clickItem(int index);
    }
}
