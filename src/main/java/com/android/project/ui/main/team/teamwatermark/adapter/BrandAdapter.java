/*
 * Feeds a RecyclerView whose row 0 is a fixed search header and whose rows 1 to n show brand
 * previews from data. The row count is data.size() + 1, and each preview row reads data at
 * position - 1, so the header shifts every index by one. A tap on a preview reports the data index
 * to the optional ClickItemListener. setData replaces the list and addData appends to it; both
 * treat null as no items and refresh every row. The header's button opens BrandWMSearchActivity
 * with the teamId given to the constructor.
 */
package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.ui.main.team.teamwatermark.BrandWMSearchActivity;
import com.android.project.util.GlidUtil;
import com.android.project.view.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌水印
 */
public class BrandAdapter extends BaseAdapter {
    /**
     * Receives an index into data, which is the adapter position minus one.
     */
    public static interface ClickItemListener {
        void clickItem(int position);
    }

    public Context mContext;
    public String teamId;
    public List<BrandPreviewItemBean> data;
    public ClickItemListener clickItemListener;

    /**
     * The header is type 0 and every brand row is type 1; these are instance fields, not
     * constants.
     */
    public int VIEW_ITEM_BRAND1 = 0;
    public int VIEW_ITEM_BRAND2 = 1;

    public BrandAdapter(Context context, String teamId) {
        mContext = context;
        this.teamId = teamId;
        this.data = new ArrayList<>();
    }

    /**
     * Clearing first means null or an empty list leaves only the header row.
     */
    public void setData(List<BrandPreviewItemBean> datas) {
        this.data.clear();
        if (datas != null) {
            this.data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the list, while notifyDataSetChanged rebinds all rows rather than only the new
     * ones.
     */
    public void addData(List<BrandPreviewItemBean> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, even when data is empty, in which case the list shows
        // that single row.
        if (position == 0) {
            return VIEW_ITEM_BRAND1;
        } else {
            return VIEW_ITEM_BRAND2;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 brands give 4 rows: the header plus 3 previews.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header type inflates item_teamwatermarkb into MyViewHolder2, and every other type
        // inflates item_teamwatermark into MyViewHolder.
        if (viewType == VIEW_ITEM_BRAND1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_teamwatermarkb, parent, false);
            return new MyViewHolder2(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_teamwatermark, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == VIEW_ITEM_BRAND1) {
            MyViewHolder2 viewHolder2 = (MyViewHolder2) holder;
            viewHolder2.searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrandWMSearchActivity.jump(mContext, teamId);
                }
            });
        } else {
            MyViewHolder viewHolder1 = (MyViewHolder) holder;
            // Offset for the header: position 3 reads data.get(2).
            BrandPreviewItemBean bean = data.get(position - 1);
            viewHolder1.bottomText.setText(bean.title);
            GlidUtil.showZhiJiaoIcon1(bean.preview, viewHolder1.img);

            // The listener captures the position at bind time, and tapping row 2 reports 1.
            // Because every data change rebinds all rows, the captured positions stay current.
            viewHolder1.rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setClickItemListener has supplied a listener.
                    if (clickItemListener != null) {
                        clickItemListener.clickItem(position - 1);
                    }
                }
            });
        }

    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }


    /**
     * Holds a brand row; the ids it looks up must exist in item_teamwatermark, and the root must
     * be a LinearLayout for the cast.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLinear;
        public ImageView img;
        public TextView bottomText;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLinear = (LinearLayout) itemView.findViewById(R.id.item_teamwatermark_rootLinear);
            img = (ImageView) itemView.findViewById(R.id.item_teamwatermark_img);
            bottomText = (TextView) itemView.findViewById(R.id.item_teamwatermark_bottomTitle);
        }
    }

    /**
     * Holds the header row; the cast assumes the search view in item_teamwatermarkb is a Button.
     */
    public class MyViewHolder2 extends RecyclerView.ViewHolder {
        public Button searchBtn;

        public MyViewHolder2(@NonNull View itemView) {
            super(itemView);
            searchBtn = (Button) itemView.findViewById(R.id.fragment_brandwm_search);
        }
    }

}
