/*
 * Binds one location row for a RecyclerView. A constructor inflates or receives the row view and
 * routes the clickable parts to one onClick. setData stores the LocationBean and position and
 * picks which action icon shows from the bean's type. onClick reports the stored bean, position
 * and an action code to the ClickListener. The add-icon visibility set in setData also decides
 * what position a whole-row click reports, so setData must run before clicks give useful values.
 */
package com.android.project.ui.main.location.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.LocationBean;
import com.android.project.view.recycler.SimpleHolder;

public class LocationView extends SimpleHolder implements View.OnClickListener {

    public RelativeLayout rootRel;
    public RelativeLayout leftRel;
    public ImageView addImg;
    public ImageView selectImg;
    public ImageView deleteImg;
    public TextView textView;

    public ClickListener mListener;
    public LocationBean mLocationBean;
    public int position;

    public LocationView(ViewGroup parent, ClickListener mListener) {
        // Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row to
        // the parent. The listener is stored only after the other constructor has finished.
        this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false));
        this.mListener = mListener;
    }


    /**
     * Leaves mListener null, so callers of this constructor need setListener, or the null checks
     * in onClick drop every click.
     */
    public LocationView(Context context, View itemView) {
        super(itemView);
        rootRel = itemView.findViewById(R.id.item_location_rootRel);
        rootRel.setOnClickListener(this);
        leftRel = itemView.findViewById(R.id.item_location_leftRel);

        addImg = itemView.findViewById(R.id.item_location_add);
        addImg.setOnClickListener(this);

        selectImg = itemView.findViewById(R.id.item_location_select);
        selectImg.setOnClickListener(this);

        deleteImg = itemView.findViewById(R.id.item_location_delete);
        deleteImg.setOnClickListener(this);

        textView = itemView.findViewById(R.id.item_location_locationName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_location_rootRel://整体
                if (mListener != null) {
                    // setData shows the add icon only for type 1, so a whole-row click on such a
                    // row reports position -1 instead of the stored one. For example, a type-1 row
                    // at position 4 reports (bean, -1, 0).
                    if (addImg.getVisibility() == View.VISIBLE) {
                        mListener.clickListener(mLocationBean, -1, 0);
                    } else {
                        mListener.clickListener(mLocationBean, position, 0);
                    }
                }
                break;
            case R.id.item_location_add://添加位置
                if (mListener != null) {
                    mListener.clickListener(mLocationBean, position, 1);
                }
                break;
            case R.id.item_location_delete://删除位置
                if (mListener != null) {
                    mListener.clickListener(mLocationBean, position, 2);
                }
                break;

        }
    }

    public interface ClickListener {
        void clickListener(LocationBean mLocationBean, int position, int type);//0:整体   1:添加位置   2:删除位置
    }

    public void setData(LocationBean mLocationBean, int position) {
        this.mLocationBean = mLocationBean;
        this.position = position;

        String locationPathStr = mLocationBean.locationPath;
        int type = mLocationBean.type;
        // Types other than 0, 1 and 2 change no visibility, so the icons keep whatever state the
        // recycled holder had from its last binding.
        if (type == 0) {
            addImg.setVisibility(View.GONE);
            deleteImg.setVisibility(View.GONE);
        } else if (type == 1) {
            // Only type-1 rows prefix the path with the creat string resource and two spaces.
            locationPathStr = BaseApplication.getStringByResId(R.string.creat) + ":  " + locationPathStr;
            addImg.setVisibility(View.VISIBLE);
            deleteImg.setVisibility(View.GONE);
        } else if (type == 2) {
            addImg.setVisibility(View.GONE);
            deleteImg.setVisibility(View.VISIBLE);
        }

        textView.setText(locationPathStr);
    }

    public void setListener(ClickListener mListener) {
        this.mListener = mListener;
    }
}
