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
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.util.AdminstrationClickUtil;
import com.android.project.ui.main.watermark.util.BrandClickUtil;
import com.android.project.ui.main.watermark.util.BuildingClickUtil;
import com.android.project.ui.main.watermark.util.CustomClickUtil;
import com.android.project.ui.main.watermark.util.WangGeClickUtil;
import com.android.project.ui.main.watermark.util.XiaoDianClickUtil;
import com.android.project.ui.main.watermark.util.XiaoDianDataUtil;
import com.android.project.ui.main.watermark.util.YuandaoClickUtil;
import com.android.project.util.GlidUtil;

import java.util.ArrayList;
import java.util.List;

public class BuildEditAdapter extends RecyclerView.Adapter {
    public Context mContext;
    /**
     * Owned by the adapter. setData copies entries into this list, so later changes to the
     * caller's list do not reach the rows.
     */
    public List<BuildEditBean> data;
    /**
     * Optional; row taps are ignored while it is null.
     */
    public ClickItemListener clickItemListener;
    /**
     * Supplies mWaterMarkTag, which is read on every bind and every switch tap, and receives the
     * clickItem calls.
     */
    public BuildEditFragment buildEditFragment;

    public BuildEditAdapter(Context mContext, BuildEditFragment buildEditFragment) {
        this.mContext = mContext;
        this.buildEditFragment = buildEditFragment;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buildedit, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Both listeners are created again on every bind and capture this bind's position and
        // bean.
        BuildEditBean bean = data.get(position);
        viewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null){
                    clickItemListener.clickItemContent(position);
                }
            }
        });
        viewHolder.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The locked switch, row 0 of Brand or Localbrand, ignores taps.
                if (isNoClickSwitchBtn(position))return;
                bean.isSelect = !bean.isSelect;

                // Turning a switch on when the content is empty, or shows the hidden-already or
                // no-permission text, calls clickItem(bean.position) so the fragment can collect
                // content. Turning a switch off never calls it. For the icon row, the call happens
                // only if no icon path is stored yet for the tag.
                if (bean.isSelect){
                    //选中状态，无数据时 - 不管是否隐藏已经
                    if (TextUtils.isEmpty(bean.content)
                            || bean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already))
                            || bean.content.equals(BaseApplication.getStringByResId(R.string.no_permission))){
                        if (isXiaoDianIcon(position)){
                            //如果是小点图标 - 且无图标时，执行选择图标操作
                            if (TextUtils.isEmpty(XiaoDianDataUtil.getIconPath(buildEditFragment.mWaterMarkTag))){
                                buildEditFragment.clickItem(bean.position);
                            }
                        }else {
                            buildEditFragment.clickItem(bean.position);
                        }
                    }
                }

                // Redraws every row, not just the tapped one.
                notifyDataSetChanged();
            }
        });
        //按水印类型设置数据
        if ("Custom".equals(buildEditFragment.mWaterMarkTag)){
            CustomClickUtil.setCustomData(buildEditFragment, bean);
        }else if ("Engineering".equals(buildEditFragment.mWaterMarkTag)){
            BuildingClickUtil.setBuildingData(buildEditFragment, bean);
        }else if ("Coordinates".equals(buildEditFragment.mWaterMarkTag)){
            YuandaoClickUtil.setYuanDaoData(buildEditFragment, bean);
        }else if ("Brand".equals(buildEditFragment.mWaterMarkTag) ||
                "Localbrand".equals(buildEditFragment.mWaterMarkTag)){
            BrandClickUtil.setBrandData(buildEditFragment, bean);
        }else if ("Copyright".equals(buildEditFragment.mWaterMarkTag) ||
                "Promotion".equals(buildEditFragment.mWaterMarkTag) ||
                "Shops".equals(buildEditFragment.mWaterMarkTag)){
            XiaoDianClickUtil.setXiaoDianData(buildEditFragment, bean);
        }else if ("Administration".equals(buildEditFragment.mWaterMarkTag)){
            AdminstrationClickUtil.setData(buildEditFragment, bean);
        }else if ("WangGeAdress".equals(buildEditFragment.mWaterMarkTag)){
            WangGeClickUtil.setData(buildEditFragment, bean);
        }



        //是否选中状态
        if (isNoClickSwitchBtn(position)){
            viewHolder.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_o);
        }else {
            if (bean.isSelect) {
                viewHolder.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                viewHolder.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }

        //显示布局
        viewHolder.commonLinear.setVisibility(View.VISIBLE);
        viewHolder.iconRel.setVisibility(View.GONE);
        //普通布局
        viewHolder.title.setText(bean.title);
        viewHolder.content.setText(bean.content);

        //特殊布局 - 图标地址
        if ("Copyright".equals(buildEditFragment.mWaterMarkTag) ||
                "Promotion".equals(buildEditFragment.mWaterMarkTag) ||
                "Shops".equals(buildEditFragment.mWaterMarkTag)){
            // Only row 0 of these tags uses the icon layout. The placeholder drawable appears when
            // no icon path is stored for the tag.
            if (position == 0){
                viewHolder.commonLinear.setVisibility(View.GONE);
                viewHolder.iconRel.setVisibility(View.VISIBLE);

                viewHolder.iconTitle.setText(bean.title);

                //设置图标
                String iconPath = XiaoDianDataUtil.getIconPath(buildEditFragment.mWaterMarkTag);
                if (TextUtils.isEmpty(iconPath)){
                    viewHolder.iconImg.setImageResource(R.drawable.frame_gay4);
                }else {
                    GlidUtil.showZhiJiaoIcon(iconPath, viewHolder.iconImg);
                }
            }
        }


        //无数据 - 选中时显示“无”，否则显示已隐藏
        if (TextUtils.isEmpty(bean.content)){
            if (bean.isSelect){
                viewHolder.content.setText("无");
            }else {
                viewHolder.content.setText(BaseApplication.getStringByResId(R.string.hidden_already));
            }
        }

        //箭头
        if (bean.isClick){
            viewHolder.arrowImg.setVisibility(View.VISIBLE);
        }else {
            viewHolder.arrowImg.setVisibility(View.GONE);
        }
    }

    //是否点击 - 开关按钮
    private boolean isNoClickSwitchBtn(int position){
        // Returns true only for row 0 of Brand or Localbrand. For example, tag "Brand" gives true
        // at position 0 and false at position 1.
        return ("Brand".equals(buildEditFragment.mWaterMarkTag) ||
            "Localbrand".equals(buildEditFragment.mWaterMarkTag)) && position == 0;
    }
    //是否是小点图标
    private boolean isXiaoDianIcon(int position){
        return ("Copyright".equals(buildEditFragment.mWaterMarkTag) ||
                "Promotion".equals(buildEditFragment.mWaterMarkTag) ||
                "Shops".equals(buildEditFragment.mWaterMarkTag)) && position == 0;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Resets the static isClick flag of each helper class. These flags are shared by every adapter
     * instance.
     */
    public void initClickUtil(){
        CustomClickUtil.isClick = false;
        BuildingClickUtil.isClick = false;
        YuandaoClickUtil.isClick = false;
        BrandClickUtil.isClick = false;
        XiaoDianClickUtil.isClick = false;
        AdminstrationClickUtil.isClick = false;
        WangGeClickUtil.isClick = false;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootRel;
        public View commonLinear, iconRel;
        public ImageView switchBtn, iconImg, arrowImg;
        public TextView title, content, hint, iconTitle;
        public ImageView redImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rootRel = (RelativeLayout) itemView.findViewById(R.id.item_buildedit_rootRel);
            commonLinear = itemView.findViewById(R.id.item_buildedit_commondLinear);
            iconRel = itemView.findViewById(R.id.item_buildedit_iconRel);

            iconTitle = (TextView) itemView.findViewById(R.id.item_buildedit_iconTitle);
            iconImg = (ImageView) itemView.findViewById(R.id.item_buildedit_iconImg);

            switchBtn = (ImageView) itemView.findViewById(R.id.item_buildedit_switchBtn);
            title = (TextView) itemView.findViewById(R.id.item_buildedit_title);
            hint = (TextView) itemView.findViewById(R.id.item_buildedit_hint);
            content = (TextView) itemView.findViewById(R.id.item_buildedit_content);
            redImg = (ImageView) itemView.findViewById(R.id.item_buildedit_redImg);
            arrowImg = (ImageView) itemView.findViewById(R.id.item_buildedit_arrowImg);

        }
    }


    /**
     * A null list leaves the adapter with no rows.
     */
    public void setData(List<BuildEditBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }

        notifyDataSetChanged();
    }

    public void setClickListener(ClickItemListener clickListener){
        this.clickItemListener = clickListener;
    }

    /**
     * Receives the adapter position of the tapped row, not bean.position.
     */
    public interface ClickItemListener{
        void clickItemContent(int position);
    }
}
