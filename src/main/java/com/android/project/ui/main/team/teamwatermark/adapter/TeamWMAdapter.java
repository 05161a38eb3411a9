/*
 * Lists WaterMarkItemBean entries as tiles from item_teamwatermark, each showing a picture and the
 * bean's name. setData refills the adapter's own list and redraws every row; onBindViewHolder
 * chooses the picture from the tag and wires a click handler to each tile's root view. The click
 * handler passes the row index to clickItemListener, and nothing happens before
 * setClickItemListener is given a listener.
 */
package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.util.GlidUtil;
import com.android.project.view.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录类团队水印: the record watermarks a team watermark can start from, three to a row. A
 * tap reports the item's index.
 */
public class TeamWMAdapter extends BaseAdapter {

    /**
     * Implemented by the owner; position indexes data as it stood when the row was bound.
     */
    public interface ClickItemListener {
        void clickItem(int position);
    }

    public Context mContext;
    /**
     * Owned by the adapter and read by index in onBindViewHolder; outside changes need a notify
     * call to reach the screen.
     */
    public List<WaterMarkItemBean> data;
    public ClickItemListener clickItemListener;

    public TeamWMAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    /**
     * Replaces the contents with a copy of list; null empties it.
     */
    public void setData(List<WaterMarkItemBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows when setData got null or an empty list.
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView attaches the view itself, so attachToRoot is false; parent supplies the
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teamwatermark, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        WaterMarkItemBean bean = data.get(position);
        viewHolder.bottomText.setText(bean.name);
        // Brand watermarks show their downloaded preview, the others their local picture.
        if ("Brand".equals(bean.tag) || "Localbrand".equals(bean.tag)) {
            GlidUtil.showZhiJiaoIcon1(bean.preview, viewHolder.img);
        } else if ("EmptyWM".equals(bean.tag)) {
            // An empty-watermark entry ignores drawableID and shows this fixed icon.
            viewHolder.img.setImageResource(R.drawable.icon_emptywm);
        } else {
            // Every remaining tag, null included, shows the bean's own drawable resource id.
            viewHolder.img.setImageResource(bean.drawableID);
        }
        // The listener keeps the bind-time position; notifyDataSetChanged in setData rebinds every
        // visible row so the captured index follows a data change.
        viewHolder.rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.clickItem(position);
                }
            }
        });
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLinear;
        public ImageView img;
        public TextView bottomText;

        /**
         * item_teamwatermark must give these ids the types cast to here, or construction throws
         * ClassCastException.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLinear = (LinearLayout) itemView.findViewById(R.id.item_teamwatermark_rootLinear);
            img = (ImageView) itemView.findViewById(R.id.item_teamwatermark_img);
            bottomText = (TextView) itemView.findViewById(R.id.item_teamwatermark_bottomTitle);
        }
    }
}
