/*
 * Builds a fixed comparison table of features across three membership tiers and shows it in a
 * RecyclerView. The constructor fills the list once, with the header labels as entry 0 and one
 * entry per feature after it. Each row is bound by position: row 0 gets bold text on a plain
 * background, and every later row shows each tier's value as an icon or as text. All row views
 * come from the item_vip layout and are looked up once per holder.
 */
package com.android.project.ui.main.team.personal.fragment;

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

import java.util.ArrayList;

/**
 * Uses one view type, so every holder is a MyViewHolder. Rows are bound only by their index into
 * data.
 */
public class VipAdpater extends RecyclerView.Adapter{

    /**
     * One table row holding four display strings: the feature label and the values for the three
     * tiers. It is an inner (non-static) class with a private constructor, so instances are made
     * only through createVipItemBean.
     */
    public class VipItemBean {
        public String quanyi
                ,mianfei
                ,chuji
                ,gaoji;

        private VipItemBean() {}
    }

    public Context mContext;
    /**
     * Holds 17 entries: one header and 16 features. The binder treats index 0 as the header, so
     * any new entries must go after it.
     */
    public ArrayList<VipItemBean> data;

    public VipAdpater(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();

        // Must be added first, because onBindViewHolder styles position 0 as the header no matter
        // what it holds.
        data.add(createVipItemBean("权益","免费","初级","高级"));
        data.add(createVipItemBean("水印拍照","0","0","0"));
        data.add(createVipItemBean("无限存储空间","0","0","0"));
        data.add(createVipItemBean("图片加水印","0","0","0"));
        // "1" in the first tier column is drawn with icon_vip_free_no and "0" with icon_vip_free.
        // Values such as "1个" are not exactly "1", so they show as text.
        data.add(createVipItemBean("无广告","1","0","0"));
        data.add(createVipItemBean("关闭右下角图标","1","0","0"));
        data.add(createVipItemBean("新建多个水印","1","0","0"));
        data.add(createVipItemBean("解锁所有水印","1","0","0"));
        data.add(createVipItemBean("解锁所有拼图","1","0","0"));
        data.add(createVipItemBean("定制品牌水印","1","0","0"));
        data.add(createVipItemBean("创建团队","1个","4个","无限制"));
        data.add(createVipItemBean("创建团队水印","1个","4个","无限制"));
        data.add(createVipItemBean("创建团队相册","1个","4个","无限制"));
        data.add(createVipItemBean("查看照片天数","1天","30天","无限制"));
        data.add(createVipItemBean("查看高清照片","不能","无限制","无限制"));
        data.add(createVipItemBean("生成日报","不能","不能","无限制"));
        data.add(createVipItemBean("手动上传","不能","不能","无限制"));
    }

    private VipItemBean createVipItemBean(String s1, String s2, String s3, String s4) {
        VipItemBean item = new VipItemBean();
        item.quanyi = s1;
        item.mianfei = s2;
        item.chuji = s3;
        item.gaoji = s4;
        return item;
    }

    @Override
    public int getItemCount() {
        // Returns 17 for the list built in the constructor.
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder mholder = (MyViewHolder) holder;

        VipItemBean item = data.get(position);

        mholder.quanyiText.setText(item.quanyi);

        // Row 0 is the header; other rows show an icon for "0"/"1" and plain text otherwise
        if (position == 0) {
            mholder.rootLinear.setBackgroundResource(R.drawable.back_empty);
            mholder.quanyiText.getPaint().setFakeBoldText(true);
            mholder.mianfeiText.setVisibility(View.VISIBLE);
            mholder.mianfeiText.setText(item.mianfei);
            mholder.mianfeiText.getPaint().setFakeBoldText(true);
            mholder.chujiText.setVisibility(View.VISIBLE);
            mholder.chujiText.setText(item.chuji);
            mholder.chujiText.getPaint().setFakeBoldText(true);
            mholder.gaojiText.setVisibility(View.VISIBLE);
            mholder.gaojiText.setText(item.gaoji);
            mholder.gaojiText.getPaint().setFakeBoldText(true);
            mholder.mianfeiImg.setVisibility(View.GONE);
            mholder.chujiImg.setVisibility(View.GONE);
            mholder.gaojiImg.setVisibility(View.GONE);
        }
        else {
            // Holders are recycled, so this branch resets bold and background that a header
            // binding may have left on the same views.
            mholder.rootLinear.setBackgroundResource(R.drawable.frame_gay9);
            mholder.quanyiText.getPaint().setFakeBoldText(false);
            mholder.mianfeiText.getPaint().setFakeBoldText(false);
            mholder.chujiText.getPaint().setFakeBoldText(false);
            mholder.gaojiText.getPaint().setFakeBoldText(false);
            // The field is compared with equals, so a null tier value here would throw
            // NullPointerException. Every entry built in the constructor has non-null fields.
            if (item.mianfei.equals("0")) {
                mholder.mianfeiText.setVisibility(View.GONE);
                mholder.mianfeiImg.setVisibility(View.VISIBLE);
                mholder.mianfeiImg.setImageResource(R.drawable.icon_vip_free);
            }
            else if (item.mianfei.equals("1")) {
                mholder.mianfeiText.setVisibility(View.GONE);
                mholder.mianfeiImg.setVisibility(View.VISIBLE);
                mholder.mianfeiImg.setImageResource(R.drawable.icon_vip_free_no);
            }
            else {
                mholder.mianfeiText.setVisibility(View.VISIBLE);
                mholder.mianfeiImg.setVisibility(View.GONE);
                mholder.mianfeiText.setText(item.mianfei);
            }

            // Only the free column sets a drawable. For this column and the top tier, the image
            // keeps whatever drawable the layout or an earlier binding gave it.
            if (item.chuji.equals("0")) {
                mholder.chujiText.setVisibility(View.GONE);
                mholder.chujiImg.setVisibility(View.VISIBLE);
            } else {
                // Both visibility and text are set on each path, so a recycled view never keeps an
                // icon or value from another row.
                mholder.chujiText.setVisibility(View.VISIBLE);
                mholder.chujiImg.setVisibility(View.GONE);
                mholder.chujiText.setText(item.chuji);
            }


            if (item.gaoji.equals("0")) {
                mholder.gaojiText.setVisibility(View.GONE);
                mholder.gaojiImg.setVisibility(View.VISIBLE);
            } else {
                mholder.gaojiText.setVisibility(View.VISIBLE);
                mholder.gaojiImg.setVisibility(View.GONE);
                mholder.gaojiText.setText(item.gaoji);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false uses the parent's layout params without attaching the view, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Caches the eight row views so binding does not call findViewById each time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout rootLinear;
        public TextView quanyiText;
        public TextView mianfeiText;
        public ImageView mianfeiImg;
        public TextView chujiText;
        public ImageView chujiImg;
        public TextView gaojiText;
        public ImageView gaojiImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLinear = itemView.findViewById(R.id.item_vip_rootLinear);
            quanyiText = itemView.findViewById(R.id.item_vip_quanyiText);
            mianfeiText = itemView.findViewById(R.id.item_vip_mianfeiText);
            mianfeiImg = itemView.findViewById(R.id.item_vip_mianfeiImg);
            chujiText = itemView.findViewById(R.id.item_vip_chujiText);
            chujiImg = itemView.findViewById(R.id.item_vip_chujiImg);
            gaojiText = itemView.findViewById(R.id.item_vip_gaojiText);
            gaojiImg = itemView.findViewById(R.id.item_vip_gaojiImg);
        }
    }
}
