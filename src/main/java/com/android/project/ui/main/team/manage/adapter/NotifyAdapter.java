/*
 * Shows notification rows in a RecyclerView, one NotifyBean.News per row, all held in mData.
 * setData replaces the list and addData appends to it, and both end in a full refresh.
 * onBindViewHolder fills each row's text, avatar and time, and shows a trailing arrow only for
 * team-application items. A tap on a row reaches the registered ClickListener with the row's
 * index, but only when that row's arrow is visible.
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
import com.android.project.pro.bean.team.NotifyBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class NotifyAdapter extends BaseRecyclerAdapter {

    public Context mContext;
    /**
     * Backing list, created empty in the constructor; setData and addData change this same list in
     * place instead of replacing it.
     */
    public List<NotifyBean.News> mData;
    public ClickListener clickListener;

    public NotifyAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notify, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        NotifyBean.News newsBean = mData.get(position);

        myViewHolder.name.setText(newsBean.message);
        myViewHolder.info.setText(newsBean.des);
        // Hands the avatar area to the base class's setLogo, passing the image URL, the nickname
        // and the four icon views.
        setLogo(mContext, newsBean.imageUrl, newsBean.nickname,
                myViewHolder.iconRel, myViewHolder.iconTextTop, myViewHolder.iconTextBottom, myViewHolder.iconImg);
        myViewHolder.time.setText(TimeUtil.couponTimeFormat6(newsBean.createTime));

        // Only the exact string TEAMAPPLY shows the arrow. Views are recycled, so the else branch
        // must hide it again, or a reused row would keep the arrow from an earlier item.
        if (newsBean.type.equals("TEAMAPPLY")) { //如果是申请信息
            myViewHolder.iconArrow.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.iconArrow.setVisibility(View.GONE);
        }

        myViewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow's visibility works as the tappable flag, so only team-application rows
                // forward clicks; position is the index captured when this row was bound.
                if (clickListener != null && myViewHolder.iconArrow.getVisibility() == View.VISIBLE) {
                    clickListener.clickItem(position);
                }
            }
        });
    }

    /**
     * A null argument just empties the list, and the call ends in a full notifyDataSetChanged
     * either way.
     */
    public void setData(List<NotifyBean.News> mList) {
        mData.clear();
        if (mList != null) {
            mData.addAll(mList);
        }
        notifyDataSetChanged();
    }

    public void addData(List<NotifyBean.News> mList) {
        // New items start at the old getItemCount(), but the whole list is redrawn rather than
        // only the inserted range.
        mData.addAll(mList);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootRel;
        public TextView iconTextTop, iconTextBottom, name, info, time;
        public ImageView iconImg, iconArrow;
        public RelativeLayout iconRel;
        public MyViewHolder(View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_notify_rootRel);
            iconTextTop = itemView.findViewById(R.id.item_notify_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_notify_iconTextBottom);
            name = itemView.findViewById(R.id.item_notify_name);
            info = itemView.findViewById(R.id.item_notify_info);
            iconImg = itemView.findViewById(R.id.item_notify_iconImg);
            iconRel = itemView.findViewById(R.id.item_notify_iconRel);
            time = itemView.findViewById(R.id.item_notify_time);
            iconArrow = itemView.findViewById(R.id.item_notify_iconArrow);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the adapter index of a tapped team-application row.
     */
    public interface ClickListener {
        void clickItem(int p);
    }

}
