/*
 * Lists watermark templates as rows from item_wmmould_content, each with a preview picture, a
 * title and a usage count. The owner fills the list through setData, which clears the adapter's
 * own copy, adds the new entries and redraws everything. A tap on a row's root view reports the
 * bind-time index to clickItemListener, and taps are ignored while no listener is set.
 */
package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.WMTemplateBean;
import com.android.project.util.GlidUtil;
import com.android.project.view.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 水印模板: each template's preview, title and how many use it. A tap reports the row's index.
 */
public class WMMouldContentAdapter extends BaseAdapter {

    public interface ClickItemListener {
        void clickItem(int position);
    }

    public Context mContext;
    public List<WMTemplateBean.WatermarkTemplates> data;
    public ClickItemListener clickItemListener;

    public WMMouldContentAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    /**
     * Clears and refills the adapter's own list, then redraws every row; null leaves it empty.
     */
    public void setData(List<WMTemplateBean.WatermarkTemplates> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No templates, or a null list, gives zero rows.
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wmmould_content, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        WMTemplateBean.WatermarkTemplates bean = data.get(position);
        // The preview is always loaded from bean.preview through GlidUtil; no local fallback
        // picture is used here.
        GlidUtil.showZhiJiaoIcon1(bean.preview, viewHolder.img);
        viewHolder.titleText.setText(bean.title);
        // The count is joined to the text by string concatenation: a useNums of 12 shows
        // "12个团队在用".
        viewHolder.useNumText.setText(bean.useNums + "个团队在用");
        // The captured position is the bind-time index; setData rebinds all rows, so it stays in
        // step after a reload.
        viewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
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
        /**
         * Kept as a plain View, so no cast is needed and the layout may use any view type for this
         * id.
         */
        public View rootRel;
        public ImageView img;
        public TextView titleText;
        public TextView useNumText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_wmmould_content_rootRel);
            img = (ImageView) itemView.findViewById(R.id.item_wmmould_content_img);
            titleText = (TextView) itemView.findViewById(R.id.item_wmmould_content_title);
            useNumText = (TextView) itemView.findViewById(R.id.item_wmmould_content_useNum);
        }
    }
}
