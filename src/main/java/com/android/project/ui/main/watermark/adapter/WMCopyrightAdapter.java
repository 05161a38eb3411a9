package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.XiaoDianDataUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.GlidUtil;

import java.util.ArrayList;
import java.util.List;

public class WMCopyrightAdapter extends RecyclerView.Adapter {

    public Context mContext;
    /**
     * Saved watermark fields in order; entry i controls the visibility of views[i] in the holder.
     */
    public List<BuildEditBean> list;
    /**
     * Index into TextColorUtil.backColors, set by setData.
     */
    public int colorPosition;
    /**
     * Shown after the address label on every card. It starts empty, and setLocation does not write
     * it.
     */
    public String location = "";

    public WMCopyrightAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    public String getLogoUrl() {
        if (BrandHeaderUtil.isBrandHeaderSelecct("Copyright")) {
            BrandPreviewItemBean previewItemBean = BrandHeaderUtil.getBrandPreview(BrandHeaderUtil.getBrandHeaderLogoJson("Copyright"));
            if (previewItemBean != null && previewItemBean.logoUrl != null) {
                return previewItemBean.logoUrl;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Fixed count, independent of list; every position binds identical content, because the
        // position argument is never read.
        return 18;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int p) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The same colour index is applied to all four text views.
        viewHolder.contentText.setTextColor(mContext.getResources().getColor(TextColorUtil.backColors[colorPosition]));
        viewHolder.weixinText.setTextColor(mContext.getResources().getColor(TextColorUtil.backColors[colorPosition]));
        viewHolder.timeText.setTextColor(mContext.getResources().getColor(TextColorUtil.backColors[colorPosition]));
        viewHolder.locationText.setTextColor(mContext.getResources().getColor(TextColorUtil.backColors[colorPosition]));
        String path = XiaoDianDataUtil.getIconPath("Copyright");
        String nickNameStr = null;
        String weixinStr = null;
        String content = null;
        int timePosition = 0;
        // Walks the saved fields in order. views has five entries, so list must hold at most five
        // fields or the index goes out of bounds.
        for (int i = 0; i < list.size(); i++) {
            BuildEditBean bean = list.get(i);
            if (bean.isSelect) {
                viewHolder.views[i].setVisibility(View.VISIBLE);
            } else {
                viewHolder.views[i].setVisibility(View.GONE);
            }
            // Index 1 holds the main content text, and index 2 holds the label in title and the
            // nickname in content; other indexes only affect visibility.
            switch (i) {
                case 1:
                    content = bean.content;
                    break;
                case 2:
                    // Null title or content become empty strings, so the label line does not show
                    // the word null.
                    weixinStr = bean.title == null ? "" : bean.title;
                    nickNameStr = bean.content == null ? "" : bean.content;
                    break;
            }
            // The last field with a non-zero timePosition wins; if every field has 0, entry 0 of
            // the time list is used.
            if (bean.timePosition != 0) timePosition = bean.timePosition;
        }

        //头部图片
        String url = getLogoUrl();
        if (url != null) {
            viewHolder.titleImg.setVisibility(View.VISIBLE);
            GlidUtil.showEmptyIcon(url, viewHolder.titleImg);
        } else {
            viewHolder.titleImg.setVisibility(View.GONE);
        }
        // A null or empty icon path falls back to the default logo drawable.
        if (TextUtils.isEmpty(path)) {
            viewHolder.icon.setImageResource(R.drawable.icon_logo_default);
        } else {
            GlidUtil.showZhiJiaoIcon(path, viewHolder.icon);
        }
        viewHolder.contentText.setText(content);
        // Joins label and nickname with a full-width colon; for example, label A and nickname B
        // give A：B.
        viewHolder.weixinText.setText(weixinStr + "：" + nickNameStr);
        // timePosition indexes the time strings built for TimeView.customTime, so it must be below
        // that list's size.
        List timeList = SelectTimeUtil.getTimeList(TimeView.customTime);
        String time = (String) timeList.get(timePosition);
        viewHolder.timeText.setText("时间：" + time);
        viewHolder.locationText.setText("地址：" + location);
        viewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_copyright, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Does nothing for a null or empty loc. Otherwise it stores loc in the shared
     * BaseWaterMarkView.sLocation and writes city plus location into the given TextView, without
     * touching this adapter's location field or redrawing.
     */
    public void setLocation(TextView locationText, String loc) {
        if (!TextUtils.isEmpty(loc)) {
            BaseWaterMarkView.sLocation = loc;
            locationText.setText(BaseWaterMarkView.getCity() + BaseWaterMarkView.sLocation);
        }
    }

    public void setData() {
        List<BuildEditBean> dataList = XiaoDianDataUtil.getAllData("Copyright");
        // The colour index is read together with the data, so the redraw below uses both.
        colorPosition = TextColorUtil.getBackColorPosition("Copyright");
        this.list.clear();
        if (dataList != null) {
            list.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootRel;
        public ImageView icon, titleImg;
        public TextView contentText, weixinText, timeText, locationText;
        public View[] views;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_copyright_rootRel);
            titleImg = itemView.findViewById(R.id.item_copyright_titleImg);
            icon = itemView.findViewById(R.id.item_copyright_icon);
            contentText = itemView.findViewById(R.id.item_copyright_contentText);
            weixinText = itemView.findViewById(R.id.item_copyright_weixinText);
            timeText = itemView.findViewById(R.id.item_copyright_timeText);
            locationText = itemView.findViewById(R.id.item_copyright_locationText);
            // Order matters: field 0 shows or hides the icon, 1 the content text, 2 the label
            // line, 3 the time and 4 the address.
            views = new View[]{icon, contentText, weixinText, timeText, locationText};
        }
    }
}
