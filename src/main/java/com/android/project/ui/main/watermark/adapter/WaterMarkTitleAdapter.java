/*
 * Shows a fixed strip of four category titles (team, common, brand, custom watermark), with
 * selectPosition marking the highlighted one. A highlighted title is drawn blue and fake-bold with
 * its indicator image visible. A tap first moves the highlight, then reports the position to
 * ViewClickListener. setSelectPosition moves the highlight from outside without calling the
 * listener. setTitles stores a brand title in shared preferences and redraws.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TypefaceUtil;

/**
 * 水印分类标题
 */
public class WaterMarkTitleAdapter extends RecyclerView.Adapter {
    /**
     * Shared preferences key under which setTitles stores the brand title.
     */
    public final static String KEY_WATERMARKTITLE_BRAND = "key_watermarktitle_brand";

    public Context mContext;
    public String[] titles;

    public ViewClickListener viewClickListener;
    /**
     * Index of the highlighted title; it starts at 0, so the first title is highlighted until
     * changed.
     */
    public int selectPosition;

    public WaterMarkTitleAdapter(Context mContext, ViewClickListener viewClickListener) {
        this.mContext = mContext;
        this.viewClickListener = viewClickListener;
        SharedPreferencesUtil.getInstance().getValue(KEY_WATERMARKTITLE_BRAND);
        titles = new String[]{"团队", "常用", "品牌", "个性水印"};
    }

    public void setTitles(String brandTitle) {
        SharedPreferencesUtil.getInstance().setValue(KEY_WATERMARKTITLE_BRAND, brandTitle);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_watermarktitle_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.name.setText(titles[position]);

        // The paint belongs to the TextView and persists across recycling, so fake bold is set or
        // cleared on every bind.
        TextPaint tp = holder.name.getPaint();

        if (selectPosition == position) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.back_blue));
            tp.setFakeBoldText(true);
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.img.setVisibility(View.GONE);
            tp.setFakeBoldText(false);
        }

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight is updated before the listener runs, so the listener sees
                // selectPosition already equal to the tapped index.
                clickItem(position);
                if (viewClickListener != null)
                    viewClickListener.clickItem(position);
            }
        });
    }

    private void clickItem(int position) {
        // A full redraw is needed because the previously highlighted row must also be reset, not
        // just the tapped one.
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no titles array the strip shows no items.
        if (titles == null)
            return 0;
        return titles.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView img;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.fragment_watermarktitle_text);
            img = itemView.findViewById(R.id.fragment_watermarktitle_img);

            TypefaceUtil.setHalf(name);
        }
    }

    /**
     * Moves the highlight without calling viewClickListener, unlike a tap.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }
}
