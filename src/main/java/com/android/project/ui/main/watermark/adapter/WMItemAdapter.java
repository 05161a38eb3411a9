/*
 * Shows watermark styles from a list of WaterMarkItemBean, one item_watermark cell per bean. The
 * type set at construction changes the layout: types 2 and 4 add one trailing "add" cell that
 * opens WaterMarkMouldActivity, and type 1 shows a pin icon on items marked isTop. Selection is
 * kept in each bean's isSelected flag, which showEditData sets by tag and setEmpty clears. Binding
 * reads that flag to show an edit overlay whose tap reports the bean to ClickListener. Tapping a
 * cell's root reports its position to ClickItemListener, unless the item is a placeholder or
 * unusable on the current page.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.ui.main.team.teamwatermark.WaterMarkMouldActivity;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.ToastUtils;
import com.android.project.view.recycler.BaseAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 水印样式Adapter
 */
public class WMItemAdapter extends BaseAdapter {
    /**
     * Receives the bean when the edit overlay of a selected item is tapped; while null, such taps
     * do nothing.
     */
    public ClickListener clickListener;
    /**
     * Receives the adapter position when an item's root is tapped and passes the placeholder and
     * usability checks.
     */
    public ClickItemListener clickItemListener;

    public Context mContext;
    /**
     * Created once in the constructor and refilled by setData, so the caller's list is copied into
     * it rather than kept.
     */
    public List<WaterMarkItemBean> data;
    /**
     * Mode flag: 1 enables pin icons, and 2 and 4 append the add cell; other values show the beans
     * only.
     */
    public int type;

    /**
     * The add cell's click reads content.id, so in types 2 and 4 setContent must be called before
     * that cell can be tapped.
     */
    public TeamSyncBean.Content content;

    public WMItemAdapter(Context mContext, int type) {
        this.mContext = mContext;
        this.type = type;
        data = new ArrayList<>();
    }

