/*
 * Displays team members with avatar, nickname and role badge, and changes each row by the mode
 * held in isState. In mode 0 a tap opens a profile, in mode 1 a tap toggles a selection mark, and
 * modes 2 and 3 show delete icons according to role. selectPositions records selected rows as
 * position strings, and setData clears it whenever the list is replaced. Delete taps go out
 * through ClickDeleteListener with the position, while profile opening checks the shared
 * TeamDataUtil team content and the signed-in user.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.app.Activity;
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
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.detail.UserInfoActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends BaseRecyclerAdapter {
    public Context mContext;
    public List<MemberBean.Member> mData;
    public ClickListener clickListener;
    /**
     * Holds positions as strings such as "4", so remove with a String argument removes by value
     * rather than by index.
     */
    public ArrayList<String> selectPositions;  //选中位置集合
    /**
     * Starts at 0, the standard mode, until setSelectState changes it.
     */
    public int isState;  //0 标准状态 1 选择状态 2 删除状态 3 管理员删除状态


    public MemberAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        selectPositions = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        MemberBean.Member member = mData.get(position);

        setLogo(mContext, member.portrait, member.nickname, viewHolder.iconRel
                , viewHolder.iconTextTop, viewHolder.iconTextBottom, viewHolder.iconImg);

        viewHolder.name.setText(member.nickname);

        // Role 0 shows no badge, role 1 shows the manager icon, and any other role shows the
        // leader icon.
        if (member.userRole == 0) {
            viewHolder.tipsImg.setVisibility(View.GONE);
        } else {
            viewHolder.tipsImg.setVisibility(View.VISIBLE);
            if (member.userRole == 1) {
                viewHolder.tipsImg.setImageResource(R.drawable.icon_group_manager);
            } else {
                viewHolder.tipsImg.setImageResource(R.drawable.icon_group_leader);
            }
        }

        if (isState == 1) {
            viewHolder.selectImg.setVisibility(View.VISIBLE);
            // With nothing selected, every row shows the empty mark without searching the list.
            if (selectPositions.size() == 0) {
                viewHolder.selectImg.setImageResource(R.drawable.icon_unselect);
            } else {
                if (selectPositions.contains("" + position)) {
                    viewHolder.selectImg.setImageResource(R.drawable.icon_select);
                } else {
                    viewHolder.selectImg.setImageResource(R.drawable.icon_unselect);
                }
            }
        } else {
            viewHolder.selectImg.setVisibility(View.GONE);
        }

        //删除
        if (isState == 2) {
            // In mode 2, every member except role 2 gets a delete icon.
            if (member.userRole != 2) {
                viewHolder.deleteImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteImg.setVisibility(View.GONE);
            }
        }

        // In mode 3 only role 1 members get the icon; modes other than 2 and 3 hide it, so the
        // icon does not carry over to a recycled row.
        if (isState == 3) {
            if (member.userRole == 1) {
                viewHolder.deleteImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteImg.setVisibility(View.GONE);
            }
        } else if (isState != 2) {
            viewHolder.deleteImg.setVisibility(View.GONE);
        }

        //该位置被点击
        viewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 1 a tap toggles selection: tapping position 4 adds "4", and tapping it
                // again removes it.
                if (isState == 1) {
                    //移除已经选中的
                    if (selectPositions.contains("" + position)) {
                        selectPositions.remove("" + position);
                    } else {
                        selectPositions.add("" + position);
                    }
                }

                if (isState == 0) {
                    // Reads the shared team content, which must be loaded before members are
                    // tapped in mode 0. In a private team (isPublic 0) a plain member (userRole 0)
                    // may open only their own profile and gets a toast for anyone else; every
                    // other combination opens the tapped member.
                    TeamBean.Content content = TeamDataUtil.initance().content;
                    if (content.isPublic == 0 && content.userRole == 0) {  //私密团且是普通成员
                        if (UserInfo.getInstance().userBean.id.equals(member.id)) {
                            // Casts the context, so the adapter must be built with an Activity for
                            // profiles to open.
                            UserInfoActivity.jump(((Activity) mContext), member.id, member.portrait, member.nickname);
                        } else {
                            ToastUtils.showToast("仅管理员可以查看");
                        }
                    } else {  //其他成员可以查看相关人员信息
                        UserInfoActivity.jump(((Activity) mContext), member.id, member.portrait, member.nickname);
                    }
                }

                // Redraws all rows after any tap so the selection marks match selectPositions.
                notifyDataSetChanged();
            }
        });

        viewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position; with no listener set, the tap is ignored.
                if (clickDeleteListener != null) {
                    clickDeleteListener.clickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<MemberBean.Member> data) {
        // Clearing selections first keeps old positions from marking rows of the new list.
        selectPositions.clear();  //一旦有新的数据清除所有选中状态
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the mode; rows redraw in it only after a refresh such as setData or
     * notifyDataSetChanged.
     */
    public void setSelectState(int select) {
        isState = select;
    }

    public void setClickListener(ClickListener mClickListener) {
        clickListener = mClickListener;
    }

    public void setClickDeleteListener(ClickDeleteListener mClickDeleteListener) {
        clickDeleteListener = mClickDeleteListener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootRel;
        public RelativeLayout iconRel;
        public TextView iconTextTop;
        public TextView iconTextBottom;
        public ImageView iconImg;
        public TextView name;
        public ImageView tipsImg;
        public ImageView selectImg;
        public ImageView deleteImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_member_rootRel);
            iconRel = itemView.findViewById(R.id.item_member_iconRel);
            iconTextTop = itemView.findViewById(R.id.item_member_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_member_iconTextBottom);
            iconImg = itemView.findViewById(R.id.item_member_iconImg);
            name = itemView.findViewById(R.id.item_member_name);
            tipsImg = itemView.findViewById(R.id.item_member_tipsImg);
            selectImg = itemView.findViewById(R.id.item_member_selectImg);
            deleteImg = itemView.findViewById(R.id.item_member_deleteImg);

        }
    }

    public interface ClickListener {
        public void clickItem(int position, int index);
    }

    public interface ClickDeleteListener {
        public void clickItem(int position);
    }

    /**
     * Set through setClickDeleteListener and read by each row's delete icon when it is tapped.
     */
    public ClickDeleteListener clickDeleteListener;

}
