/*
 * Draws the template category tabs from item_wmmould_title, one more row than there are
 * categories. onBindViewHolder names each row and styles it as selected or not by comparing its
 * position with selectPosition. A tap only reports the position through clickItemListener, and the
 * adapter restyles nothing by itself. The owner has to change selectPosition and call a notify
 * method for the highlight to move.
 */
package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.WMTemplateBean;
import com.android.project.view.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板分类: row 0 is "全部" (every template), row n is category n - 1. The row at selectPosition
 * is highlighted; the owner sets it on a tap.
 */
public class WMMouldTitleAdapter extends BaseAdapter {

    public interface ClickItemListener {
        void clickItem(int position);
    }

    public Context mContext;
    public List<WMTemplateBean.Content> data;
    /**
     * An adapter position counting the 全部 row, so 0 selects 全部 and 2 selects data.get(1); it
     * starts at 0 and changing it does not redraw anything.
     */
    public int selectPosition;
    public ClickItemListener clickItemListener;

    public WMMouldTitleAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    /**
     * Clears and refills the categories, then redraws; null leaves only the 全部 row.
     */
    public void setData(List<WMTemplateBean.Content> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is 全部, so a null or empty category list still shows one row.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wmmould_title, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        if (position == 0) {
            viewHolder.titleText.setText("全部");
        } else {
            // Shifted by one to skip 全部: position 3 reads data.get(2).
            viewHolder.titleText.setText(data.get(position - 1).typeName);
        }
        // Colour, typeface, background and underline are set in both states because holders are
        // reused; a recycled selected row would otherwise keep its highlight.
        boolean isSelect = position == selectPosition;
        viewHolder.titleText.setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.color_select_blue : R.color.color_select_n));
        viewHolder.titleText.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        viewHolder.rootRel.setBackgroundColor(ContextCompat.getColor(mContext, isSelect ? R.color.white : R.color.transparent));
        // INVISIBLE rather than GONE keeps the underline's space, so the row's height does not
        // change with selection.
        viewHolder.selectLine.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        viewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    // Reports the adapter position including 全部; the matching category is
                    // data.get(position - 1) for any position above 0.
                    clickItemListener.clickItem(position);
                }
            }
        });
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootRel;
        public TextView titleText;
        public View selectLine;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_wmmould_title_rootRel);
            titleText = (TextView) itemView.findViewById(R.id.item_wmmould_title_text);
            selectLine = itemView.findViewById(R.id.item_wmmould_title_line);
        }
    }
}
