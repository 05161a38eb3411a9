/*
 * Holds the images of one daily report in a grid. Each image's URL is loaded through GlidUtil, and
 * the user can drop an image with its delete icon. setData replaces the list, removals change only
 * this local list, and getImages turns what is left into the id string sent when the report is
 * shared.
 */
package com.android.project.ui.main.team.manage.detail.teamdaily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.DailyImageBean;
import com.android.project.util.GlidUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamDailyAdapter extends RecyclerView.Adapter {

    public List<DailyImageBean.Content> mData;
    public Context mContext;
    public ClickListener clickListener;

    public TeamDailyAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * Returns null for an empty list; otherwise it returns the ids joined by commas in list order.
     * For ids 5, 8 and 13 the loop appends 5, then ,8, then ,13, giving 5,8,13.
     */
    public String getImages() {
        if (mData.size() == 0) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mData.size(); i++) {
            DailyImageBean.Content content = mData.get(i);
            if (i == 0) {
                stringBuffer.append(content.id);
            } else {
                stringBuffer.append("," + content.id);
            }
        }
        return stringBuffer.toString();
    }

    public void setClickListener(ClickListener clickInterface) {
        this.clickListener = clickInterface;
    }

    /**
     * Copies the given items into the adapter's own list, so later removals do not touch the
     * caller's list. Passing null clears the grid.
     */
    public void setData(List<DailyImageBean.Content> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        DailyImageBean.Content content = mData.get(position);
        GlidUtil.showZhiJiaoIcon(content.url, myViewHolder.image);
        // The listener is replaced on every bind, so a recycled holder never keeps a listener from
        // its previous item.
        myViewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than taken from the position parameter,
                // because earlier removals shift items and the bound value may be stale.
                // NO_POSITION means the holder is not currently tied to an item.
                int pos = myViewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= mData.size()) {
                    return;
                }
                mData.remove(pos);
                // A full refresh re-binds every visible holder, so their listeners stay in line
                // with the shortened list.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teamdaily, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView deleteImg;

        public MyViewHolder(View itemView1) {
            super(itemView1);
            image = (ImageView) itemView1.findViewById(R.id.item_teamdaily_image);
            deleteImg = (ImageView) itemView1.findViewById(R.id.item_teamdaily_deleteImg);
        }
    }

    public interface ClickListener {
        public void clickItem(int currentPosition);
    }
}
