/*
 * Supplies a ViewPager with a fixed list of ready-made page views, adding each view to the pager
 * when its position is needed and removing it when the pager drops it. Each page forwards taps,
 * with its position, to one optional listener. Calling notifyDataSetChanged arms a counter so that
 * the following getItemPosition calls report every page as changed, which makes the pager rebuild
 * its pages from the current list.
 */
package com.android.project.ui.main.team.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TeamFragmentVpAdapter extends PagerAdapter {

    /**
     * Number of getItemPosition calls still to answer with POSITION_NONE; notifyDataSetChanged
     * sets it to the page count and each such call counts it down to zero.
     */
    public int mChildCount = 0;

    public ArrayList<View> viewPagerData;
    public OnClickListener onClickListener;

    public TeamFragmentVpAdapter(ArrayList<View> viewPagerData) {
        this.viewPagerData = viewPagerData;
    }

    @Override
    public int getCount() {
        return this.viewPagerData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView(this.viewPagerData.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewPagerData.get(position);
        ((ViewPager) container).addView(view);
        // The listener is read at tap time, so a listener set after the page was built still
        // receives the tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClickItem(position);
                }
            }
        });
        return this.viewPagerData.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickItem(int position);
    }
}
