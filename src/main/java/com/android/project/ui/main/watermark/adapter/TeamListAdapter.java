package com.android.project.ui.main.watermark.adapter;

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
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.view.RoundRectLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Team list with an optional header view at position 0. While a header is set, every data index is
 * one less than its adapter position.
 */
public class TeamListAdapter extends BaseRecyclerAdapter {

    public Context mContext;
    public List<TeamBean.Content> data;
    public ClickItemListener clickItemListener;
    public static final int TYPE_HEADER = 0;// header
    public static final int TYPE_NORMAL = 1;
    public View mHeaderView;

    public TeamListAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. For example, 3 teams plus a header give 4 items.
        return mHeaderView == null ? data.size() : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Turns a layout position into a data index. With a header, position 1 maps to data 0. Without
     * one, positions map unchanged.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The header row binds nothing here. Its content belongs to whoever supplied the view.
        if (type == TYPE_HEADER) {

        } else {
            int pos = getRealPosition(holder);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            TeamBean.Content content = data.get(pos);
            viewHolder.name.setText(content.name);
            // Shows today's number of people who took photos and the total photo count.
            viewHolder.info.setText("今天" + content.peopleNum + "人已经拍照，共" + content.photoNum + "张");
            viewHolder.iconRel.setBackColor(content.logoColour);
            setLogo(mContext, content.logoUrl, content.name, viewHolder.iconRel, viewHolder.iconTextTop, viewHolder.iconTextBottom, viewHolder.iconImg);
            // A nonzero unreadNum shows the count badge and leaves notifyRedImg as it was. Only
            // with zero unread does haveNew decide the plain red dot.
            if (content.unreadNum == 0) {
                viewHolder.notifyRedText.setVisibility(View.GONE);
                if (content.haveNew == 0) {
                    viewHolder.notifyRedImg.setVisibility(View.GONE);
                } else {
                    viewHolder.notifyRedImg.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.notifyRedText.setVisibility(View.VISIBLE);
                viewHolder.notifyRedText.setText("" + content.unreadNum);
            }
            // userRole 0 hides the role icon. 2 shows the leader icon, and any other nonzero value
            // shows the manager icon.
            if (content.userRole == 0) {
                viewHolder.typeIcon.setVisibility(View.GONE);
            } else {
                viewHolder.typeIcon.setVisibility(View.VISIBLE);
                if (content.userRole == 2) {
                    viewHolder.typeIcon.setImageResource(R.drawable.icon_group_leader);
                } else {
                    viewHolder.typeIcon.setImageResource(R.drawable.icon_group_manager);
                }
            }
            viewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // haveNew is cleared before the refresh so the rebind hides this team's red
                    // dot. The Content object is the one passed to setData, so the caller sees the
                    // change too.
                    content.haveNew = 0;
                    notifyDataSetChanged();
                    if (clickItemListener != null) {
                        clickItemListener.clickItemContent(pos);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder wraps the supplied view itself instead of inflating item_teamlist.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new MyViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teamlist, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * A null list empties the adapter. Items are copied into the adapter's own list.
     */
    public void setData(List<TeamBean.Content> dataList) {
        data.clear();
        if (dataList != null) {
            data.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Reports one row inserted at 0, matching the one extra row getItemCount adds for a header.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootRel;
        public TextView iconTextTop;
        public TextView iconTextBottom;
        public TextView name;
        public TextView info;
        public TextView notifyRedText;
        public View notifyRedImg;
        public ImageView iconImg;
        public ImageView typeIcon;
        public RoundRectLayout iconRel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_teamlist_rootRel);
            iconTextTop = itemView.findViewById(R.id.item_teamlist_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_teamlist_iconTextBottom);
            name = itemView.findViewById(R.id.item_teamlist_name);
            info = itemView.findViewById(R.id.item_teamlist_info);
            notifyRedText = itemView.findViewById(R.id.item_teamlist_notifyRedText);
            notifyRedImg = itemView.findViewById(R.id.item_teamlist_notifyRedImg);
            iconImg = itemView.findViewById(R.id.item_teamlist_iconImg);
            typeIcon = itemView.findViewById(R.id.item_teamlist_typeIcon);
            iconRel = itemView.findViewById(R.id.item_teamlist_iconRel);
        }
    }

    public void setClickListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }


    public interface ClickItemListener {
        public void clickItemContent(int position);
    }

}
