/*
 * Grid of color swatches from TextColorUtil.backColors for one watermark, with one swatch framed
 * as selected. show records the watermark tag, an optional BaseTeamBean and the listener, then
 * makes the view visible. It finds the current selection from the bean's textColor or, without a
 * bean, from the tag. A swatch tap updates selectPosition and stores the color through
 * TextColorUtil by tag or in the bean's textColor. It then redraws currentWaterMarkView when one
 * is set, tells the listener the new and old positions, and rebinds the grid.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

public class TextColorView extends BaseDialogView {


    public RecyclerView recyclerView;
    public ClickListener listener;
    public TextColorAdapter textColorAdapter;
    /**
     * Index into TextColorUtil.backColors; every bind compares its row position against this to
     * decide which swatch gets the blue frame.
     */
    public int selectPosition;
    /**
     * When non-null, the chosen color is written into this bean instead of being stored in
     * TextColorUtil under the tag.
     */
    public BaseTeamBean baseTeamBean;
    public String mWaterMarkTag;
    public BaseWaterMarkView currentWaterMarkView;


    public TextColorView(@NonNull Context context) {
        super(context);
    }

    public TextColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_textcolor;
    }

    @Override
    public void initViewsAndEvents() {
        recyclerView = (RecyclerView) findViewById(R.id.view_textcolor_recyclerView);
        // The span count is half the color count rounded up. With 9 colors, 9 / 2 + 9 % 2 = 4 + 1
        // = 5 columns, so the grid has two rows.
        LinearLayoutManager manager = new GridLayoutManager(getContext(), TextColorUtil.backColors.length / 2 + TextColorUtil.backColors.length % 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        textColorAdapter = new TextColorAdapter(getContext());
        recyclerView.setAdapter(textColorAdapter);
    }

    public void show(String waterMarkTag, BaseTeamBean baseTeamBean, ClickListener listener) {
        // A null tag returns at once, leaving visibility, listener and selection as they were.
        if (waterMarkTag == null) {
            return;
        }
        mWaterMarkTag = waterMarkTag;
        this.baseTeamBean = baseTeamBean;
        this.listener = listener;
        setVisibility(VISIBLE);
        if (baseTeamBean != null) {
            selectPosition = TextColorUtil.getColorPosition(baseTeamBean.textColor);
        } else {
            selectPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        }
        // Full rebind so the frame moves to the selection just found.
        textColorAdapter.notifyDataSetChanged();
    }

    public class TextColorAdapter extends RecyclerView.Adapter {

        public Context mContext;

        public TextColorAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getItemCount() {
            // A null color array gives an empty grid here instead of reading length on null.
            if (TextColorUtil.backColors == null) {
                return 0;
            } else {
                return TextColorUtil.backColors.length;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            if (selectPosition == position) {
                myHolder.imgRel.setBackgroundResource(R.drawable.kuang_blue5);
            } else {
                myHolder.imgRel.setBackgroundResource(R.drawable.kuang_gay3);
            }
            // backColors holds color resource ids, which are resolved to actual color ints here.
            myHolder.icon.setCardBackgroundColor(mContext.getResources().getColor(TextColorUtil.backColors[position]));
            myHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old index is captured before it is overwritten so the listener can
                    // receive both positions.
                    int oldPosition = selectPosition;
                    selectPosition = position;
                    if (baseTeamBean == null) {
                        TextColorUtil.setBackColorPosition(mWaterMarkTag, position);
                    } else {
                        // The bean stores the color as the string at the same index in
                        // backColorStr, so backColorStr and backColors must stay aligned.
                        baseTeamBean.textColor = TextColorUtil.backColorStr[position];
                    }
                    if (currentWaterMarkView != null) {
                        // Theme is applied before data on the watermark view.
                        currentWaterMarkView.setTheme();
                        currentWaterMarkView.setData();
                    }
                    if (listener != null) {
                        listener.setContent(position, oldPosition);
                    }
                    // Rebinding every row clears the old frame, draws the new one, and reattaches
                    // each click handler with its current position.
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_textcolor, parent, false);
            return new MyViewHolder(view);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout root;
            public RelativeLayout imgRel;
            public CardView icon;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                root = (RelativeLayout) itemView.findViewById(R.id.item_textcolor_rel);
                imgRel = (RelativeLayout) itemView.findViewById(R.id.item_textcolor_imgRel);
                icon = (CardView) itemView.findViewById(R.id.item_textcolor_img);
            }
        }
    }

    public interface ClickListener {
        void setContent(int newPosition, int oldPosition);
    }
}