    /**
     * A null list leaves the adapter empty; every change triggers a full redraw.
     */
    public void setData(List<WaterMarkItemBean> list) {
        data.clear();
        if (list != null)
            data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 判断设置是否可用
     */
    private boolean isNoUseWM(WaterMarkItemBean waterMarkItemBean) {
        // Depends on the static BaseWaterMarkView.pageType shared across views: only a "Punch"
        // bean while pageType is 1 counts as unusable, and a null bean never does.
        if (waterMarkItemBean == null)
            return false;
        if (BaseWaterMarkView.pageType == 1 && waterMarkItemBean.tag.equals("Punch"))
            return true;
        return false;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_watermark, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Type 4 shows the add cell even with no data (0 beans gives 1 cell); type 2 shows nothing
        // when empty but adds one cell otherwise (3 beans gives 4).
        if (type == 4) {
            return data.size() + 1;
        }
        if (data == null || data.size() == 0)
            return 0;

        if (type == 2)
            return data.size() + 1;
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        // Holders are recycled, so these overlays are hidden first and only re-shown when the
        // current bean needs them.
        holder.noUseRel.setVisibility(View.GONE);
        holder.noModifyLocation.setVisibility(View.GONE);

        // The extra cell sits at index data.size(), e.g. position 3 when there are 3 beans.
        if ((type == 2 || type == 4) && (position == data.size())) {
            holder.contentRootRel.setVisibility(View.GONE);
            holder.addRel.setVisibility(View.VISIBLE);
            holder.addRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaterMarkMouldActivity.jump(mContext, content.id);
                }
            });
        } else {
            holder.contentRootRel.setVisibility(View.VISIBLE);
            holder.addRel.setVisibility(View.GONE);
            final WaterMarkItemBean bean = data.get(position);
            if (bean == null)
                return;
            if (isNoUseWM(bean))
                holder.noUseRel.setVisibility(View.VISIBLE);
            // The no-modify-location badge shows for every "Punch" bean whatever the page type,
            // while the unusable overlay above also needs pageType 1.
            if (bean.tag.equals("Punch"))
                holder.noModifyLocation.setVisibility(View.VISIBLE);

            // Image source by tag: "EmptyWM" uses a fixed placeholder icon, "Brand" and
            // "Localbrand" load bean.preview through Glide with the application context, and all
            // others use the bean's drawable resource.
            if (bean.tag.equals("EmptyWM"))
                holder.img.setImageResource(R.drawable.icon_emptywm);
            else if (bean.tag.equals("Brand") || bean.tag.equals("Localbrand")) {
                Glide.with(BaseApplication.getContext()).load(bean.preview).into(holder.img);
            } else {
                holder.img.setImageResource(bean.drawableID);
            }

            holder.bottomText.setText(bean.name);

            // 仅在常用部分显示 置顶 图标
            if (type == 1 && bean.isTop) {
                holder.topImg.setVisibility(View.VISIBLE);
            } else {
                holder.topImg.setVisibility(View.GONE);
            }

            // A selected bean always shows the tappable overlay; when editing is disabled only its
            // icon and text are hidden.
            if (bean.isSelected) {
                holder.editRel.setVisibility(View.VISIBLE);
                holder.isEditIcon.setVisibility(View.VISIBLE);
                holder.isEditText.setVisibility(View.VISIBLE);

                if (bean.isEnableEdit)
                    holder.isEditIcon.setImageResource(R.drawable.img_watermark_edit);
                else {
                    holder.isEditIcon.setVisibility(View.GONE);
                    holder.isEditText.setVisibility(View.GONE);
                }

                holder.editRel.setBackgroundResource(R.drawable.back_watermark_item_selected);

                holder.editRel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null)
                            clickListener.click(bean);
                    }
                });
            } else {
                holder.isEditIcon.setVisibility(View.GONE);
                holder.editRel.setVisibility(View.GONE);
                holder.isEditText.setVisibility(View.GONE);
                holder.editRel.setBackgroundResource(R.color.empty);
            }

            // The position is captured at bind time and is what ClickItemListener receives.
            final int finalPosition = position;
            holder.rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The placeholder toast asks the user to upgrade to the latest version, so
                    // placeholders never reach the listener.
                    if (bean.tag.equals("EmptyWM")) {
                        ToastUtils.showToast("升级到最新版本才能使用此水印");
                        return;
                    }
                    // 不可用水印
                    if (isNoUseWM(bean)) {
                        // The toast says this watermark cannot be used while editing a photo.
                        ToastUtils.showToast("此水印不支持编辑照片时使用");
                        return;
                    }
                    if (clickItemListener != null)
                        clickItemListener.clickItem(finalPosition);
                }
            });
        }
    }

    /**
     * Caches the cell's views once per inflated layout so binding does not search for them again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootLinear;
        public View contentRootRel;
        public View addRel;

        public LinearLayout editRel;
        public RelativeLayout noUseRel;
        public ImageView img;
        public ImageView topImg;
        public ImageView isEditIcon;
        public TextView isEditText;
        public TextView bottomText;
        public ImageView noModifyLocation;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLinear = itemView.findViewById(R.id.item_watermark_rootLinear);

            contentRootRel = itemView.findViewById(R.id.item_watermark_contentRootRel);
            addRel = itemView.findViewById(R.id.item_watermark_addRel);

            editRel = itemView.findViewById(R.id.item_watermark_editRel);
            noUseRel = itemView.findViewById(R.id.item_watermark_noUse);
            img = itemView.findViewById(R.id.item_watermark_img);
            topImg = itemView.findViewById(R.id.item_watermark_topImg);
            isEditIcon = itemView.findViewById(R.id.item_watermark_isEditIcon);
            isEditText = itemView.findViewById(R.id.item_watermark_isEditText);
            bottomText = itemView.findViewById(R.id.item_watermark_bottomTitle);
            noModifyLocation = itemView.findViewById(R.id.item_watermark_no_modifyLocation);
        }
    }

    public interface ClickListener {
        void click(WaterMarkItemBean bean);
    }

    public interface ClickItemListener {
        void clickItem(int position);
    }

    public void setListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * Deselects every bean, hiding all edit overlays on the next redraw.
     */
    public void setEmpty() {
        for (WaterMarkItemBean bean : data) {
            bean.isSelected = false;
        }
        notifyDataSetChanged();
    }

    // 更新水印列表的水印编辑状态
    public void showEditData(String tag) {
        // Selects exactly the beans whose tag equals the given one and deselects the rest; with
        // tags A, B, A and tag "A", the first and third become selected.
        if (tag == null || data == null)
            return;
        for (WaterMarkItemBean bean : data) {
            if (tag.equals(bean.tag))
                bean.isSelected = true;
            else
                bean.isSelected = false;
        }
        notifyDataSetChanged();
    }

    public void setContent(TeamSyncBean.Content content) {
        this.content = content;
    }
}
