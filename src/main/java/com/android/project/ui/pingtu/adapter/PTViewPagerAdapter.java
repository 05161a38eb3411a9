/*
 * Pages through a picture list at full size, with a tick on each page that toggles the same
 * PictureBean fields PTPictureAdapter uses. The same MAX_SELECT cap applies, counted by
 * PTPictureAdapter.getSelectNum. Each page view is its own key object, built in instantiateItem
 * and removed in destroyItem.
 */
package com.android.project.ui.pingtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The collage pictures full size, one per page, each with its tick: a tap on the tick picks or
 * drops the picture in the shared list, as PTPictureAdapter does.
 */
public class PTViewPagerAdapter extends PagerAdapter {

    public Context mContext;
    public ArrayList<PictureBean> mData;

    public PTViewPagerAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Shows data itself (not a copy); null shows no page.
     */
    public void setData(ArrayList<PictureBean> data) {
        mData = data == null ? new ArrayList<PictureBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mData is never null here as long as it is set only through the constructor or setData.
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so matching is by identity.
        return view == object;
    }

    /**
     * Pages are rebuilt on every data change, so a new list never shows stale pages.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ptviewpager, container, false);
        ImageView image = view.findViewById(R.id.item_ptviewpager_image);
        final ImageView selectImg = view.findViewById(R.id.item_ptviewpager_selectImg);
        // The listener below acts on this captured bean; any holder of the list sees the change,
        // though no other adapter is notified from here.
        final PictureBean bean = mData.get(position);
        Glide.with(mContext).load(bean.albumPath).into(image);
        setSelectImg(selectImg, bean.isSelect);
        selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts across this adapter's list, which is the caller's own list when it was
                // set through setData.
                if (!bean.isSelect && PTPictureAdapter.getSelectNum(mData) >= PTPictureAdapter.MAX_SELECT) {
                    ToastUtils.showToast("最多只能选择" + PTPictureAdapter.MAX_SELECT + "张图片");
                    return;
                }
                bean.isSelect = !bean.isSelect;
                if (bean.isSelect) {
                    bean.selectTime = System.currentTimeMillis();
                }
                // Only this page's tick is redrawn; no notifyDataSetChanged is needed.
                setSelectImg(selectImg, bean.isSelect);
            }
        });
        // The pager requires the page to be added to the container before it is returned as the
        // key.
        container.addView(view);
        return view;
    }

    private static void setSelectImg(ImageView selectImg, boolean isSelect) {
        selectImg.setImageResource(isSelect ? R.drawable.icon_selected_p : R.drawable.icon_selected_n);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
