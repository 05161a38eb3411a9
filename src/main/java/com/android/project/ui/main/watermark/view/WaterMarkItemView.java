/*
 * Binds one watermark choice in a recycler list. The holder inflates the item layout and caches
 * its child views. setData then paints the bean's image and name, and shows an edit strip only
 * when the item is selected. A tap on that strip passes the bean back through the clickListener
 * given to the parent-based constructor.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.view.recycler.SimpleHolder;

/*
 * **************************************
 * 添加水印itemview
 **************************************
 */
public class WaterMarkItemView extends SimpleHolder {

    public Context context;
    public ImageView img;
    public LinearLayout editRel;
    public RelativeLayout contentRel;
    public ImageView isEditIcon;
    public TextView isEditText;
    public TextView bottomText;

    /**
     * Callback for taps on the edit strip. It stays null when the holder is built through the
     * Context/View constructor, and then taps are ignored.
     */
    public clickListener listener;

    public WaterMarkItemView(ViewGroup parent, clickListener listener) {
        // Inflates with attachToRoot false so the recycler, not this call, adds the row to the
        // parent. The listener can only be stored after delegating, since this() must be the first
        // statement.
        this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watermark, parent, false));

        this.listener = listener;
    }

    public WaterMarkItemView(Context context, View convertView) {
        super(convertView);

        this.context = context;
        editRel = (LinearLayout) convertView.findViewById(R.id.item_watermark_editRel);
        contentRel = (RelativeLayout) convertView.findViewById(R.id.item_watermark_contentRel);
        img = (ImageView) convertView.findViewById(R.id.item_watermark_img);

        isEditIcon = (ImageView) convertView.findViewById(R.id.item_watermark_isEditIcon);
        isEditText = (TextView) convertView.findViewById(R.id.item_watermark_isEditText);
        bottomText = (TextView) convertView.findViewById(R.id.item_watermark_bottomTitle);
    }

    /**
     * Holders are reused, so each branch sets the visibility and background of the edit strip
     * again. Without the else branch, a row that was selected earlier would keep its strip when
     * rebound to an unselected bean.
     */
    public void setData(WaterMarkItemBean bean) {
        img.setImageResource(bean.drawableID);
        bottomText.setText(bean.name);

        if (bean.isSelected) {
            editRel.setVisibility(View.VISIBLE);
            isEditIcon.setVisibility(View.VISIBLE);
            isEditText.setVisibility(View.VISIBLE);

            // A selected item that cannot be edited still shows the strip with its selected
            // background, just without the icon and text.
            if (bean.isEnableEdit) {
                isEditIcon.setImageResource(R.drawable.img_watermark_edit);
            } else {
                isEditIcon.setVisibility(View.GONE);
                isEditText.setVisibility(View.GONE);
            }

            editRel.setBackgroundResource(R.drawable.back_watermark_item_selected);

            // A fresh listener is attached on every bind and captures this bean, so a recycled row
            // reports the item it currently shows.
            editRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.click(bean);
                    }
                }
            });

        } else {
            isEditIcon.setVisibility(View.GONE);
            editRel.setVisibility(View.GONE);

            isEditText.setVisibility(View.GONE);

            editRel.setBackgroundResource(R.color.empty);
        }
    }

    public interface clickListener {
        void click(WaterMarkItemBean bean);
    }

}
